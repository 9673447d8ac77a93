// Stand-in for the private ads SDK's native ad callback (com.nlbn.ads cannot be had here). No ad
// ever loads: the stand-in Admob calls onAdFailedToLoad() at once on every native load.
package com.nlbn.ads.callback;

import com.google.android.gms.ads.nativead.NativeAd;

public class NativeCallback {
    public void onNativeAdLoaded(NativeAd nativeAd) {
    }

    public void onAdFailedToLoad() {
    }

    public void onAdClick() {
    }

    public void onAdImpression() {
    }
}
