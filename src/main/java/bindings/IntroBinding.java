/*
 * Holds the intro screen's RelativeLayout root and its ViewPager2, so the screen can attach the
 * page adapter. The constructor only stores the two references.
 */
package bindings;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

/**
 * View binding of activity_intro: the pager of intro pages.
 */
public final class IntroBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final ViewPager2 viewPager2;

    public IntroBinding(@NonNull RelativeLayout rootView, @NonNull ViewPager2 viewPager2) {
        this.rootView = rootView;
        this.viewPager2 = viewPager2;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
