/*
 * Holds the choice screen's container and its RecyclerView in final fields set by the constructor.
 * getRoot returns the container typed as View, so code that needs the ConstraintLayout uses
 * rootView directly.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Views of fragment_choose_logo: the list of choices. */
public final class LogoChooserBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView rcvLogos;

    public LogoChooserBinding(ConstraintLayout rootView, RecyclerView rcvLogos) {
        this.rootView = rootView;
        this.rcvLogos = rcvLogos;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
