// Stand-in for the private ads SDK's full-screen ad callback (com.nlbn.ads cannot be had here),
// the type AppOpenManager.setResumeCallback takes. No ad ever loads, so no app-open ad calls it.
package com.nlbn.ads.callback;

import com.google.android.gms.ads.LoadAdError;

public class AdCallback {
    public void onAdClosed() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }
}
