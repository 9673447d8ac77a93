/*
 * Runnable posted for a later splash step, with kind choosing which step runs.
 */
package splash;

import com.galtevik.qrscanner.barcodescanner.reader.ui.splash.SplashActivity;

/**
 * Delayed steps of the splash: kind 0 goes on to the next screen, kind 1 loads the splash interstitial.
 */
public final class SplashDelayedTask implements Runnable {
    public final SplashActivity splash;
    public final int kind;

    public SplashDelayedTask(SplashActivity splash, int kind) {
        this.splash = splash;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kind 0 navigates; any other kind, not just 1, loads the interstitial.
        if (this.kind == 0) {
            this.splash.navigateNext();
        } else {
            this.splash.loadInterstitialAd();
        }
    }
}
