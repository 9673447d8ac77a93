/*
 * Holds the views of the settings screen: four toggles for scan options, spinners for camera and
 * theme, an expandable tips section with its arrow, a back button, a shimmer and a banner frame.
 * The toggles are ImageViews, which carry no checked state, so their on and off state lives in the
 * code that sets their images. The constructor only stores the references in parameter order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_setting.
 */
public final class SettingBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView arrowExpand;
    @NonNull
    public final FrameLayout banner;
    @NonNull
    public final ImageView cbAutoOpenWeb;
    @NonNull
    public final ImageView cbBatchScan;
    @NonNull
    public final ImageView cbKeepDuplicate;
    @NonNull
    public final ImageView cbSound;
    @NonNull
    public final ImageView imgBack;
    @NonNull
    public final LinearLayout llScanTips;
    @NonNull
    public final View shimmer;
    @NonNull
    public final Spinner spCamera;
    @NonNull
    public final Spinner spDarkLight;

    /**
     * cbAutoOpenWeb, cbBatchScan, cbKeepDuplicate and cbSound follow one another with the same
     * type. Swapping two of them compiles but ties a toggle to the wrong option.
     */
    public SettingBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView arrowExpand, @NonNull FrameLayout banner, @NonNull ImageView cbAutoOpenWeb, @NonNull ImageView cbBatchScan, @NonNull ImageView cbKeepDuplicate, @NonNull ImageView cbSound, @NonNull ImageView imgBack, @NonNull LinearLayout llScanTips, @NonNull View shimmer, @NonNull Spinner spCamera, @NonNull Spinner spDarkLight) {
        this.rootView = rootView;
        this.arrowExpand = arrowExpand;
        this.banner = banner;
        this.cbAutoOpenWeb = cbAutoOpenWeb;
        this.cbBatchScan = cbBatchScan;
        this.cbKeepDuplicate = cbKeepDuplicate;
        this.cbSound = cbSound;
        this.imgBack = imgBack;
        this.llScanTips = llScanTips;
        this.shimmer = shimmer;
        this.spCamera = spCamera;
        this.spDarkLight = spDarkLight;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
