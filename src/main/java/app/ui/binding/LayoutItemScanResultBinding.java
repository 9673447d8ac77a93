/*
 * Wraps one inflated scan-result row. inflate creates the view, and the constructor casts it to
 * LinearLayout and finds the container, three icons, three texts and the divider by ID. The fields
 * are final, so a binding always refers to the row it was built from, and getRoot returns that
 * row.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.qrscanner.barcodescanner.reader.R;

/**
 * View binding of layout_item_scan_result (one row of the batch scan list).
 */
public final class LayoutItemScanResultBinding implements ViewBinding {
    public final LinearLayout root;
    public final LinearLayout itemContainer;
    public final ImageView icSelect, icType, icMore;
    public final TextView tvType, tvContent, tvDateTime;
    public final View viewLine;

    /**
     * Throws ClassCastException if v is not a LinearLayout. A missing child ID does not fail; it
     * leaves that field null.
     */
    public LayoutItemScanResultBinding(View v) {
        root = (LinearLayout) v;
        itemContainer = ViewBindings.findChildViewById(v, R.id.itemContainer);
        icSelect = ViewBindings.findChildViewById(v, R.id.icSelect);
        icType = ViewBindings.findChildViewById(v, R.id.icType);
        icMore = ViewBindings.findChildViewById(v, R.id.icMore);
        tvType = ViewBindings.findChildViewById(v, R.id.tvType);
        tvContent = ViewBindings.findChildViewById(v, R.id.tvContent);
        tvDateTime = ViewBindings.findChildViewById(v, R.id.tvDateTime);
        viewLine = ViewBindings.findChildViewById(v, R.id.viewLine);
    }

    /**
     * attachToRoot is false, so the caller, not the inflater, adds the row to parent; parent only
     * provides layout parameters.
     */
    public static LayoutItemScanResultBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new LayoutItemScanResultBinding(inflater.inflate(R.layout.layout_item_scan_result, parent, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
