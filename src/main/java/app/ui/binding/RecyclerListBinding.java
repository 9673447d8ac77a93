/*
 * View binding holding a ConstraintLayout root, a LinearLayout llNoData and a RecyclerView, set
 * once in the constructor and read directly. getRoot() returns the root.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

@SuppressWarnings("all")
public final class RecyclerListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llNoData;

    @NonNull
    public final RecyclerView rcvHistoryList;

    /**
     * Same three view types as RecyclerContentBinding, but a separate class, so the two are not
     * interchangeable. Arguments are stored without checks.
     */
    public RecyclerListBinding(@NonNull ConstraintLayout rootView,
                               @NonNull LinearLayout llNoData, @NonNull RecyclerView rcvHistoryList) {

        this.rootView = rootView;
        this.llNoData = llNoData;
        this.rcvHistoryList = rcvHistoryList;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
