/*
 * Binds one history row: the constructor looks up each child by id under the given root. Lookups
 * are lenient, so an id missing from the inflated layout leaves its field null instead of failing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.qrscanner.barcodescanner.reader.R;

/**
 * View binding of layout_item_history: one history row (select icon, menu icon, type icon, title,
 * date line, content, divider and the native-ad slot). menuIcon and icOpenMenu are the same view.
 */
public final class LayoutItemHistoryBinding implements ViewBinding {
    public final View root;
    public final ImageView icSelect;
    public final ImageView menuIcon;
    public final ImageView icOpenMenu;
    public final View itemContainer;
    public final TextView tvType;
    public final TextView tvDateTime;
    public final TextView tvContent;
    public final ImageView icType;
    public final View viewLine;
    public final View layoutAds;
    public final FrameLayout frAds;

    public LayoutItemHistoryBinding(View root) {
        this.root = root;
        // The generic return type is inferred from the field, so a view of another class fails
        // with ClassCastException at assignment.
        icSelect = ViewBindings.findChildViewById(root, R.id.icSelect);
        // One lookup feeds both fields, so they always refer to the same view or are both null.
        menuIcon = icOpenMenu = ViewBindings.findChildViewById(root, R.id.icOpenMenu);
        itemContainer = ViewBindings.findChildViewById(root, R.id.itemContainer);
        tvType = ViewBindings.findChildViewById(root, R.id.tvType);
        tvDateTime = ViewBindings.findChildViewById(root, R.id.tvDateTime);
        tvContent = ViewBindings.findChildViewById(root, R.id.tvContent);
        icType = ViewBindings.findChildViewById(root, R.id.icType);
        viewLine = ViewBindings.findChildViewById(root, R.id.viewLine);
        layoutAds = ViewBindings.findChildViewById(root, R.id.layoutAds);
        frAds = ViewBindings.findChildViewById(root, R.id.frAds);
    }

    public static LayoutItemHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // Passing false leaves the row unattached; the parent only supplies layout params for the
        // inflated root.
        return new LayoutItemHistoryBinding(inflater.inflate(R.layout.layout_item_history, parent, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
