/*
 * Holds the message form's views: the message and phone inputs, the back and done icons, and the
 * warning named for the phone input. The constructor stores what the caller passes, and getRoot
 * returns the container.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of R.layout.fragment_create_sms; the views come in the order the form's
 * createBinding passes them.
 */
public final class FragmentCreateSmsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final EditText edtMessage;
    public final EditText edtPhone;
    public final ImageView ivBack;
    public final ImageView ivDone;
    public final TextView tvWarningPhone;

    /**
     * Message precedes phone in this signature, which is alphabetical by ID. Both are EditText, so
     * a reversed call compiles but binds each input to the other field.
     */
    public FragmentCreateSmsBinding(ConstraintLayout rootView, EditText edtMessage, EditText edtPhone, ImageView ivBack, ImageView ivDone, TextView tvWarningPhone) {
        this.rootView = rootView;
        this.edtMessage = edtMessage;
        this.edtPhone = edtPhone;
        this.ivBack = ivBack;
        this.ivDone = ivDone;
        this.tvWarningPhone = tvWarningPhone;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
