// Stand-in for the drawable base of the SpinKit copy inside the private ads SDK (com.nlbn.ads
// cannot be had here), written from what its Wave drawable calls.
package com.nlbn.ads.util.spinkit.sprite;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import com.nlbn.ads.util.spinkit.animation.FloatProperty;

/**
 * Drawable base that builds its animator once, on the first start, and redraws on every animator
 * frame and child invalidation; drawing scales the canvas by scale around the draw-bounds centre,
 * calls the subclass's drawSelf, then restores the canvas.
 */
public abstract class Sprite extends Drawable implements Animatable, Drawable.Callback, ValueAnimator.AnimatorUpdateListener {
    /** Opacity as a fraction, 0 to 1. */
    public static final FloatProperty<Sprite> ALPHA = new FloatProperty<Sprite>("alpha") {
        @Override
        public void setValue(Sprite sprite, float value) {
            sprite.setAlpha((int) (value * 255));
        }

        @Override
        public Float get(Sprite sprite) {
            return sprite.getAlpha() / 255f;
        }
    };
    public float scale = 1f;
    public int animationDelay;
    protected Rect drawBounds = new Rect();
    private int alpha = 255;
    private ValueAnimator animator;

    public abstract ValueAnimator onCreateAnimation();

    protected abstract void drawSelf(Canvas canvas);

    /** The largest square centred in bounds. */
    public static Rect insetBounds(Rect bounds) {
        int radius = Math.min(bounds.width(), bounds.height()) / 2;
        return new Rect(bounds.centerX() - radius, bounds.centerY() - radius, bounds.centerX() + radius, bounds.centerY() + radius);
    }

    public void setDrawBounds(int left, int top, int right, int bottom) {
        drawBounds = new Rect(left, top, right, bottom);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        setDrawBounds(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    @Override
    public void draw(Canvas canvas) {
        int saved = canvas.save();
        canvas.scale(scale, scale, drawBounds.centerX(), drawBounds.centerY());
        drawSelf(canvas);
        canvas.restoreToCount(saved);
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        if (animator == null) {
            animator = onCreateAnimation();
            if (animator == null) {
                return;
            }
            animator.addUpdateListener(this);
        }
        animator.start();
    }

    @Override
    public void stop() {
        if (animator != null) {
            animator.end();
        }
    }

    @Override
    public boolean isRunning() {
        return animator != null && animator.isRunning();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        invalidateSelf();
    }

    @Override
    public void invalidateDrawable(Drawable who) {
        invalidateSelf();
    }

    @Override
    public void scheduleDrawable(Drawable who, Runnable what, long when) {
    }

    @Override
    public void unscheduleDrawable(Drawable who, Runnable what) {
    }
}
