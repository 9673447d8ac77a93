// Stand-in for Google Mobile Ads' MediaView (play-services-ads is not used here): a plain
// FrameLayout, so native ad layouts inflate. No ad media is ever shown in it.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Only the layout constructors exist; Google's MediaView also offers setMediaContent and
 * setImageScaleType.
 */
public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
