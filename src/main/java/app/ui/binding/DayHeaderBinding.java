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
 * The day row of the search screen (layout_item_scanned): title = tvDay, badge = icSelect,
 * recycler = rcvHistoryItem, expandIcon = viewLine, collapseIcon = paddingView.
 */
public final class DayHeaderBinding implements ViewBinding {
    public final View root;
    public final TextView title;
    public final ImageView badge;
    public final RecyclerView recycler;
    public final View expandIcon;
    public final View collapseIcon;

    public DayHeaderBinding(View root) {
        this.root = root;
        title = ViewBindings.findChildViewById(root, R.id.tvDay);
        badge = ViewBindings.findChildViewById(root, R.id.icSelect);
        recycler = ViewBindings.findChildViewById(root, R.id.rcvHistoryItem);
        expandIcon = ViewBindings.findChildViewById(root, R.id.viewLine);
        collapseIcon = ViewBindings.findChildViewById(root, R.id.paddingView);
    }

    public static DayHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new DayHeaderBinding(inflater.inflate(R.layout.layout_item_scanned, parent, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
