/*
 * Holds one day-header row's binding together with the adapter that created it, so binding code
 * reads the day list through the holder.
 */
package app.searchhistory;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.DayHeaderBinding;

public final class DayViewHolder extends RecyclerView.ViewHolder {

    public final HistoryAdapter adapter;
    public final DayHeaderBinding binding;

    public DayViewHolder(HistoryAdapter adapter, DayHeaderBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
