/*
 * Plain holder with mutable public fields and no constructor. Whoever creates it must assign root
 * and the three child views before reading them, and getRoot returns null until root is set.
 */
package app.ui.binding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import android.widget.ImageView;

/** Views of layout_item_logo (root FrameLayout), filled in by DesignItemAdapter. */
public final class LayoutItemLogoBinding implements ViewBinding {
    public View root;
    public MaterialCardView cvItemLogo;
    public MaterialCardView cvItemLogoUpload;
    public ImageView imgLogo;

    @Override
    public View getRoot() {
        return root;
    }
}
