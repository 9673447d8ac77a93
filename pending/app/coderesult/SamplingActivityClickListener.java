package app.coderesult;

import android.view.View;

import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.SamplingActivity;

import coroutine.AppDispatchers;
import coroutine.CoroutineLauncher;

/**
 * kind 0 closes the screen and any other kind saves the code.
 */
public final class SamplingActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final SamplingActivity activity;

    public SamplingActivityClickListener(SamplingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        SamplingActivity samplingActivity = activity;
        switch (kind) {
            case 0:
                int i = SamplingActivity.DEFAULT_INDEX;
                samplingActivity.finish();
                return;
            default:
                int i2 = SamplingActivity.DEFAULT_INDEX;
                // Saving runs on the IO dispatcher. SaveQrCodeCoroutine finishes the activity
                // itself, so this branch does not call finish.
                CoroutineLauncher.launch(CoroutineLauncher.scopeOf(AppDispatchers.IO), null, new SaveQrCodeCoroutine(samplingActivity, null), 3);
                return;
        }
    }
}
