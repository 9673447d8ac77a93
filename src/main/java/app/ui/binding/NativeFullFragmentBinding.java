/*
 * Holds the two views of the full-screen native ad fragment's layout: the root, and the frame an
 * ad view is placed in. The constructor only stores the references it is given. getRoot hands the
 * root to whatever attaches the layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of field_native_full_fragment (NativeFullFragment).
 */
public final class NativeFullFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flGaldaRoAds;

    public NativeFullFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flGaldaRoAds) {
        this.rootView = rootView;
        this.flGaldaRoAds = flGaldaRoAds;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
