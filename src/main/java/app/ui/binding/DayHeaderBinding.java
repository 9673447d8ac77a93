/*
 * Wraps one inflated day-row view and looks up its child views once, so a holder can keep the
 * binding and reach each view without searching again. inflate creates the view and passes it to
 * the constructor, which fills every field; getRoot returns that same view for attaching.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.qrscanner.barcodescanner.reader.R;

/**
 * The day row of the search screen (layout_item_scanned): the day label, its select icon, the
 * nested list, and the divider line or the end padding.
 */
public final class DayHeaderBinding implements ViewBinding {
    public final View root;
    public final TextView tvDay;
    public final ImageView icSelect;
    public final RecyclerView rcvHistoryItem;
    public final View viewLine;
    public final View paddingView;

    /**
     * Each lookup yields null when the view has no child with that ID, so a root built from a
     * different layout leaves those fields null.
     */
    public DayHeaderBinding(View root) {
        this.root = root;
        tvDay = ViewBindings.findChildViewById(root, R.id.tvDay);
        icSelect = ViewBindings.findChildViewById(root, R.id.icSelect);
        rcvHistoryItem = ViewBindings.findChildViewById(root, R.id.rcvHistoryItem);
        viewLine = ViewBindings.findChildViewById(root, R.id.viewLine);
        paddingView = ViewBindings.findChildViewById(root, R.id.paddingView);
    }

    /**
     * attachToRoot is false: parent only supplies layout parameters, and the caller attaches the
     * returned root itself.
     */
    public static DayHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new DayHeaderBinding(inflater.inflate(R.layout.layout_item_scanned, parent, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
