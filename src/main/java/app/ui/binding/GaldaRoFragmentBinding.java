/*
 * Holds the views of one intro page: title and content text, a guide image, an animation view, a
 * next-step text, two FrameLayouts and four ImageViews. The constructor takes every view already
 * found and stores it in a final non-null field. getRoot returns the ConstraintLayout container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;

/**
 * View binding of field_intro_fragment (GaldaRoFragment, one intro page).
 */
public final class GaldaRoFragmentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flBottom;

    @NonNull
    public final FrameLayout flGaldaRoAds;

    @NonNull
    public final ImageView imgGuide;

    @NonNull
    public final LottieAnimationView lottieView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvGaldaRoNext;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final ImageView view1;

    @NonNull
    public final ImageView view2;

    @NonNull
    public final ImageView view3;

    @NonNull
    public final ImageView view4;

    /**
     * This takes twelve arguments. imgGuide and view1 to view4 are all ImageView, and tvContent,
     * tvGaldaRoNext and tvTitle are all TextView. Argument order is therefore the only thing
     * deciding which field gets which view, and a shuffled call still compiles.
     */
    public GaldaRoFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flBottom, @NonNull FrameLayout flGaldaRoAds, @NonNull ImageView imgGuide, @NonNull LottieAnimationView lottieView, @NonNull TextView tvContent, @NonNull TextView tvGaldaRoNext, @NonNull TextView tvTitle, @NonNull ImageView view1, @NonNull ImageView view2, @NonNull ImageView view3, @NonNull ImageView view4) {
        this.rootView = rootView;
        this.flBottom = flBottom;
        this.flGaldaRoAds = flGaldaRoAds;
        this.imgGuide = imgGuide;
        this.lottieView = lottieView;
        this.tvContent = tvContent;
        this.tvGaldaRoNext = tvGaldaRoNext;
        this.tvTitle = tvTitle;
        this.view1 = view1;
        this.view2 = view2;
        this.view3 = view3;
        this.view4 = view4;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }
}
