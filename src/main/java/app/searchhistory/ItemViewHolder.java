/*
 * Holds a type-1 item row's binding plus the adapter that created it; onBindViewHolder reads the
 * row's item from that adapter's list.
 */
package app.searchhistory;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.QrItemBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public final HistoryAdapter adapter;
    public final QrItemBinding binding;

    public ItemViewHolder(HistoryAdapter adapter, QrItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
