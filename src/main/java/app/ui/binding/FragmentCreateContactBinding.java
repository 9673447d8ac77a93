/*
 * Stores the contact form's name, phone, email, company, address and web inputs, the back and done
 * icons, and the name and phone warnings in final fields. The caller passes views it has already
 * found, and getRoot returns the container the form displays.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of R.layout.fragment_create_contact; the views come in the order the form's
 * createBinding passes them.
 */
public final class FragmentCreateContactBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final EditText edtAddress;
    public final EditText edtCompany;
    public final EditText edtEmail;
    public final EditText edtLinkWeb;
    public final EditText edtName;
    public final EditText edtTelephone;
    public final ImageView ivBack;
    public final ImageView ivDone;
    public final TextView tvWarningName;
    public final TextView tvWarningPhone;

    /**
     * Parameters follow alphabetical ID order. Six EditText and two TextView arguments share
     * types, so an out-of-order call compiles yet can put the name warning view into
     * tvWarningPhone.
     */
    public FragmentCreateContactBinding(ConstraintLayout rootView, EditText edtAddress, EditText edtCompany, EditText edtEmail, EditText edtLinkWeb, EditText edtName, EditText edtTelephone, ImageView ivBack, ImageView ivDone, TextView tvWarningName, TextView tvWarningPhone) {
        this.rootView = rootView;
        this.edtAddress = edtAddress;
        this.edtCompany = edtCompany;
        this.edtEmail = edtEmail;
        this.edtLinkWeb = edtLinkWeb;
        this.edtName = edtName;
        this.edtTelephone = edtTelephone;
        this.ivBack = ivBack;
        this.ivDone = ivDone;
        this.tvWarningName = tvWarningName;
        this.tvWarningPhone = tvWarningPhone;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
