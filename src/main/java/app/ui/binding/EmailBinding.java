/*
 * Keeps the email form's recipient, subject and body inputs, the back and done icons and the
 * recipient warning in final fields, so the form reaches them without view lookups. The caller
 * finds the views and passes them in, and getRoot returns the container to show.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of R.layout.fragment_create_email; the views come in the order the form's
 * createBinding passes them.
 */
public final class EmailBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final EditText edtBody;
    public final EditText edtEmail;
    public final EditText edtSubject;
    public final ImageView ivBack;
    public final ImageView ivDone;
    public final TextView tvWarningEmail;

    /**
     * Parameters run alphabetically by ID. edtBody, edtEmail and edtSubject share a type, so
     * swapping two of them still compiles but binds each input to the other's field.
     */
    public EmailBinding(ConstraintLayout rootView, EditText edtBody, EditText edtEmail, EditText edtSubject, ImageView ivBack, ImageView ivDone, TextView tvWarningEmail) {
        this.rootView = rootView;
        this.edtBody = edtBody;
        this.edtEmail = edtEmail;
        this.edtSubject = edtSubject;
        this.ivBack = ivBack;
        this.ivDone = ivDone;
        this.tvWarningEmail = tvWarningEmail;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
