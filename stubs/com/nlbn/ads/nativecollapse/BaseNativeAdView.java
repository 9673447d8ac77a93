// Stand-in for the private ads SDK's collapsible native ad view (com.nlbn.ads cannot be had
// here). No ad ever loads into it; f, g, h are the child views its own click listener toggles.
package com.nlbn.ads.nativecollapse;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class BaseNativeAdView extends FrameLayout {
    public View f;
    public View g;
    public View h;

    public BaseNativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
