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
 * View binding of fragment_history. The header in normal mode is cstNoSelect (also normalTitle,
 * normalModeLayout) with tvSelect (normalControls) and icSearch (normalActions); in select mode it
 * is cstSelect (selectionTitle, selectModeLayout, selectionBar) with the bottom bar llToolBar
 * (selectionActions, selectActionsLayout). normalTabs is the tabLayout.
 */
public final class HistoryBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ConstraintLayout cstNoSelect, normalTitle, normalModeLayout;
    public final ConstraintLayout cstSelect, selectionTitle, selectModeLayout, selectionBar;
    public final ImageView icDelete;
    public final ImageView icDownload;
    public final ImageView icSearch, normalActions;
    public final ImageView icShare;
    public final ImageView imgBack;
    public final LinearLayout llNoData;
    public final LinearLayout llToolBar, selectionActions, selectActionsLayout;
    public final RecyclerView rcvHistoryList;
    public final TabLayout tabLayout, normalTabs;
    public final TextView tvCountSelected;
    public final TextView tvSelect, normalControls;
    public final TextView tvSelectAll;
    public final TextView tvTitle;
    public final ViewPager2 viewPager;

    public HistoryBinding(ConstraintLayout rootView, ConstraintLayout cstNoSelect, ConstraintLayout cstSelect,
            ImageView icDelete, ImageView icDownload, ImageView icSearch, ImageView icShare, ImageView imgBack,
            LinearLayout llNoData, LinearLayout llToolBar, RecyclerView rcvHistoryList, TabLayout tabLayout,
            TextView tvCountSelected, TextView tvSelect, TextView tvSelectAll, TextView tvTitle, ViewPager2 viewPager) {
        this.rootView = rootView;
        this.cstNoSelect = normalTitle = normalModeLayout = cstNoSelect;
        this.cstSelect = selectionTitle = selectModeLayout = selectionBar = cstSelect;
        this.icDelete = icDelete;
        this.icDownload = icDownload;
        this.icSearch = normalActions = icSearch;
        this.icShare = icShare;
        this.imgBack = imgBack;
        this.llNoData = llNoData;
        this.llToolBar = selectionActions = selectActionsLayout = llToolBar;
        this.rcvHistoryList = rcvHistoryList;
        this.tabLayout = normalTabs = tabLayout;
        this.tvCountSelected = tvCountSelected;
        this.tvSelect = normalControls = tvSelect;
        this.tvSelectAll = tvSelectAll;
        this.tvTitle = tvTitle;
        this.viewPager = viewPager;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
