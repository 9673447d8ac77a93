package app.searchhistory;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.QrItemBinding;

/**
 * Holder for type-3 item rows, which are nested under day headers.
 */
public final class ExtraItemViewHolder extends RecyclerView.ViewHolder {

    public final HistoryAdapter adapter;
    public final QrItemBinding binding;

    public ExtraItemViewHolder(HistoryAdapter historyAdapter, QrItemBinding qrItemBinding) {
        super(qrItemBinding.root);
        this.adapter = historyAdapter;
        this.binding = qrItemBinding;
    }
}
