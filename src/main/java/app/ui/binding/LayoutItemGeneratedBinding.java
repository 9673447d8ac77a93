/*
 * Inflates the day-row layout, finds its five child views by ID and hands them to the constructor,
 * which stores them in final fields. The constructor also accepts views found elsewhere. getRoot
 * returns the LinearLayout root for the caller to attach.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtevik.qrscanner.barcodescanner.reader.R;

/**
 * View binding of a day row (layout_item_generated, and layout_item_scanned which has the same
 * views): the day label, its select icon, the nested list and the divider or end padding.
 */
public final class LayoutItemGeneratedBinding implements ViewBinding {
    public final LinearLayout root;
    public final ImageView icSelect;
    public final View paddingView;
    public final RecyclerView rcvHistoryItem;
    public final TextView tvDay;
    public final View viewLine;

    public LayoutItemGeneratedBinding(LinearLayout root, ImageView icSelect, View paddingView, RecyclerView rcvHistoryItem, TextView tvDay, View viewLine, int tag) {
        this.root = root;
        this.icSelect = icSelect;
        this.paddingView = paddingView;
        this.rcvHistoryItem = rcvHistoryItem;
        this.tvDay = tvDay;
        this.viewLine = viewLine;
    }

    /**
     * Parent only supplies layout parameters because attachToRoot is false, so the caller attaches
     * the row. The root is cast to LinearLayout, so a layout with another root type throws
     * ClassCastException here. Each child lookup returns null when its ID is absent.
     */
    public static LayoutItemGeneratedBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View v = inflater.inflate(R.layout.layout_item_generated, parent, false);
        return new LayoutItemGeneratedBinding((LinearLayout) v, ViewBindings.findChildViewById(v, R.id.icSelect),
                ViewBindings.findChildViewById(v, R.id.paddingView), ViewBindings.findChildViewById(v, R.id.rcvHistoryItem),
                ViewBindings.findChildViewById(v, R.id.tvDay), ViewBindings.findChildViewById(v, R.id.viewLine), 1);
    }

    @Override
    public View getRoot() {
        return root;
    }
}
