/*
 * Keeps references to the permission screen's views: the camera and storage switches, the content
 * text, two continue buttons and the native ad frame. It stores what the constructor receives and
 * returns the root; no view is created or looked up here.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_permission: the two switches, the text and the continue buttons, and the ad frame.
 */
public final class ActivityPermissionBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Both continue buttons are TextViews rather than Buttons, so click handling relies on View's
     * own listener.
     */
    @NonNull
    public final TextView btnContinue;
    @NonNull
    public final TextView btnContinueFullAds;
    @NonNull
    public final FrameLayout nativeAds;
    /**
     * The two switches share a type, so swapping swCamera and swStorage in the constructor
     * compiles but ties each name to the other's view.
     */
    @NonNull
    public final SwitchCompat swCamera;
    @NonNull
    public final SwitchCompat swStorage;
    @NonNull
    public final TextView tvContent;

    public ActivityPermissionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnContinue, @NonNull TextView btnContinueFullAds, @NonNull FrameLayout nativeAds, @NonNull SwitchCompat swCamera, @NonNull SwitchCompat swStorage, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.btnContinue = btnContinue;
        this.btnContinueFullAds = btnContinueFullAds;
        this.nativeAds = nativeAds;
        this.swCamera = swCamera;
        this.swStorage = swStorage;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Returned as a plain View, although the field itself is a ConstraintLayout.
        return rootView;
    }
}
