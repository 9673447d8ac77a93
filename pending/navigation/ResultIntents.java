package navigation;

import android.content.Context;
import android.content.Intent;

import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.CodeGenerationResultActivity;

/**
 * Intent that opens the generated-code screen for the stored code with the given id.
 */
public final class ResultIntents {
    private ResultIntents() {
    }

    public static Intent create(Context context, Integer id, boolean showInter, boolean isInterTemplate) {
        Intent intent = new Intent(context, CodeGenerationResultActivity.class);
        intent.putExtra("id", id);
        intent.putExtra("showInter", showInter);
        intent.putExtra("IS_INTER_TEMPLATE", isInterTemplate);
        return intent;
    }
}
