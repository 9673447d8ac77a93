package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of R.layout.fragment_create_wifi; the views come in the order the form's
 * createBinding passes them. Fields named as the form's listeners read them: passwordInput is
 * R.id.edtPassword, ssidInput is R.id.edtSsid, ssidWarning is R.id.tvWarningSsid.
 */
public final class WifiBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final EditText passwordInput;
    public final EditText ssidInput;
    public final ImageView ivBack;
    public final ImageView ivDone;
    public final Spinner spNetworkType;
    public final TextView ssidWarning;

    public WifiBinding(ConstraintLayout rootView, EditText passwordInput, EditText ssidInput, ImageView ivBack, ImageView ivDone, Spinner spNetworkType, TextView ssidWarning) {
        this.rootView = rootView;
        this.passwordInput = passwordInput;
        this.ssidInput = ssidInput;
        this.ivBack = ivBack;
        this.ivDone = ivDone;
        this.spNetworkType = spNetworkType;
        this.ssidWarning = ssidWarning;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
