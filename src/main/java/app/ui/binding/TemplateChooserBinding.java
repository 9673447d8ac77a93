/*
 * Holds the template chooser's root and its RecyclerView, so the adapter can be attached once the
 * view exists. getRoot gives the ConstraintLayout to use as the fragment's view.
 */
package app.ui.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/** Views of fragment_choose_template: the list of choices. */
public final class TemplateChooserBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final RecyclerView rcvTemplate;

    public TemplateChooserBinding(ConstraintLayout rootView, RecyclerView rcvTemplate) {
        this.rootView = rootView;
        this.rcvTemplate = rcvTemplate;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
