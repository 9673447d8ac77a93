/*
 * Lets one binding class serve three row layouts: the four views are stored once, and each is also
 * exposed under the name it has in every layout. The constructor sets all aliases whatever kind
 * is, so icLang, cardTemplate and firstView are always the same object. An adapter must read the
 * names that match its kind.
 */
package binding;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * View binding shared by the small list rows: a root and four views, by kind.
 * Kind 5, item_language: icLang, ivSelect, container, txtName.
 * Kind 6, layout_item_history_search_parent: paddingView, rcvHistoryItem, tvType, viewLine (firstView to fourthView).
 * Kind 7, the template item: cardTemplate, imgDone, imgTemplate, overlayView.
 */
public final class ListRowBinding implements ViewBinding {
    public ViewGroup root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final View icLang;
    public final View ivSelect;
    public final View container;
    public final View txtName;
    public final View cardTemplate;
    public final View imgDone;
    public final View imgTemplate;
    public final View overlayView;
    /**
     * kind only records which layout the row came from; nothing in this class checks it.
     */
    public final int kind;

    public ListRowBinding(ViewGroup root, View firstView, View secondView, View thirdView, View fourthView, int kind) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        // Every alias is typed as View, so a caller casts to the widget its layout holds, for
        // example txtName to TextView for kind 5.
        this.icLang = firstView;
        this.ivSelect = secondView;
        this.container = thirdView;
        this.txtName = fourthView;
        this.cardTemplate = firstView;
        this.imgDone = secondView;
        this.imgTemplate = thirdView;
        this.overlayView = fourthView;
        this.kind = kind;
    }

    @Override
    @NonNull
    public View getRoot() {
        return root;
    }
}
