/*
 * Moves the splash screen on when the interstitial flow ends.
 */
package splash;

import com.galtevik.qrscanner.barcodescanner.reader.ui.splash.SplashActivity;
import com.nlbn.ads.callback.InterCallback;

/**
 * The splash interstitial's callback (kind 0): the ad SDK calls onNextAction() when the ad is
 * closed, and also after a failed load, so the splash moves on only there.
 */
public final class InterSplashCallback extends InterCallback {
    public final SplashActivity splash;
    public final int kind;

    public InterSplashCallback(SplashActivity splash, int kind) {
        this.splash = splash;
        this.kind = kind;
    }

    @Override
    public void onNextAction() {
        // The base handling runs first, then navigateNext; nothing else in this class leads off
        // the splash.
        super.onNextAction();
        this.splash.navigateNext();
    }
}
