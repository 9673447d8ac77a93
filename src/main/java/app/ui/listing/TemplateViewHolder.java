/*
 * Holds one template row's binding and the DesignItemAdapter that created it, using the binding's
 * MaterialCardView root as the item view. Binding code reads the list and activity through
 * designItemAdapter.
 */
package app.ui.listing;

import androidx.recyclerview.widget.RecyclerView;

import binding.ListRowBinding;

import com.google.android.material.card.MaterialCardView;

public final class TemplateViewHolder extends RecyclerView.ViewHolder {
    public final DesignItemAdapter designItemAdapter;
    public final ListRowBinding binding;

    public TemplateViewHolder(DesignItemAdapter adapter, ListRowBinding binding) {
        super((MaterialCardView) binding.root);
        this.designItemAdapter = adapter;
        this.binding = binding;
    }
}
