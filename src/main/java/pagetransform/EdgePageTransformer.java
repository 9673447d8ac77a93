/*
 * Hides pages more than one page from the center, e.g. position 1.5 is hidden while -1 and 0.3
 * stay visible; INVISIBLE keeps their layout space.
 */
package pagetransform;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Keeps the pages beyond the neighbours out of sight, so only the edges of the next pages show.
 */
public final class EdgePageTransformer implements ViewPager2.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        page.setVisibility(Math.abs(position) > 1 ? View.INVISIBLE : View.VISIBLE);
    }
}
