package app.searchhistory;

import binding.ListRowBinding;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.LinearLayout;

/**
 * Holder for type-2 group rows. The root is cast to LinearLayout, matching the layout inflated in
 * h.
 */
public final class TypeViewHolder extends RecyclerView.ViewHolder {

    public final HistoryAdapter adapter;

    public final ListRowBinding binding;

    public TypeViewHolder(HistoryAdapter historyAdapter, ListRowBinding lazyViewModel) {
        super((LinearLayout) lazyViewModel.root);
        this.adapter = historyAdapter;
        this.binding = lazyViewModel;
    }
}
