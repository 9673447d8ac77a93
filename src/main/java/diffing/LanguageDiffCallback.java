/*
 * Lets DiffUtil match language rows: identity goes by code, and equality of the whole model
 * decides whether a row must be redrawn.
 */
package diffing;

import androidx.recyclerview.widget.DiffUtil;

import app.ads.language.LanguageModel;

/**
 * Item comparisons of the app's list differs; kind 9 compares languages: the same code is the same item.
 */
public final class LanguageDiffCallback extends DiffUtil.ItemCallback<Object> {
    public final int kind;

    public LanguageDiffCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        // Both items are cast to LanguageModel, so any other type throws, and a null code in
        // oldItem throws NullPointerException.
        return ((LanguageModel) oldItem).code.equals(((LanguageModel) newItem).code);
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        return oldItem.equals(newItem);
    }
}
