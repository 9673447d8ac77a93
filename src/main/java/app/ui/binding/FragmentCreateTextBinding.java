/*
 * Holds the plain-text form's single text input, its back and done icons and its warning. The
 * caller passes the views in, and getRoot returns the container.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of R.layout.fragment_create_text; the views come in the order the form's
 * createBinding passes them.
 */
public final class FragmentCreateTextBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final EditText edtText;
    public final ImageView ivBack;
    public final ImageView ivDone;
    public final TextView tvWarningText;

    /**
     * The fields are final, so the binding always points at the views given here. A newly inflated
     * layout needs a new binding instance.
     */
    public FragmentCreateTextBinding(ConstraintLayout rootView, EditText edtText, ImageView ivBack, ImageView ivDone, TextView tvWarningText) {
        this.rootView = rootView;
        this.edtText = edtText;
        this.ivBack = ivBack;
        this.ivDone = ivDone;
        this.tvWarningText = tvWarningText;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
