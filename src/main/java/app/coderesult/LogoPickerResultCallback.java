package app.coderesult;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.ui.binding.HomeContentBinding;

import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.CodeGenerationResultActivity;
import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.internal.Intrinsics;

/**
 * kind 0 handles the result of the edit screen, and any other kind handles the logo picker result.
 */
public final class LogoPickerResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final CodeGenerationResultActivity activity;

    public LogoPickerResultCallback(CodeGenerationResultActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        Integer num;
        CodeGenerationResultActivity resultActivity = this.activity;
        switch (this.kind) {
            case 0:
                ActivityResult result = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(result, "result");
                // -1 is Activity.RESULT_OK. The code is reloaded only on success, but RESULT_OK is
                // reported to the opener either way.
                if (result.getResultCode() == -1) {
                    ((QrInfoViewModel) resultActivity.getViewModel()).loadQrCode(resultActivity.qrId);
                }
                resultActivity.setResult(-1);
                return;
            default:
                ActivityResult result2 = (ActivityResult) obj;
                Intrinsics.checkNotNullParameter(result2, "result");
                if (result2.getResultCode() == -1) {
                    Intent intent = result2.getData();
                    if (intent != null) {
                        // -1 is the fallback for a missing extra, so a null intent and a missing
                        // extra both skip the logo update.
                        num = Integer.valueOf(intent.getIntExtra("selected_logo", -1));
                    } else {
                        num = null;
                    }
                    // Only a real logo id changes the preview. The reload below runs after every
                    // OK result, whether or not a logo was chosen.
                    if (num != null && num.intValue() != -1) {
                        int intValue = num.intValue();
                        resultActivity.getClass();
                        // The task is launched on IO with the chosen id, while the image view is
                        // shown and updated right away on the calling thread.
                        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getIO()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResultIdleTask(resultActivity, intValue, null));
                        ((HomeContentBinding) resultActivity.getBinding()).imgLogo.setVisibility(0);
                        ((HomeContentBinding) resultActivity.getBinding()).imgLogo.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(resultActivity, intValue));
                    }
                    ((QrInfoViewModel) resultActivity.getViewModel()).loadQrCode(resultActivity.qrId);
                    return;
                }
                // Any result other than OK leaves the screen untouched.
                return;
        }
    }
}
