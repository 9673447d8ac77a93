/*
 * Stores a swatch item's three views in final fields, set once in the constructor, so they are
 * reached without lookups. getRoot returns the outer RelativeLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;

/**
 * View binding of layout_item_color (one color swatch): the check mark and the filled swatch.
 */
public final class LayoutItemColorBinding implements ViewBinding {
    public final RelativeLayout root;
    public final ImageView icSelected;
    public final RelativeLayout rlFillColor;

    /**
     * root and rlFillColor are both RelativeLayout. Passing them reversed compiles, but getRoot
     * would then return the inner view.
     */
    public LayoutItemColorBinding(RelativeLayout root, ImageView icSelected, RelativeLayout rlFillColor) {
        this.root = root;
        this.icSelected = icSelected;
        this.rlFillColor = rlFillColor;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
