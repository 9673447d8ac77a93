/*
 * Keeps one row's ListRowBinding together with the adapter that created it, using the binding's
 * root LinearLayout as the item view.
 */
package app.ads.language;

import android.widget.LinearLayout;

import binding.ListRowBinding;

import androidx.recyclerview.widget.RecyclerView;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final LanguageAdapter adapter;
    public final ListRowBinding binding;

    public LanguageViewHolder(LanguageAdapter languageAdapter, ListRowBinding binding) {
        super((LinearLayout) binding.root);
        this.adapter = languageAdapter;
        this.binding = binding;
    }

}
