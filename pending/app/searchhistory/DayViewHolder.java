package app.searchhistory;

import I0.s0_2;

import app.ui.binding.DayHeaderBinding;

/**
 * Holder for one day-header row. It keeps the adapter that created it so binding can read that
 * adapter's items.
 */
public final class DayViewHolder extends s0_2 {

    public final HistoryAdapter adapter;
    public final DayHeaderBinding binding;

    public DayViewHolder(HistoryAdapter historyAdapter, DayHeaderBinding dayHeaderBinding) {
        super(dayHeaderBinding.root);
        this.adapter = historyAdapter;
        this.binding = dayHeaderBinding;
    }
}
