/*
 * Wraps one inflated LayoutItemHistoryBinding row so a HistoryAdapter can reuse it.
 */
package app.history.adapter;

import androidx.recyclerview.widget.RecyclerView;

import databinding.LayoutItemHistoryBinding;

/**
 * Holder of one code row of a HistoryAdapter, keeping the adapter for the row's listeners.
 */
public final class ScannedItemHolder extends RecyclerView.ViewHolder {
    public final HistoryAdapter adapter;
    public final LayoutItemHistoryBinding binding;

    public ScannedItemHolder(HistoryAdapter adapter, LayoutItemHistoryBinding binding) {
        // The binding's root view becomes the holder's itemView, which RecyclerView measures,
        // recycles and rebinds.
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
