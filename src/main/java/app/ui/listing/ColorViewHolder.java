package app.ui.listing;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.RelativeLayout;

import app.ui.binding.ValueBuilder;

/**
 * The item view is the binding's root RelativeLayout. The adapter reference lets a bind read the
 * current selection.
 */
public final class ColorViewHolder extends RecyclerView.ViewHolder {
    public final ColorAdapter adapter;
    public final ValueBuilder binding;

    public ColorViewHolder(ColorAdapter colorAdapter, ValueBuilder valueBuilder) {
        super((RelativeLayout) valueBuilder.backendName);
        this.adapter = colorAdapter;
        this.binding = valueBuilder;
    }
}
