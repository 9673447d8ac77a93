/*
 * Holds one logo row's binding together with the DesignItemAdapter that built it, using the
 * binding's FrameLayout root as the item view for RecyclerView.
 */
package app.ui.listing;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LayoutItemLogoBinding;

import android.widget.FrameLayout;

public final class LogoViewHolder extends RecyclerView.ViewHolder {
    public final DesignItemAdapter adapter;
    public final LayoutItemLogoBinding binding;

    public LogoViewHolder(DesignItemAdapter adapter, LayoutItemLogoBinding binding) {
        super((FrameLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
    }
}
