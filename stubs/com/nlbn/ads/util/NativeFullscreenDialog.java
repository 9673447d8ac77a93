// Stand-in for the private ads SDK's full-screen native ad dialog (com.nlbn.ads cannot be had
// here). No ad ever loads, so show() shows nothing and hands over to onClose at once.
package com.nlbn.ads.util;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeFullscreenDialog {
    private final Runnable onClose;

    public NativeFullscreenDialog(Context context, NativeAd nativeAd, Runnable onClose) {
        this.onClose = onClose;
    }

    public void show() {
        onClose.run();
    }
}
