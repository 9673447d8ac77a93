/*
 * Shows a loaded native ad: the ad view goes into its container, then the ad library fills the
 * target view with the ad.
 */
package app.binder;

import android.view.ViewGroup;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.nlbn.ads.util.Admob;

/** Puts a loaded native ad into its (already emptied) container. */
public final class NativeAdBinder {
    public static void populate(ViewGroup container, NativeAdView adView, NativeAd ad, NativeAdView target) {
        container.addView(adView);
        // adView is the view that is added, while target receives the ad's assets; the two need
        // not be the same view.
        Admob.getInstance().pushAdsToViewCustom(ad, target);
    }
}
