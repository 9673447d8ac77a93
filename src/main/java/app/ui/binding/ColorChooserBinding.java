/*
 * Holds the color choice screen's root and the RecyclerView that lists the choices.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Views of fragment_choose_color: the list of choices. */
public final class ColorChooserBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * This is the only child reference kept; nothing here sets an adapter or layout manager on it.
     */
    public final RecyclerView rcvColors;

    public ColorChooserBinding(ConstraintLayout rootView, RecyclerView rcvColors) {
        this.rootView = rootView;
        this.rcvColors = rcvColors;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
