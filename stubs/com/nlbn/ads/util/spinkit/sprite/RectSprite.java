// Stand-in for the rectangle sprite of the SpinKit copy inside the private ads SDK (com.nlbn.ads
// cannot be had here), written from what its Wave drawable calls.
package com.nlbn.ads.util.spinkit.sprite;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

/**
 * Fills its draw bounds with its colour, scaled by sprite alpha.
 */
public abstract class RectSprite extends Sprite {
    public int color = Color.WHITE;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    protected void drawSelf(Canvas canvas) {
        paint.setColor(color);
        paint.setAlpha(Color.alpha(color) * getAlpha() / 255);
        canvas.drawRect(drawBounds, paint);
    }
}
