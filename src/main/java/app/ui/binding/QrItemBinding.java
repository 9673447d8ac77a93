/*
 * Finds the views of one history row inside an already inflated root, so a list adapter can fill
 * in the type icon, the texts and the menu icon for each item. inflate builds the row, and the
 * constructor then finds each child by id. The row's ad slot is hidden straight away, so no row
 * made here ever shows an ad.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.qrscanner.barcodescanner.reader.R;

/**
 * The history row (layout_item_history) as the search screen uses it: icOpenMenu is the menu
 * icon and itemContainer the whole-row click target.
 */
public final class QrItemBinding implements ViewBinding {
    public final View root;
    public final ImageView icSelect;
    public final ImageView icOpenMenu;
    public final View itemContainer;
    public final TextView tvType;
    public final TextView tvDateTime;
    public final TextView tvContent;
    public final ImageView icType;
    public final View viewLine;

    public QrItemBinding(View root) {
        this.root = root;
        // findChildViewById returns null when the id is absent. Any of these fields can therefore
        // be null on a layout that lacks that view, and nothing here checks them.
        icSelect = ViewBindings.findChildViewById(root, R.id.icSelect);
        icOpenMenu = ViewBindings.findChildViewById(root, R.id.icOpenMenu);
        itemContainer = ViewBindings.findChildViewById(root, R.id.itemContainer);
        tvType = ViewBindings.findChildViewById(root, R.id.tvType);
        tvDateTime = ViewBindings.findChildViewById(root, R.id.tvDateTime);
        tvContent = ViewBindings.findChildViewById(root, R.id.tvContent);
        icType = ViewBindings.findChildViewById(root, R.id.icType);
        viewLine = ViewBindings.findChildViewById(root, R.id.viewLine);
        View ads = ViewBindings.findChildViewById(root, R.id.layoutAds);
        // GONE, unlike INVISIBLE, also frees the slot's space. A layout without layoutAds skips
        // this step.
        if (ads != null) {
            ads.setVisibility(View.GONE);
        }
    }

    public static QrItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false, so parent only supplies layout params and the RecyclerView adds
        // the row itself. An attached row would already have a parent, and RecyclerView would
        // reject it.
        return new QrItemBinding(inflater.inflate(R.layout.layout_item_history, parent, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
