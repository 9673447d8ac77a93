/*
 * Holds a one-URL form's link input, back and done icons and warning text. The constructor stores
 * the views the caller found, and getRoot returns the container.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of R.layout.fragment_create_tiktok; the views come in the order the form's
 * createBinding passes them.
 */
public final class FragmentCreateTiktokBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final EditText edtUrlTiktok;
    public final ImageView ivBack;
    public final ImageView ivDone;
    public final TextView tvWarning;

    /**
     * The argument shape matches the other one-URL form bindings in this package, so every one is
     * built the same way. Only the input field's name differs.
     */
    public FragmentCreateTiktokBinding(ConstraintLayout rootView, EditText edtUrlTiktok, ImageView ivBack, ImageView ivDone, TextView tvWarning) {
        this.rootView = rootView;
        this.edtUrlTiktok = edtUrlTiktok;
        this.ivBack = ivBack;
        this.ivDone = ivDone;
        this.tvWarning = tvWarning;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
