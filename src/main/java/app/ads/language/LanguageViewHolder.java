package app.ads.language;

import android.widget.LinearLayout;

import binding.LazyViewModel;

import androidx.recyclerview.widget.RecyclerView;

public final class LanguageViewHolder extends RecyclerView.ViewHolder {
    public final LanguageAdapter adapter;
    public final LazyViewModel binding;

    public LanguageViewHolder(LanguageAdapter languageAdapter, LazyViewModel binding) {
        super((LinearLayout) binding.root);
        this.adapter = languageAdapter;
        this.binding = binding;
    }

}
