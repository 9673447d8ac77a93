package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Same shape as RecyclerContentBinding: a root, a container and a list, all final and annotated
 * non-null.
 */
@SuppressWarnings("all")
public final class RecyclerListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout containerLayout;

    @NonNull
    public final RecyclerView recyclerView;

    public RecyclerListBinding(@NonNull ConstraintLayout rootView,
                               @NonNull LinearLayout containerLayout, @NonNull RecyclerView recyclerView) {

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
