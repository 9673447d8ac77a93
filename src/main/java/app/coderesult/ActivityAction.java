/*
 * Wraps one of two actions on the code generation result screen as a no-argument Kotlin function
 * that returns Unit. The mode chosen at construction picks which action runs on each invoke.
 */
package app.coderesult;

import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.CodeGenerationResultActivity;

public final class ActivityAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final CodeGenerationResultActivity activity;
    public ActivityAction(CodeGenerationResultActivity activity,int mode) {
        this.mode = mode;
        this.activity = activity;
    }
    @Override
    public final Object invoke() {
        // Only mode 0 starts sampling; every other value, negative ones included, finishes the
        // screen.
        switch (mode) {
            case 0: {
                CodeGenerationResultActivity codeGenerationResultActivity = activity;
                codeGenerationResultActivity.startSampling();
                return kotlin.Unit.INSTANCE;
            }
            default: {
                CodeGenerationResultActivity codeGenerationResultActivity = activity;
                codeGenerationResultActivity.finishScreen();
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
