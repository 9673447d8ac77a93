package app.ui.listing;

import I0.s0_2;

import android.widget.RelativeLayout;

import app.ui.binding.ValueBuilder;

/**
 * The item view is the binding's root RelativeLayout. The adapter reference lets a bind read the
 * current selection.
 */
public final class ColorViewHolder extends s0_2 {
    public final ColorAdapter adapter;
    public final ValueBuilder binding;

    public ColorViewHolder(ColorAdapter colorAdapter, ValueBuilder valueBuilder) {
        super((RelativeLayout) valueBuilder.backendName);
        this.adapter = colorAdapter;
        this.binding = valueBuilder;
    }
}
