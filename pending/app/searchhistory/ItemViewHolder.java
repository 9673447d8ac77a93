package app.searchhistory;

import I0.s0_2;

import app.ui.binding.QrItemBinding;

/**
 * Holder for type-1 item rows. It keeps the adapter whose items it binds.
 */
public final class ItemViewHolder extends s0_2 {

    public final HistoryAdapter adapter;
    public final QrItemBinding binding;

    public ItemViewHolder(HistoryAdapter historyAdapter, QrItemBinding qrItemBinding) {
        super(qrItemBinding.root);
        this.adapter = historyAdapter;
        this.binding = qrItemBinding;
    }
}
