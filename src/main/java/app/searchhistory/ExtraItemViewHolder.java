/*
 * Holds a type-3 item row's binding and the adapter that created it; it uses the same binding as
 * ItemViewHolder, but as a separate class, so each bind casts to the right holder.
 */
package app.searchhistory;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.QrItemBinding;

public final class ExtraItemViewHolder extends RecyclerView.ViewHolder {

    public final HistoryAdapter adapter;
    public final QrItemBinding binding;

    public ExtraItemViewHolder(HistoryAdapter adapter, QrItemBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
