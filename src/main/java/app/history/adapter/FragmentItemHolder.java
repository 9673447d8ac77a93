/*
 * Row holder for the generated-codes list: it keeps the inflated item binding and the owning
 * adapter, so bind code and click listeners can reach both through the holder.
 */
package app.history.adapter;

import androidx.recyclerview.widget.RecyclerView;

import databinding.LayoutItemHistoryBinding;

public final class FragmentItemHolder extends RecyclerView.ViewHolder {

    public final HistoryAdapter adapter;
    public final LayoutItemHistoryBinding binding;

    public FragmentItemHolder(HistoryAdapter historyAdapter, LayoutItemHistoryBinding layoutItemHistoryBinding) {
        super(layoutItemHistoryBinding.root);
        this.adapter = historyAdapter;
        this.binding = layoutItemHistoryBinding;
    }
}
