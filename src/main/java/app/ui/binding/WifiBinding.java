/*
 * Holds the views of the Wi-Fi form: password and SSID fields, a network type spinner, an SSID
 * warning label, and back and done buttons. The constructor only stores the references. getRoot
 * returns the ConstraintLayout type itself, so no cast is needed.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of R.layout.fragment_create_wifi; the views come in the order the form's
 * createBinding passes them.
 */
public final class WifiBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final EditText edtPassword;
    public final EditText edtSsid;
    public final ImageView ivBack;
    public final ImageView ivDone;
    public final Spinner spNetworkType;
    public final TextView tvWarningSsid;

    /**
     * edtPassword comes before edtSsid and both are EditText, so a caller that swaps them compiles
     * but reads the SSID from the password field.
     */
    public WifiBinding(ConstraintLayout rootView, EditText edtPassword, EditText edtSsid, ImageView ivBack, ImageView ivDone, Spinner spNetworkType, TextView tvWarningSsid) {
        this.rootView = rootView;
        this.edtPassword = edtPassword;
        this.edtSsid = edtSsid;
        this.ivBack = ivBack;
        this.ivDone = ivDone;
        this.spNetworkType = spNetworkType;
        this.tvWarningSsid = tvWarningSsid;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
