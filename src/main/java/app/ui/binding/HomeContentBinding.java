package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding of seventeen views under one root; each is final and annotated non-null, and nothing
 * here checks for null, so callers must pass real views.
 */
@SuppressWarnings("all")
public final class HomeContentBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout frameOne;

    @NonNull
    public final ImageView imageOne;

    @NonNull
    public final ImageView imageTwo;

    @NonNull
    public final ImageView imageThree;

    @NonNull
    public final FrameLayout frameTwo;

    @NonNull
    public final ImageView imageFour;

    @NonNull
    public final ImageView imageFive;

    @NonNull
    public final ImageView imageSix;

    @NonNull
    public final ImageView imageSeven;

    @NonNull
    public final RelativeLayout panelOne;

    @NonNull
    public final LinearLayout rowOne;

    @NonNull
    public final LinearLayout rowTwo;

    @NonNull
    public final LinearLayout rowThree;

    @NonNull
    public final LinearLayout rowFour;

    @NonNull
    public final RelativeLayout panelTwo;

    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    /**
     * Images, rows and labels share types, so swapped arguments compile silently; keep the field
     * order.
     */
    public HomeContentBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout frameOne,
                              @NonNull ImageView imageOne, @NonNull ImageView imageTwo,
                              @NonNull ImageView imageThree, @NonNull FrameLayout frameTwo,
                              @NonNull ImageView imageFour, @NonNull ImageView imageFive,
                              @NonNull ImageView imageSix, @NonNull ImageView imageSeven,
                              @NonNull RelativeLayout panelOne, @NonNull LinearLayout rowOne,
                              @NonNull LinearLayout rowTwo, @NonNull LinearLayout rowThree,
                              @NonNull LinearLayout rowFour, @NonNull RelativeLayout panelTwo,
                              @NonNull TextView labelOne, @NonNull TextView labelTwo) {

        this.rootView = rootView;
        this.frameOne = frameOne;

        this.imageOne = imageOne;
        this.imageTwo = imageTwo;

        this.imageThree = imageThree;
        this.frameTwo = frameTwo;

        this.imageFour = imageFour;
        this.imageFive = imageFive;

        this.imageSix = imageSix;
        this.imageSeven = imageSeven;

        this.panelOne = panelOne;
        this.rowOne = rowOne;

        this.rowTwo = rowTwo;
        this.rowThree = rowThree;

        this.rowFour = rowFour;
        this.panelTwo = panelTwo;

        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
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
