/*
 * Holds the views of the scan results list screen. A RecyclerView shows the results, a toolbar
 * carries delete, download and share actions, and a selection bar shows select-all and the
 * selected count. An empty-state layout, a shimmer placeholder and a banner frame sit alongside.
 * The constructor only stores the fifteen references in parameter order and does no lookup or null
 * check, so the @NonNull markers hold only if the caller found every view.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_scan_results_list (ScanResultListActivity).
 */
public final class ScanResultListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout banner;

    @NonNull
    public final ImageView icDelete;

    @NonNull
    public final ImageView icDownload;

    @NonNull
    public final ImageView icShare;

    @NonNull
    public final ImageView imgBack;

    @NonNull
    public final LinearLayout llNoData;

    @NonNull
    public final LinearLayout llToolBar;

    @NonNull
    public final RecyclerView rcvScanList;

    @NonNull
    public final RelativeLayout rlSelectText;

    @NonNull
    public final View shimmer;

    @NonNull
    public final TextView tvCountSelected;

    @NonNull
    public final TextView tvSelect;

    @NonNull
    public final TextView tvSelectAll;

    @NonNull
    public final TextView tvTitle;

    /**
     * Several parameters of the same type sit side by side, so passing them out of order still
     * compiles. For example, swapping tvSelect and tvSelectAll would attach the select-all
     * handling to the plain select label.
     */
    public ScanResultListBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout banner, @NonNull ImageView icDelete, @NonNull ImageView icDownload, @NonNull ImageView icShare, @NonNull ImageView imgBack, @NonNull LinearLayout llNoData, @NonNull LinearLayout llToolBar, @NonNull RecyclerView rcvScanList, @NonNull RelativeLayout rlSelectText, @NonNull View shimmer, @NonNull TextView tvCountSelected, @NonNull TextView tvSelect, @NonNull TextView tvSelectAll, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.banner = banner;
        this.icDelete = icDelete;
        this.icDownload = icDownload;
        this.icShare = icShare;
        this.imgBack = imgBack;
        this.llNoData = llNoData;
        this.llToolBar = llToolBar;
        this.rcvScanList = rcvScanList;
        this.rlSelectText = rlSelectText;
        this.shimmer = shimmer;
        this.tvCountSelected = tvCountSelected;
        this.tvSelect = tvSelect;
        this.tvSelectAll = tvSelectAll;
        this.tvTitle = tvTitle;
    }

    /**
     * Returns the ConstraintLayout root to use as the screen's content.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
