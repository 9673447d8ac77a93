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
 * The history row (layout_item_history) as the search screen names its views: checkView is the
 * select icon, saveButton and icOpenMenu the menu icon, shareButton the whole-row click target.
 */
public final class QrItemBinding implements ViewBinding {
    public final View root;
    public final ImageView checkView;
    public final ImageView saveButton;
    public final ImageView icOpenMenu;
    public final View shareButton;
    public final TextView title;
    public final TextView dateTime;
    public final TextView content;
    public final ImageView typeIcon;
    public final View divider;

    public QrItemBinding(View root) {
        this.root = root;
        checkView = ViewBindings.findChildViewById(root, R.id.icSelect);
        saveButton = icOpenMenu = ViewBindings.findChildViewById(root, R.id.icOpenMenu);
        shareButton = ViewBindings.findChildViewById(root, R.id.itemContainer);
        title = ViewBindings.findChildViewById(root, R.id.tvType);
        dateTime = ViewBindings.findChildViewById(root, R.id.tvDateTime);
        content = ViewBindings.findChildViewById(root, R.id.tvContent);
        typeIcon = ViewBindings.findChildViewById(root, R.id.icType);
        divider = ViewBindings.findChildViewById(root, R.id.viewLine);
        View ads = ViewBindings.findChildViewById(root, R.id.layoutAds);
        if (ads != null) {
            ads.setVisibility(View.GONE);
        }
    }

    public static QrItemBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new QrItemBinding(inflater.inflate(R.layout.layout_item_history, parent, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
