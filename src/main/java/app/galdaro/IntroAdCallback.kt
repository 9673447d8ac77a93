/*
 * Ad-load callback for an intro page. On load it fills the page's ad frame with a freshly inflated
 * ad layout, and on failure it empties the frame. The frame is cleared before the new view is
 * added, so a reload replaces the earlier ad instead of stacking a second one.
 */
package app.galdaro

import android.view.LayoutInflater
import com.galtevik.qrscanner.barcodescanner.reader.R
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob

/**
 * Native ad of an intro page (kind 0: page 1, kind 1: the other pages): a loaded ad is shown in
 * the page's ad frame, a failed one leaves the frame empty.
 */
class IntroAdCallback(private val fragment: GaldaRoFragment, private val kind: Int) : NativeCallback() {
    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        // Inflated with a null parent, so the view gets its layout params from the frame when it
        // is added.
        val adView = LayoutInflater.from(fragment.requireContext())
            .inflate(R.layout.ads_native_small_btn_bot_full_ads, null) as NativeAdView
        val frame = fragment.getBinding().flGaldaRoAds
        frame.removeAllViews()
        frame.addView(adView)
        Admob.getInstance().pushAdsToViewCustom(nativeAd, adView)
    }

    override fun onAdFailedToLoad() {
        fragment.getBinding().flGaldaRoAds.removeAllViews()
    }
}
