package app.searchhistory;

import binding.LazyViewModel;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.LinearLayout;

/**
 * Holder for type-2 group rows. The root is cast to LinearLayout, matching the layout inflated in
 * onCreateViewHolder.
 */
public final class TypeViewHolder extends RecyclerView.ViewHolder {

    public final HistoryAdapter adapter;

    public final LazyViewModel binding;

    public TypeViewHolder(HistoryAdapter adapter, LazyViewModel binding) {
        super((LinearLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
