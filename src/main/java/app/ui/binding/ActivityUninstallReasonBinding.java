/*
 * Holds the uninstall-reason form's views: the cancel and uninstall buttons, the Other checkbox
 * with its free-text field, and a back icon.
 */
package app.ui.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_uninstall_reason.
 */
public final class ActivityUninstallReasonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView btnCancel;
    @NonNull
    public final TextView btnUninstall;
    /**
     * cboxOther and edtOther are separate views, and nothing here links the checkbox state to the
     * text field.
     */
    @NonNull
    public final CheckBox cboxOther;
    @NonNull
    public final EditText edtOther;
    @NonNull
    public final ImageView imgBack;

    /**
     * Arguments follow field order. btnCancel and btnUninstall are both TextViews, so swapping
     * them compiles silently.
     */
    public ActivityUninstallReasonBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel, @NonNull TextView btnUninstall, @NonNull CheckBox cboxOther, @NonNull EditText edtOther, @NonNull ImageView imgBack) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnUninstall = btnUninstall;
        this.cboxOther = cboxOther;
        this.edtOther = edtOther;
        this.imgBack = imgBack;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
