package app.searchhistory;

import binding.ListRowBinding;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.LinearLayout;

/**
 * Holder for type-2 group rows. The root is cast to LinearLayout, matching the layout inflated in
 * onCreateViewHolder.
 */
public final class TypeViewHolder extends RecyclerView.ViewHolder {

    public final HistoryAdapter adapter;

    public final ListRowBinding binding;

    public TypeViewHolder(HistoryAdapter adapter, ListRowBinding binding) {
        super((LinearLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
