/*
 * Gathers the scan result screen's views in one object: the back and history icons, the code
 * image, the result, type and date labels, the action, copy and share rows, and the ad containers.
 * It only stores the references passed in and returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_scan_result (ScanResultActivity); frAds is the view with id fr_ads.
 */
public final class ActivityScanResultBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frAds;

    /**
     * imgAction, llAction and tvAction together make up one action row. The row, its icon and its
     * label are held as three separate references.
     */
    @NonNull
    public final ImageView imgAction;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final ImageView imgHistory;

    @NonNull
    public final ImageView imgQrCode;

    /**
     * layoutAds is a RelativeLayout and frAds is a FrameLayout; the two fields are distinct views.
     */
    @NonNull
    public final RelativeLayout layoutAds;

    @NonNull
    public final LinearLayout llAction;

    @NonNull
    public final LinearLayout llCopy;

    @NonNull
    public final LinearLayout llShare;

    @NonNull
    public final TextView tvAction;

    /**
     * tvDateTime, tvResult and tvResultType are all TextViews, so constructor arguments passed in
     * the wrong order still compile.
     */
    @NonNull
    public final TextView tvDateTime;

    @NonNull
    public final TextView tvResult;

    @NonNull
    public final TextView tvResultType;

    /**
     * Takes fourteen arguments in field order. Four ImageViews and four TextViews sit next to each
     * other, so a swap within either group compiles silently.
     */
    public ActivityScanResultBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frAds, @NonNull ImageView imgAction, @NonNull ImageView imgBack, @NonNull ImageView imgHistory, @NonNull ImageView imgQrCode, @NonNull RelativeLayout layoutAds, @NonNull LinearLayout llAction, @NonNull LinearLayout llCopy, @NonNull LinearLayout llShare, @NonNull TextView tvAction, @NonNull TextView tvDateTime, @NonNull TextView tvResult, @NonNull TextView tvResultType) {
        this.rootView = rootView;
        this.frAds = frAds;
        this.imgAction = imgAction;
        this.imgBack = imgBack;
        this.imgHistory = imgHistory;
        this.imgQrCode = imgQrCode;
        this.layoutAds = layoutAds;
        this.llAction = llAction;
        this.llCopy = llCopy;
        this.llShare = llShare;
        this.tvAction = tvAction;
        this.tvDateTime = tvDateTime;
        this.tvResult = tvResult;
        this.tvResultType = tvResultType;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // The method is final, so callers always get the stored root.
        return rootView;
    }
}
