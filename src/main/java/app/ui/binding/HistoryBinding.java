/*
 * Holds the history screen's views in final fields: two header layouts, the tab strip and pager, a
 * list, an empty-data layout, a bottom bar with delete, download and share icons, and the
 * selection count and select-all texts. The constructor stores what the caller passes. getRoot
 * returns the ConstraintLayout as a plain View.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * View binding of fragment_history. The header in normal mode is cstNoSelect with tvSelect and
 * icSearch; in select mode it is cstSelect with the bottom bar llToolBar.
 */
public final class HistoryBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout cstNoSelect;
    public final ConstraintLayout cstSelect;
    public final ImageView icDelete;
    public final ImageView icDownload;
    public final ImageView icSearch;
    public final ImageView icShare;
    public final ImageView imgBack;
    public final LinearLayout llNoData;
    public final LinearLayout llToolBar;
    public final RecyclerView rcvHistoryList;
    public final TabLayout tabLayout;
    public final TextView tvCountSelected;
    public final TextView tvSelect;
    public final TextView tvSelectAll;
    public final TextView tvTitle;
    public final ViewPager2 viewPager;

    /**
     * Arguments are grouped by type, then ordered alphabetically by ID. Five ImageViews and four
     * TextViews sit next to each other, so a misplaced argument still compiles. Swapping tvSelect
     * and tvSelectAll, for example, would leave each field holding the other's view.
     */
    public HistoryBinding(ConstraintLayout rootView, ConstraintLayout cstNoSelect, ConstraintLayout cstSelect,
            ImageView icDelete, ImageView icDownload, ImageView icSearch, ImageView icShare, ImageView imgBack,
            LinearLayout llNoData, LinearLayout llToolBar, RecyclerView rcvHistoryList, TabLayout tabLayout,
            TextView tvCountSelected, TextView tvSelect, TextView tvSelectAll, TextView tvTitle, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.cstNoSelect = cstNoSelect;
        this.cstSelect = cstSelect;
        this.icDelete = icDelete;
        this.icDownload = icDownload;
        this.icSearch = icSearch;
        this.icShare = icShare;
        this.imgBack = imgBack;
        this.llNoData = llNoData;
        this.llToolBar = llToolBar;
        this.rcvHistoryList = rcvHistoryList;
        this.tabLayout = tabLayout;
        this.tvCountSelected = tvCountSelected;
        this.tvSelect = tvSelect;
        this.tvSelectAll = tvSelectAll;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
