/*
 * Turns a progress value into the splash screen's loading text.
 */
package progress;

import app.ui.binding.SplashBinding;

import com.galtevik.qrscanner.barcodescanner.reader.ui.splash.SplashActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Progress callbacks of the app's progress views; kind 20 shows the splash progress in its loading text.
 */
public final class ProgressListener implements Function1<Integer, Unit> {
    public final Object target;
    public final int kind;

    public ProgressListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Integer progress) {
        // target is cast to SplashActivity on every call; e.g. a progress of 45 shows as "45%",
        // and Unit is returned as Function1 requires.
        SplashActivity splash = (SplashActivity) this.target;
        ((SplashBinding) splash.getBinding()).tvLoading.setText(progress + "%");
        return Unit.INSTANCE;
    }
}
