package layouts;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout_item_history_search_parent (one result group of the search screen):
 * firstView = paddingView, secondView = rcvHistoryItem, thirdView = tvType, fourthView = viewLine.
 */
public final class LazyViewModel implements ViewBinding {
    public final LinearLayout root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;

    public LazyViewModel(LinearLayout root, View paddingView, View rcvHistoryItem, View tvType, View viewLine, int tag) {
        this.root = root;
        this.firstView = paddingView;
        this.secondView = rcvHistoryItem;
        this.thirdView = tvType;
        this.fourthView = viewLine;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
