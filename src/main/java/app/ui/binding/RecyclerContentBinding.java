package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of one inflated layout; references are final and annotated non-null, so
 * constructor arguments must not be null.
 */
@SuppressWarnings("all")
public final class RecyclerContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerContentBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull LinearLayout containerLayout,
                                  @NonNull RecyclerView recyclerView) {

        this.rootView = rootView;
        this.containerLayout = containerLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * Returns the root view given to the constructor.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
