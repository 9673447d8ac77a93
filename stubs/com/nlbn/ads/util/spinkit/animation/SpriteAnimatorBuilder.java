// Stand-in for the animator builder of the SpinKit copy inside the private ads SDK (com.nlbn.ads
// cannot be had here), written from what its Wave drawable calls.
package com.nlbn.ads.util.spinkit.animation;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

import com.nlbn.ads.util.spinkit.sprite.Sprite;

import java.util.ArrayList;
import java.util.List;

public class SpriteAnimatorBuilder {
    public long duration = 2000L;
    private final Sprite sprite;
    private final List<PropertyValuesHolder> holders = new ArrayList<>();
    private TimeInterpolator interpolator;

    public SpriteAnimatorBuilder(Sprite sprite) {
        this.sprite = sprite;
    }

    /** One keyframe per fraction: values[i] at fractions[i] of the cycle. */
    public SpriteAnimatorBuilder addKeyframes(float[] fractions, FloatProperty<?> property, float... values) {
        Keyframe[] frames = new Keyframe[values.length];
        for (int i = 0; i < values.length; i++) {
            frames[i] = Keyframe.ofFloat(fractions[i], values[i]);
        }
        holders.add(PropertyValuesHolder.ofKeyframe(property, frames));
        return this;
    }

    /** Eases in and out within each step between the given fractions. */
    public SpriteAnimatorBuilder setFractions(float... fractions) {
        interpolator = t -> {
            for (int i = 1; i < fractions.length; i++) {
                if (t <= fractions[i]) {
                    float from = fractions[i - 1], step = fractions[i] - from;
                    return from + step * (float) (1 - Math.cos(Math.PI * (t - from) / step)) / 2;
                }
            }
            return t;
        };
        return this;
    }

    public ValueAnimator build() {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(sprite, holders.toArray(new PropertyValuesHolder[0]));
        animator.setDuration(duration);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setStartDelay(sprite.animationDelay);
        if (interpolator != null) {
            animator.setInterpolator(interpolator);
        }
        return animator;
    }
}
