/*
 * A ViewBinding holder for the code-creation screen: the back button, pager and tab strip are
 * found by the caller and passed in, and getRoot returns the top ConstraintLayout.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/** Views of fragment_code_generation (the create-code hub screen). */
public final class CodeGenerationBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView imgBack;
    public final ViewPager2 pager;
    public final TabLayout tabLayout;

    /**
     * Does no lookups and no null checks, so a null passed in stays null.
     */
    public CodeGenerationBinding(ConstraintLayout rootView, ImageView imgBack, ViewPager2 pager, TabLayout tabLayout) {
        this.rootView = rootView;
        this.imgBack = imgBack;
        this.pager = pager;
        this.tabLayout = tabLayout;
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
