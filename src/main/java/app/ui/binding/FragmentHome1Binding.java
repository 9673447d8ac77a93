/*
 * Abstract data-binding base for a home layout. It exposes two FrameLayouts and an included view
 * as non-null fields, and a concrete subclass adds the rebind logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The root view goes to the superclass; the three views are final and stay fixed after
 * construction.
 */
@SuppressWarnings("all")
public abstract class FragmentHome1Binding extends ViewDataBinding {
    public static final int NO_ID = 0;

    @NonNull
    public final FrameLayout frAds;

    @NonNull
    public final FrameLayout frBanner;

    @NonNull
    public final View include;

    public FragmentHome1Binding(View rootView,
                           FrameLayout frAds, FrameLayout frBanner, View include) {

        // Passes no binding component and a local field count of 0, so ViewDataBinding registers
        // no observable fields for this binding.
        super((Object) null, rootView, 0);

        this.frAds = frAds;
        this.frBanner = frBanner;
        this.include = include;
    }

}
