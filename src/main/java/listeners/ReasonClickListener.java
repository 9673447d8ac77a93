/*
 * Handles the uninstall reason screen's clicks, with the kind fixed per button choosing what
 * happens.
 */
package listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.ui.binding.ActivityUninstallReasonBinding;

import com.galtevik.qrscanner.barcodescanner.reader.ui.uninstall.UninstallReasonActivity;

/**
 * Uninstall reasons screen: 0 cancel and 2 back close it, 1 starts the system uninstall of the app, 3 (other) shows
 * or hides the free-text field.
 */
public final class ReasonClickListener implements View.OnClickListener {
    public final UninstallReasonActivity activity;
    public final int kind;

    public ReasonClickListener(UninstallReasonActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        UninstallReasonActivity activity = this.activity;
        switch (this.kind) {
            case 1:
                // Launched through the activity's resultLauncher rather than startActivity, so the
                // return from the system uninstall prompt is delivered to that launcher's
                // callback.
                activity.resultLauncher.launch(new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + activity.getPackageName())));
                return;
            case 3:
                ActivityUninstallReasonBinding binding = (ActivityUninstallReasonBinding) activity.getBinding();
                // Visibility follows the checkbox state read at click time; GONE also frees the
                // field's layout space.
                binding.edtOther.setVisibility(binding.cboxOther.isChecked() ? View.VISIBLE : View.GONE);
                return;
            default:
                // Any unknown kind also just finishes.
                activity.finish();
        }
    }
}
