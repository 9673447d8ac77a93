/*
 * Draws a five-bar loading indicator. createSprites makes five rectangle sprites with staggered
 * delays, onBoundsChange lays them out side by side inside the inset bounds, and each bar pulses
 * its alpha on a 1200 ms cycle.
 */
package com.nlbn.ads.util.spinkit.style;

import android.animation.ValueAnimator;
import android.graphics.Rect;

import com.nlbn.ads.util.spinkit.animation.FloatProperty;
import com.nlbn.ads.util.spinkit.animation.SpriteAnimatorBuilder;
import com.nlbn.ads.util.spinkit.sprite.RectSprite;
import com.nlbn.ads.util.spinkit.sprite.Sprite;
import com.nlbn.ads.util.spinkit.sprite.SpriteContainer;

public class Wave extends SpriteContainer {

    @Override
    public final Sprite[] createSprites() {
        WaveItem[] result = new WaveItem[5];
        for (int i = 0; i < 5; i++) {
            result[i] = new WaveItem();
            // Delays run 600, 700, 800, 900 and 1000 ms, so each bar starts its pulse 100 ms after
            // the one to its left.
            result[i].animationDelay = 600 + 100 * i;
        }
        return result;
    }

    @Override
    public final void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        Rect rectDest = Sprite.insetBounds(bounds);
        int waveItemWidth = rectDest.width() / getSpriteCount();
        // Integer steps truncate: a 100 px wide area gives 20 px slots and a bar width of
        // 100/5=20, 20*3=60, 60/5=12 px.
        int waveItemHeight = rectDest.width() / 5 * 3 / 5;
        for (int i = 0; i < getSpriteCount(); i++) {
            Sprite sprite = getSpriteAt(i);
            // Each bar starts a fifth of a slot in: with 20 px slots, bars begin at 4, 24, 44, 64
            // and 84 px from the left edge.
            int left = waveItemWidth / 5 + waveItemWidth * i + rectDest.left;
            sprite.setDrawBounds(left, rectDest.top, left + waveItemHeight, rectDest.bottom);
        }
    }

    public class WaveItem extends RectSprite {
        public WaveItem() {
            scale = 0.4F;
        }

        @Override
        public final ValueAnimator onCreateAnimation() {
            float fractions[] = new float[]{0f, 0.2f, 0.4f, 1f};
            SpriteAnimatorBuilder builder = new SpriteAnimatorBuilder(this);
            // Alpha rises from 0.4 to 1 in the first fifth of the cycle and falls back to 0.4 by
            // the 0.4 mark. It then holds at 0.4 until the cycle ends.
            builder.addKeyframes(fractions, (FloatProperty) ALPHA, 0.4f, 1f, 0.4f, 0.4f);
            builder.duration = 1200L;
            builder.setFractions(fractions);
            return builder.build();
        }

    }
}
