package app.history.adapter;

import I0.s0_2;

import databinding.LayoutItemHistoryBinding;

/**
 * Holder for type-1 rows. It keeps the adapter so bind code can reach its fragment and state.
 */
public final class FragmentItemHolder extends s0_2 {

    public final HistoryAdapter adapter;
    public final LayoutItemHistoryBinding binding;

    public FragmentItemHolder(HistoryAdapter historyAdapter, LayoutItemHistoryBinding layoutItemHistoryBinding) {
        super(layoutItemHistoryBinding.root);
        this.adapter = historyAdapter;
        this.binding = layoutItemHistoryBinding;
    }
}
