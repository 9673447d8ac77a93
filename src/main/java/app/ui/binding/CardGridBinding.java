package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Binding for a layout with seventeen cards plus a frame, an ad layout and a title. All references
 * are final and annotated non-null; nothing here checks them, so callers must pass real views.
 */
@SuppressWarnings("all")
public final class CardGridBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final CardView card1;

    @NonNull
    public final CardView card2;

    @NonNull
    public final CardView card3;

    @NonNull
    public final CardView card4;

    @NonNull
    public final CardView card5;

    @NonNull
    public final CardView card6;

    @NonNull
    public final CardView card7;

    @NonNull
    public final CardView card8;

    @NonNull
    public final CardView card9;

    @NonNull
    public final CardView card10;

    @NonNull
    public final CardView card11;

    @NonNull
    public final CardView card12;

    @NonNull
    public final CardView card13;

    @NonNull
    public final CardView card14;

    @NonNull
    public final CardView card15;

    @NonNull
    public final CardView card16;

    @NonNull
    public final CardView card17;

    @NonNull
    public final FrameLayout frameContainer;

    @NonNull
    public final RelativeLayout adLayout;

    @NonNull
    public final TextView titleText;

    /**
     * Parameters map one to one onto fields in declaration order; swapping two cards compiles but
     * binds the wrong view.
     */
    public CardGridBinding(@NonNull ConstraintLayout rootView, @NonNull CardView card1,
                           @NonNull CardView card2, @NonNull CardView card3, @NonNull CardView card4,
                           @NonNull CardView card5, @NonNull CardView card6, @NonNull CardView card7,
                           @NonNull CardView card8, @NonNull CardView card9, @NonNull CardView card10,
                           @NonNull CardView card11, @NonNull CardView card12, @NonNull CardView card13,
                           @NonNull CardView card14, @NonNull CardView card15, @NonNull CardView card16,
                           @NonNull CardView card17, @NonNull FrameLayout frameContainer,
                           @NonNull RelativeLayout adLayout, @NonNull TextView titleText) {

        this.rootView = rootView;
        this.card1 = card1;

        this.card2 = card2;
        this.card3 = card3;

        this.card4 = card4;
        this.card5 = card5;

        this.card6 = card6;
        this.card7 = card7;

        this.card8 = card8;
        this.card9 = card9;

        this.card10 = card10;
        this.card11 = card11;

        this.card12 = card12;
        this.card13 = card13;

        this.card14 = card14;
        this.card15 = card15;

        this.card16 = card16;
        this.card17 = card17;

        this.frameContainer = frameContainer;
        this.adLayout = adLayout;

        this.titleText = titleText;
    }

    /**
     * Returns the root view given to the constructor, for attaching the whole layout.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return rootView;
    }

}
