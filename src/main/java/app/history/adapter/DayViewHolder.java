/*
 * Holds a row's LayoutItemGeneratedBinding together with the ResultListAdapter that made it, so
 * mode 0 binding can reach that adapter's items, selectable flag and host through the holder.
 */
package app.history.adapter;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LayoutItemGeneratedBinding;

public final class DayViewHolder extends RecyclerView.ViewHolder
{
    /**
     * The ResultListAdapter that created this holder; mode 0 binding reads its items and host from
     * here rather than from its own fields.
     */
    public final ResultListAdapter adapter;

    public final LayoutItemGeneratedBinding binding;

    public DayViewHolder(ResultListAdapter resultListAdapter, LayoutItemGeneratedBinding layoutItemGeneratedBinding) {
        // The superclass receives the binding's root.
        super(layoutItemGeneratedBinding.root);
        adapter = resultListAdapter;
        binding = layoutItemGeneratedBinding;
    }
}
