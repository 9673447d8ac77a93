package app.searchhistory;

import binding.LazyViewModel;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.LinearLayout;

/**
 * Holder for type-2 group rows. The root is cast to LinearLayout, matching the layout inflated in
 * h.
 */
public final class TypeViewHolder extends RecyclerView.ViewHolder {

    public final HistoryAdapter adapter;

    public final LazyViewModel binding;

    public TypeViewHolder(HistoryAdapter historyAdapter, LazyViewModel lazyViewModel) {
        super((LinearLayout) lazyViewModel.root);
        this.adapter = historyAdapter;
        this.binding = lazyViewModel;
    }
}
