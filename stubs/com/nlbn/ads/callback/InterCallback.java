// Stand-in for the private ads SDK's interstitial callback (com.nlbn.ads cannot be had here). No
// ad ever loads: every interstitial load of the stand-in Admob calls onAdFailedToLoad(error) and
// then onNextAction() at once. onNextAction() is the one hand-over to the app's next step.
package com.nlbn.ads.callback;

public class InterCallback extends AdCallback {
    public void onNextAction() {
    }
}
