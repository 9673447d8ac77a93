/*
 * Holds the Spotify link form's views: the URL input, the back and done icons, and the warning
 * label. The root is returned typed as a ConstraintLayout.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of R.layout.fragment_create_spotify; the views come in the order the form's
 * createBinding passes them.
 */
public final class CreateSpotifyBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final EditText edtUrlSpotify;
    public final ImageView ivBack;
    public final ImageView ivDone;
    /**
     * tvWarning is a plain TextView; nothing here shows, hides or fills it.
     */
    public final TextView tvWarning;

    public CreateSpotifyBinding(ConstraintLayout rootView, EditText edtUrlSpotify, ImageView ivBack, ImageView ivDone, TextView tvWarning) {
        this.rootView = rootView;
        this.edtUrlSpotify = edtUrlSpotify;
        this.ivBack = ivBack;
        this.ivDone = ivDone;
        this.tvWarning = tvWarning;
    }

    /**
     * The covariant ConstraintLayout return saves callers a cast from View.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
