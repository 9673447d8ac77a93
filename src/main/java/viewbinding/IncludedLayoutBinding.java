/*
 * Wraps an already inflated view, with no child lookups.
 */
package viewbinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

/** Binding of a layout included in the data-binding layouts; only its root is used. */
public final class IncludedLayoutBinding implements ViewBinding {
    private final View rootView;

    private IncludedLayoutBinding(View rootView) {
        this.rootView = rootView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The only way to make one, since the constructor is private; getRoot returns exactly this
     * view.
     */
    public static IncludedLayoutBinding bind(View rootView) {
        return new IncludedLayoutBinding(rootView);
    }
}
