/*
 * One listener type serves both ExitDialog buttons and chooses what a click does from action.
 */
package app.ui.dialog

import android.view.View
import app.coderesult.MultiTaskRunner

/**
 * The two buttons of ExitDialog: 0 (cancel) takes back one count of pref_count_finish_app and
 * closes the dialog (MultiTaskRunner case 3); 1 (exit) closes the dialog and leaves the app.
 */
class ExitDialogClickListener(private val dialog: ExitDialog, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        if (action == 0) {
            MultiTaskRunner(dialog, 3).invoke()
        } else {
            // Dismissing comes first. finishAffinity then closes this activity and the ones below
            // it in the task that share its affinity. requireActivity throws if the dialog is no
            // longer attached.
            dialog.dismiss()
            dialog.requireActivity().finishAffinity()
        }
    }
}
