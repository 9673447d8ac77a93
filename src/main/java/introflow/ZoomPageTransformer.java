/*
 * ViewPager2 calls transformPage for each visible page with its offset from the centre.
 */
package introflow;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

/**
 * Shrinks and fades the intro pages as they move away from the centre.
 */
public final class ZoomPageTransformer implements ViewPager2.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        // At offset 0.5 the scale is 0.925 and alpha 0.75; at 1 the scale hits its 0.85 floor and
        // alpha is 0.5, reaching 0 at offset 2.
        float scale = Math.max(0.85f, 1 - Math.abs(position) * 0.15f);
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(Math.max(0f, 1 - Math.abs(position) * 0.5f));
    }
}
