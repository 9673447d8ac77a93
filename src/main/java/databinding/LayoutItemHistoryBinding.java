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
    public final ImageView selectIcon;
    public final ImageView menuIcon;
    public final ImageView icOpenMenu;
    public final View clickOverlay;
    public final TextView titleText;
    public final TextView dateText;
    public final TextView contentText;
    public final ImageView typeIcon;
    public final View adHint;
    public final View adLayout;
    public final FrameLayout adContainer;

    public LayoutItemHistoryBinding(View root) {
        this.root = root;
        selectIcon = ViewBindings.findChildViewById(root, R.id.icSelect);
        menuIcon = icOpenMenu = ViewBindings.findChildViewById(root, R.id.icOpenMenu);
        clickOverlay = ViewBindings.findChildViewById(root, R.id.itemContainer);
        titleText = ViewBindings.findChildViewById(root, R.id.tvType);
        dateText = ViewBindings.findChildViewById(root, R.id.tvDateTime);
        contentText = ViewBindings.findChildViewById(root, R.id.tvContent);
        typeIcon = ViewBindings.findChildViewById(root, R.id.icType);
        adHint = ViewBindings.findChildViewById(root, R.id.viewLine);
        adLayout = ViewBindings.findChildViewById(root, R.id.layoutAds);
        adContainer = ViewBindings.findChildViewById(root, R.id.frAds);
    }

    public static LayoutItemHistoryBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        return new LayoutItemHistoryBinding(inflater.inflate(R.layout.layout_item_history, parent, false));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
