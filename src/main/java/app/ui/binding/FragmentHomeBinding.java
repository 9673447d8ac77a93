package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The root view goes to the superclass; the three views are final and never change after
 * construction.
 */
@SuppressWarnings("all")
public abstract class FragmentHomeBinding extends ViewDataBinding {
    public static final int NO_ID = 0;

    @NonNull
    public final FrameLayout frameTop;

    @NonNull
    public final FrameLayout frameBottom;

    @NonNull
    public final View bgView;

    public FragmentHomeBinding(View rootView,
                           FrameLayout frameTop, FrameLayout frameBottom, View bgView) {

        super((Object) null, rootView, 0);

        this.frameTop = frameTop;
        this.frameBottom = frameBottom;
        this.bgView = bgView;
    }

}
