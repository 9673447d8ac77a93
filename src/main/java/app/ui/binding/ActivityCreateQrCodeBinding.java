/*
 * Holds the create-code screen's root, its banner and content frames and a shimmer view. The root
 * is returned as its typed ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of R.layout.activity_create_qr_code; the views come in the order the form's
 * createBinding passes them.
 */
public final class ActivityCreateQrCodeBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout banner;
    public final FrameLayout frameLayout;
    /**
     * Typed as a plain View, so any view class can be passed in as the shimmer.
     */
    public final View shimmer;

    public ActivityCreateQrCodeBinding(ConstraintLayout rootView, FrameLayout banner, FrameLayout frameLayout, View shimmer) {
        this.rootView = rootView;
        this.banner = banner;
        this.frameLayout = frameLayout;
        this.shimmer = shimmer;
    }

    /**
     * The covariant return lets callers use the ConstraintLayout without a cast.
     */
    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
