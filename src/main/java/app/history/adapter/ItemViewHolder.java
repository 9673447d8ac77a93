/*
 * Pairs a LayoutItemGeneratedBinding with a HistoryAdapter and registers the binding's root as the
 * item view, so code holding this holder can reach both the row's views and that adapter.
 */
package app.history.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LayoutItemGeneratedBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder
{
    public final HistoryAdapter adapter;

    public final LayoutItemGeneratedBinding binding;

    public ItemViewHolder(HistoryAdapter historyAdapter, LayoutItemGeneratedBinding layoutItemGeneratedBinding) {
        super(layoutItemGeneratedBinding.root);
        adapter = historyAdapter;
        binding = layoutItemGeneratedBinding;
    }
}
