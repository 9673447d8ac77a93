/*
 * A horizontal progress bar whose animation follows window attachment. Attaching starts a fresh
 * three-second count, each animated value goes to setProgress and then to the optional callback,
 * and detaching cancels the count.
 */
package com.galtevik.qrscanner.barcodescanner.reader.customView;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import kotlin.jvm.functions.Function1;

/**
 * The splash screen's progress bar: it fills from 0 to 100 once it is shown and reports each step to onProgress.
 */
public final class CustomSeekbarSplash extends ProgressBar {
    private Function1<Integer, ?> onProgress;
    private ValueAnimator animator;

    public CustomSeekbarSplash(Context context, AttributeSet attrs) {
        // Passing the platform horizontal style as defStyleRes gives a bar rather than a spinner;
        // max 100 matches the animator's end value.
        super(context, attrs, 0, android.R.style.Widget_ProgressBar_Horizontal);
        setMax(100);
    }

    public void setOnProgress(Function1<Integer, ?> onProgress) {
        this.onProgress = onProgress;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new animator is made on every attach, so a bar attached again restarts from 0;
        // ValueAnimator's default easing makes the 3000 ms fill slow at both ends rather than
        // steady.
        animator = ValueAnimator.ofInt(0, 100).setDuration(3000L);
        animator.addUpdateListener(animation -> {
            int progress = (Integer) animation.getAnimatedValue();
            setProgress(progress);
            if (onProgress != null) {
                onProgress.invoke(progress);
            }
        });
        animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        animator.cancel();
        super.onDetachedFromWindow();
    }
}
