/*
 * Bundles the views of the template sampling screen: a pager with tab and dot indicators, preview
 * images, back and done buttons, and an ad frame inside its wrapper. The constructor only stores
 * the references in the order it receives them and does no lookup or check.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator;

/** Views of activity_sampling; frAds is the ad frame (fr_ads) and layoutAds its wrapper. */
public final class SamplingActivityBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final DotsIndicator dotsIndicator;
    public final FrameLayout frAds;
    public final ImageView imgLogo;
    public final ImageView imgQrCode;
    public final ImageView imgTemplate;
    public final ImageView ivBack;
    public final ImageView ivDone;
    public final RelativeLayout layoutAds;
    public final ViewPager2 pager;
    public final TabLayout tabLayout;

    /**
     * Five parameters share the ImageView type, so a swapped pair still compiles but wires the
     * wrong image or click. Keep the order imgLogo, imgQrCode, imgTemplate, ivBack, ivDone.
     */
    public SamplingActivityBinding(ConstraintLayout rootView, DotsIndicator dotsIndicator, FrameLayout frAds,
            ImageView imgLogo, ImageView imgQrCode, ImageView imgTemplate, ImageView ivBack, ImageView ivDone,
            RelativeLayout layoutAds, ViewPager2 pager, TabLayout tabLayout) {
        this.rootView = rootView;
        this.dotsIndicator = dotsIndicator;
        this.frAds = frAds;
        this.imgLogo = imgLogo;
        this.imgQrCode = imgQrCode;
        this.imgTemplate = imgTemplate;
        this.ivBack = ivBack;
        this.ivDone = ivDone;
        this.layoutAds = layoutAds;
        this.pager = pager;
        this.tabLayout = tabLayout;
    }

    /**
     * Returns the outer ConstraintLayout, which is the view to pass to setContentView.
     */
    @Override
    public View getRoot() {
        return rootView;
    }
}
