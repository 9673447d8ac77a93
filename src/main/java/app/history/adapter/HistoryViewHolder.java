/*
 * Pairs a LayoutItemGeneratedBinding with its ResultListAdapter for mode 1 rows, making the
 * binding's root the item view so binding can reach the views and the adapter's state.
 */
package app.history.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LayoutItemGeneratedBinding;

public final class HistoryViewHolder extends RecyclerView.ViewHolder
{
    public final ResultListAdapter adapter;

    public final LayoutItemGeneratedBinding binding;

    public HistoryViewHolder(ResultListAdapter resultListAdapter, LayoutItemGeneratedBinding layoutItemGeneratedBinding) {
        super(layoutItemGeneratedBinding.root);
        adapter = resultListAdapter;
        binding = layoutItemGeneratedBinding;
    }
}
