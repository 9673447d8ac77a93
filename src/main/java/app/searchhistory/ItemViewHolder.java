package app.searchhistory;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.QrItemBinding;

/**
 * Holder for type-1 item rows. It keeps the adapter whose items it binds.
 */
public final class ItemViewHolder extends RecyclerView.ViewHolder {

    public final HistoryAdapter adapter;
    public final QrItemBinding binding;

    public ItemViewHolder(HistoryAdapter historyAdapter, QrItemBinding qrItemBinding) {
        super(qrItemBinding.root);
        this.adapter = historyAdapter;
        this.binding = qrItemBinding;
    }
}
