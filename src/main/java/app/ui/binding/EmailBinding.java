package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of R.layout.fragment_create_email; the views come in the order the form's
 * createBinding passes them. Fields named as the form's listeners read them: bodyInput is
 * R.id.edtBody, emailInput is R.id.edtEmail, subjectInput is R.id.edtSubject, tvWarning is
 * R.id.tvWarningEmail.
 */
public final class EmailBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final EditText bodyInput;
    public final EditText emailInput;
    public final EditText subjectInput;
    public final ImageView ivBack;
    public final ImageView ivDone;
    public final TextView tvWarning;

    public EmailBinding(ConstraintLayout rootView, EditText bodyInput, EditText emailInput, EditText subjectInput, ImageView ivBack, ImageView ivDone, TextView tvWarning) {
        this.rootView = rootView;
        this.bodyInput = bodyInput;
        this.emailInput = emailInput;
        this.subjectInput = subjectInput;
        this.ivBack = ivBack;
        this.ivDone = ivDone;
        this.tvWarning = tvWarning;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
