/*
 * Click handler for the sampling activity. Kind 0 closes the activity, and any other kind starts
 * SaveQrCodeCoroutine on the IO dispatcher, which writes the edited code and then finishes the
 * activity.
 */
package app.coderesult;

import android.view.View;

import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.SamplingActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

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
                samplingActivity.finish();
                return;
            default:
                // Uses a new scope not bound to the activity, so the click returns at once and the
                // database write runs off the main thread.
                BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveQrCodeCoroutine(samplingActivity, null));
                return;
        }
    }
}
