/*
 * Holds one color row's binding and a back-reference to its ColorAdapter, which onBindViewHolder
 * reads for the color list, selection and activity.
 */
package app.ui.listing;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LayoutItemColorBinding;

public final class ColorViewHolder extends RecyclerView.ViewHolder {
    public final ColorAdapter adapter;
    public final LayoutItemColorBinding binding;

    public ColorViewHolder(ColorAdapter adapter, LayoutItemColorBinding binding) {
        super(binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
