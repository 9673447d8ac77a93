/*
 * Holds the language screen's back and done icons, a FrameLayout and the RecyclerView list in
 * final non-null fields, each set once by the constructor. getRoot returns the container.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of activity_language: back, done, the ad frame and the language list.
 */
public final class LanguageActivityBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final ImageView btnBack;
    @NonNull
    public final ImageView btnDone;
    @NonNull
    public final FrameLayout frAds;
    @NonNull
    public final RecyclerView lvLanguage;

    /**
     * btnBack and btnDone are both ImageView, so only argument position keeps them apart. Swapping
     * them compiles and swaps the fields.
     */
    public LanguageActivityBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btnBack, @NonNull ImageView btnDone, @NonNull FrameLayout frAds, @NonNull RecyclerView lvLanguage) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnDone = btnDone;
        this.frAds = frAds;
        this.lvLanguage = lvLanguage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
