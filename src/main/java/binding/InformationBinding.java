/*
 * Holds the views of the information screen under a ConstraintLayout root, including a shimmer
 * placeholder next to the banner frame. The constructor only stores the references in parameter
 * order and checks nothing, so the @NonNull markers are kept only by the caller. getRoot returns
 * the root to use as content.
 */
package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_information: the banner, share and back.
 */
public final class InformationBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout banner;
    @NonNull
    public final RelativeLayout btnShareApp;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final View shimmer;

    public InformationBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout banner, @NonNull RelativeLayout btnShareApp, @NonNull ImageView imgBack, @NonNull View shimmer) {
        this.rootView = rootView;
        this.banner = banner;
        this.btnShareApp = btnShareApp;
        this.imgBack = imgBack;
        this.shimmer = shimmer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
