/*
 * Holds the views of the WhatsApp form: an input field, a warning label, and back and done
 * buttons. The constructor only stores the references. getRoot narrows its return type to
 * ConstraintLayout, which Java allows for an override, so callers get the root without a cast.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of R.layout.fragment_create_whatsapp; the views come in the order the form's
 * createBinding passes them.
 */
public final class WhatsappBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final EditText edtUrlWhatsapp;
    public final ImageView ivBack;
    public final ImageView ivDone;
    public final TextView tvWarning;

    public WhatsappBinding(ConstraintLayout rootView, EditText edtUrlWhatsapp, ImageView ivBack, ImageView ivDone, TextView tvWarning) {
        this.rootView = rootView;
        this.edtUrlWhatsapp = edtUrlWhatsapp;
        this.ivBack = ivBack;
        this.ivDone = ivDone;
        this.tvWarning = tvWarning;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
