/*
 * Holds the views of the history search screen: a search field with a clear icon, two
 * RecyclerViews, an empty-state layout, a shimmer placeholder and a banner frame. Both lists exist
 * in the layout at the same time. The constructor only stores the references in parameter order
 * and checks none of them.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_search_history: rcvListAll is the full list and rcvSearchList the
 * result list.
 */
public final class SearchHistoryBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout banner;
    public final EditText edtSearch;
    public final ImageView icClear;
    public final ImageView imgBack;
    public final LinearLayout llNoData;
    public final RecyclerView rcvListAll;
    public final RecyclerView rcvSearchList;
    public final View shimmer;

    /**
     * rcvListAll and rcvSearchList are both RecyclerView and adjacent, so swapping them compiles
     * but fills the wrong list.
     */
    public SearchHistoryBinding(ConstraintLayout rootView, FrameLayout banner, EditText edtSearch, ImageView icClear,
            ImageView imgBack, LinearLayout llNoData, RecyclerView rcvListAll, RecyclerView rcvSearchList, View shimmer) {
        this.rootView = rootView;
        this.banner = banner;
        this.edtSearch = edtSearch;
        this.icClear = icClear;
        this.imgBack = imgBack;
        this.llNoData = llNoData;
        this.rcvListAll = rcvListAll;
        this.rcvSearchList = rcvSearchList;
        this.shimmer = shimmer;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
