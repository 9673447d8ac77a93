/*
 * Holds the views of the uninstall screen: three TextView buttons, a back icon, a native ad frame
 * with its RelativeLayout container, and the still-uninstall label. It stores them and returns the
 * root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_uninstall.
 */
public final class ActivityUninstallBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView btnDontUninstall;
    /**
     * btnStart and btnStart2 are two distinct TextViews told apart only by suffix; constructor
     * order decides which is which.
     */
    @NonNull
    public final TextView btnStart;
    @NonNull
    public final TextView btnStart2;
    /**
     * frNativeAds is a FrameLayout and rlNative is a RelativeLayout, kept as separate fields.
     */
    @NonNull
    public final FrameLayout frNativeAds;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final RelativeLayout rlNative;
    @NonNull
    public final TextView tvStillUninstall;

    /**
     * Four of the arguments are TextViews, so a swapped pair among them compiles without error.
     */
    public ActivityUninstallBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnDontUninstall, @NonNull TextView btnStart, @NonNull TextView btnStart2, @NonNull FrameLayout frNativeAds, @NonNull ImageView imgBack, @NonNull RelativeLayout rlNative, @NonNull TextView tvStillUninstall) {
        this.rootView = rootView;
        this.btnDontUninstall = btnDontUninstall;
        this.btnStart = btnStart;
        this.btnStart2 = btnStart2;
        this.frNativeAds = frNativeAds;
        this.imgBack = imgBack;
        this.rlNative = rlNative;
        this.tvStillUninstall = tvStillUninstall;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
