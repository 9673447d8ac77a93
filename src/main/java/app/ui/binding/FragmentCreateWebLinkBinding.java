/*
 * Holds the web-link form's link input and its back and done icons. Unlike the other link forms
 * here, it has no warning text. getRoot returns the container.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of R.layout.fragment_create_web_link; the views come in the order the form's
 * createBinding passes them.
 */
public final class FragmentCreateWebLinkBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final EditText edtLinkWeb;
    public final ImageView ivBack;
    public final ImageView ivDone;

    /**
     * Takes four arguments only. The fields are final, so these views stay bound for the life of
     * the binding.
     */
    public FragmentCreateWebLinkBinding(ConstraintLayout rootView, EditText edtLinkWeb, ImageView ivBack, ImageView ivDone) {
        this.rootView = rootView;
        this.edtLinkWeb = edtLinkWeb;
        this.ivBack = ivBack;
        this.ivDone = ivDone;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
