/*
 * Dismisses the given dialog on any click of the view it is set on. The clicked view is ignored,
 * so one listener can serve several buttons.
 */
package app.history;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel button of a confirmation dialog: closes the dialog. The kind only tells call sites apart.
 */
public final class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DialogDismissListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
