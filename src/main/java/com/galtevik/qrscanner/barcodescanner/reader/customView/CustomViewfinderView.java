/*
 * Draws the scanner overlay on top of the camera preview. It dims everything outside the framing
 * rectangle and puts white corner brackets just outside that rectangle. When enabled, it also
 * draws a white line across the middle of the frame, followed by the candidate result points
 * scaled from preview coordinates into the frame. Framing rect, preview size, paint, point lists
 * and alpha index all come from the ViewfinderView superclass and are refreshed at the start of
 * each draw. Each draw ends by scheduling the next one, so the overlay keeps animating;
 * setZoomLevel only changes how large that scheduled redraw region is.
 */
package com.galtevik.qrscanner.barcodescanner.reader.customView;

import com.google.zxing.ResultPoint;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import com.journeyapps.barcodescanner.ViewfinderView;

import java.util.ArrayList;
import java.util.List;

import com.journeyapps.barcodescanner.Size;

public final class CustomViewfinderView extends ViewfinderView {
    /**
     * Only widens the region passed to postInvalidateDelayed; the frame, mask and corners are
     * drawn at their unzoomed size.
     */
    public float zoomLevel = 1.0f;

    public CustomViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void setZoomLevel(float level) {
        this.zoomLevel = level;
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Must run before framingRect and previewSize are read; while either is still null nothing
        // is drawn and no further redraw is scheduled.
        refreshSizes();
        if (this.framingRect != null && this.previewSize != null) {
            Paint paint = this.paint;
            paint.setColor(this.resultBitmap != null ? this.resultColor : this.maskColor);
            Rect frame = this.framingRect;
            Size previewSize = this.previewSize;
            float frameTop = frame.top;
            float frameBottom = frame.bottom;
            float frameLeft = frame.left;
            float frameRight = frame.right;
            float width = getWidth();
            float height = getHeight();

            // Example: a 600 px wide frame at zoom 1.5 gives zoomedWidth 900, so zoomedLeft below
            // is frame.left - 150 and zoomedRight is frame.right + 150.
            float zoomedWidth = frame.width() * zoomLevel;
            float zoomedHeight = frame.height() * zoomLevel;

            // Bounds of the frame scaled by the zoom level, used as the redraw region
            float zoomedLeft = frame.left - (zoomedWidth - frame.width()) / 2f;
            float zoomedTop = frame.top - (zoomedHeight - frame.height()) / 2f;
            float zoomedRight = frame.right + (zoomedWidth - frame.width()) / 2f;
            float zoomedBottom = frame.bottom + (zoomedHeight - frame.height()) / 2f;

            // Fill the area outside the frame
            canvas.drawRect(0.0F, 0.0F, width, frameTop, paint);
            // The four strips tile the canvas around the frame; the side strips run to frameBottom
            // + 1 so they meet the bottom strip.
            canvas.drawRect(0.0F, frameTop, frameLeft, frameBottom + 1, paint);
            canvas.drawRect(frameRight + 1, frameTop, width, frameBottom + 1, paint);
            canvas.drawRect(0.0F, frameBottom + 1, width, height, paint);
            float top = frame.top;
            float bottom = frame.bottom;
            float left = frame.left;
            float right = frame.right;
            paint.setColor(Color.parseColor("#ffffff"));
            paint.setStyle(Paint.Style.FILL);
            paint.setStrokeWidth(1f);

            // Corner bars are 20% of the frame width and 5% of that thick, capped at 15 px. A 600
            // px frame gives 120 and 6; a 2000 px frame gives 400 and 20, capped to 15. Below 100
            // px wide the int cast makes the thickness 0.
            int cornerLength = (int) (frame.width() * 0.20);
            int strokeWidth = (int) (cornerLength * 0.05);
            if (strokeWidth > 15) {
                strokeWidth = 15;
            }
            float cornerOffset = strokeWidth;

            // Top-left corner
            canvas.drawRect(left - cornerOffset, top, left, top + cornerLength, paint);
            canvas.drawRect(left - cornerOffset, top - cornerOffset, left + cornerLength, top, paint);

            // Top-right corner
            float outerRight = right + cornerOffset;
            canvas.drawRect(right, top, outerRight, top + cornerLength, paint);
            canvas.drawRect(right - cornerLength, top - cornerOffset, right + cornerOffset, top, paint);

            // Bottom-left corner
            canvas.drawRect(left - cornerOffset, bottom - cornerLength, left, bottom, paint);
            canvas.drawRect(left - cornerOffset, bottom, left + cornerLength, bottom + cornerOffset, paint);

            // Bottom-right corner
            canvas.drawRect(right, bottom - cornerLength, outerRight, bottom, paint);
            canvas.drawRect(right - cornerLength, bottom, right + cornerOffset, bottom + cornerOffset, paint);

            Paint laserPaint = new Paint();
            laserPaint.setColor(Color.parseColor("#ffffff"));
            laserPaint.setStyle(Paint.Style.FILL);
            laserPaint.setStrokeWidth(2f);

            if (this.laserVisibility) {
                paint.setColor(this.laserColor);
                paint.setAlpha(ViewfinderView.SCANNER_ALPHA[this.scannerAlpha]);
                // Advances the alpha index each draw and wraps it to 0 at the end of
                // SCANNER_ALPHA.
                this.scannerAlpha = (this.scannerAlpha + 1) % ViewfinderView.SCANNER_ALPHA.length;
                // Horizontal line across the middle of the frame
                int middle = frame.height() / 2 + frame.top;
                // Drawn with laserPaint as a 3 px band (middle - 1 to middle + 2), inset 10 px
                // from each side of the frame.
                canvas.drawRect(frame.left + 10, middle - 1, frame.right - 10, middle + 2, laserPaint);
            }

            // Maps preview pixels to frame pixels: a 1280 px wide preview in a 640 px frame gives
            // 0.5, so a point at x = 400 draws at frameLeft + 200.
            float scaleX = frame.width() / (float) previewSize.width;
            float scaleY = frame.height() / (float) previewSize.height;
            List<ResultPoint> currentPossible = this.possibleResultPoints;
            List<ResultPoint> currentLast = this.lastPossibleResultPoints;
            // This draw's points become the faded set for the next draw and a fresh list collects
            // new ones, so a point is shown at most twice. An empty draw drops the faded set.
            if (currentPossible.isEmpty()) {
                this.lastPossibleResultPoints = null;
            } else {
                this.possibleResultPoints = new ArrayList<>(5);
                this.lastPossibleResultPoints = currentPossible;
                paint.setAlpha(CURRENT_POINT_OPACITY);
                paint.setColor(this.resultPointColor);

                for (ResultPoint point : currentPossible) {
                    canvas.drawCircle(point.getX() * scaleX + frameLeft, point.getY() * scaleY + frameTop, POINT_SIZE, paint);
                }
            }

            // currentLast was read before the swap above, so these are the previous draw's points,
            // drawn smaller and at alpha 80.
            if (currentLast != null) {
                paint.setAlpha(80);
                paint.setColor(this.resultPointColor);

                for (ResultPoint point : currentLast) {
                    canvas.drawCircle(point.getX() * scaleX + frameLeft, point.getY() * scaleY + frameTop, 3.0F, paint);
                }
            }

            // Repaints only the frame enlarged by the zoom level plus a POINT_SIZE margin; at zoom
            // 1 that is just the frame and margin.
            this.postInvalidateDelayed(ANIMATION_DELAY, (int) zoomedLeft - POINT_SIZE, (int) zoomedTop - POINT_SIZE, (int) zoomedRight + POINT_SIZE, (int) zoomedBottom + POINT_SIZE);
        }
    }
}
