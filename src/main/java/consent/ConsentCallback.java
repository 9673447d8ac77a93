/*
 * Responds to the update check's failure path by starting the consent flow on the splash activity.
 * The completion lambda is empty, so nothing here waits for the consent answer; kind is stored but
 * unread.
 */
package consent;

import com.galtevik.qrscanner.barcodescanner.reader.ui.splash.SplashActivity;
import com.nlbn.ads.util.ConsentHelper;

import app.qr.UpdateFailureListener;

/**
 * The splash's update-check outcome after remote config (kind 11): with no update to install, the
 * ads consent is asked for (it was reset just before when ads could not be shown); the splash goes
 * on by its own timers.
 */
public final class ConsentCallback implements UpdateFailureListener {
    public final int kind;
    public final ConsentHelper consentHelper;
    public final SplashActivity splash;

    public ConsentCallback(int kind, ConsentHelper consentHelper, SplashActivity splash) {
        this.kind = kind;
        this.consentHelper = consentHelper;
        this.splash = splash;
    }

    @Override
    public void onFailure() {
        // The splash activity is the host on which the consent form is shown.
        this.consentHelper.obtainConsentAndShow(this.splash, () -> {
        });
    }
}
