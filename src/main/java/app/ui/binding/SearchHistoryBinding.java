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
 * View binding of activity_search_history. searchInput is edtSearch, clearButton is icClear,
 * emptyView is the full list rcvListAll and resultView the result list rcvSearchList.
 */
public final class SearchHistoryBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout banner;
    public final EditText edtSearch, searchInput;
    public final ImageView icClear, clearButton;
    public final ImageView imgBack;
    public final LinearLayout llNoData;
    public final RecyclerView rcvListAll, emptyView;
    public final RecyclerView rcvSearchList, resultView;
    public final View shimmer;

    public SearchHistoryBinding(ConstraintLayout rootView, FrameLayout banner, EditText edtSearch, ImageView icClear,
            ImageView imgBack, LinearLayout llNoData, RecyclerView rcvListAll, RecyclerView rcvSearchList, View shimmer) {
        this.rootView = rootView;
        this.banner = banner;
        this.edtSearch = searchInput = edtSearch;
        this.icClear = clearButton = icClear;
        this.imgBack = imgBack;
        this.llNoData = llNoData;
        this.rcvListAll = emptyView = rcvListAll;
        this.rcvSearchList = resultView = rcvSearchList;
        this.shimmer = shimmer;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
