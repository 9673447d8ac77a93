/*
 * Handles results from two screens launched by the code generation result activity, with kind
 * choosing which one. Kind 0 reloads the QR code once the launched screen returns. Any other kind
 * reads the chosen logo resource id from the returned intent and hands it to a ResultIdleTask
 * coroutine on the IO dispatcher. That path also shows the logo in the logo view at once and
 * reloads the QR code.
 */
package app.coderesult;

import android.app.Activity;

import android.content.Intent;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.ui.binding.ActivityCodeGenerationResultBinding;

import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.CodeGenerationResultActivity;
import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

public final class LogoPickerResultCallback implements ActivityResultCallback<ActivityResult> {
    /**
     * 0 selects the reload-only handler, and every other value selects the logo handler.
     */
    public final int kind;
    public final CodeGenerationResultActivity activity;

    public LogoPickerResultCallback(CodeGenerationResultActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        Integer logo;
        CodeGenerationResultActivity resultActivity = this.activity;
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(result, "result");
                // The code is reloaded only on success, but RESULT_OK is
                // reported to the opener either way.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    ((QrInfoViewModel) resultActivity.getViewModel()).loadQrCode(resultActivity.qrId);
                }
                resultActivity.setResult(Activity.RESULT_OK);
                return;
            default:
                Intrinsics.checkNotNullParameter(result, "result");
                // Any other result code, such as a cancelled pick, returns with no change. For
                // RESULT_OK the QR code is reloaded even when no valid logo id came back.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent intent = result.getData();
                    if (intent != null) {
                        // -1 is the default when the extra is absent, so a value of -1 means no
                        // logo was chosen and the logo view is left alone.
                        logo = Integer.valueOf(intent.getIntExtra("selected_logo", -1));
                    } else {
                        logo = null;
                    }
                    if (logo != null && logo.intValue() != -1) {
                        int logoResId = logo.intValue();
                        resultActivity.getClass();
                        // Launched in a new IO scope that nothing keeps, so it is not tied to the
                        // activity's lifecycle. The two view updates after it run right away on
                        // the calling thread, without waiting for it.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResultIdleTask(resultActivity, logoResId, null));
                        ((ActivityCodeGenerationResultBinding) resultActivity.getBinding()).imgLogo.setVisibility(View.VISIBLE);
                        ((ActivityCodeGenerationResultBinding) resultActivity.getBinding()).imgLogo.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(resultActivity, logoResId));
                    }
                    ((QrInfoViewModel) resultActivity.getViewModel()).loadQrCode(resultActivity.qrId);
                    return;
                }
                return;
        }
    }
}
