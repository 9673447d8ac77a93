package app.history.adapter;

import app.ui.binding.LayoutItemGeneratedBinding;

/**
 * Tied to a HistoryAdapter instead of ResultListAdapter, over the same generated-item binding.
 */
public final class ItemViewHolder extends I0.s0_2
{
    public final HistoryAdapter adapter;

    public final LayoutItemGeneratedBinding binding;

    public ItemViewHolder(HistoryAdapter historyAdapter, LayoutItemGeneratedBinding layoutItemGeneratedBinding) {
        super(layoutItemGeneratedBinding.totalId);
        adapter = historyAdapter;
        binding = layoutItemGeneratedBinding;
    }
}
