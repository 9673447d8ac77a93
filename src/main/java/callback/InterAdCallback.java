/*
 * Turns interstitial events into app actions: onNextAction runs the stored AdLoader, and kind is
 * stored but never read here.
 */
package callback;

import app.ads.AppState;

import app.function.AdLoader;

import com.nlbn.ads.callback.InterCallback;

/** Interstitial callback (kind 2: the next step after the ad); records when an interstitial closed. */
public final class InterAdCallback extends InterCallback {
    public final AdLoader onAdEnd;
    public final int kind;

    public InterAdCallback(AdLoader onAdEnd, int kind) {
        this.onAdEnd = onAdEnd;
        this.kind = kind;
    }

    @Override
    public void onAdClosed() {
        // Wall-clock milliseconds go into a static field, so the latest close from any instance
        // overwrites earlier ones.
        AppState.lastInterTime = System.currentTimeMillis();
    }

    @Override
    public void onNextAction() {
        onAdEnd.invoke();
    }
}
