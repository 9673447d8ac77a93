/*
 * Reacts to native ad load results for the language screen, with the integer mode picking the
 * behavior. Mode 0 hands the ad to the activity on the UI thread if the activity is still alive.
 * Modes 1 and 2 inflate a NativeAdView layout chosen by Admob's isLoadFullAds, make it the only
 * child of binding.frAds and fill it through Admob. Any other mode, including 3, inflates a layout
 * and passes it to NativeAdBinder.populate. On failure, modes 1 and 3 empty frAds while mode 0
 * does nothing.
 */
package app.ads.language

import app.binder.NativeAdBinder
import android.view.LayoutInflater
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.galtevik.qrscanner.barcodescanner.reader.R
import com.galtevik.qrscanner.barcodescanner.reader.ui.language.LanguageActivity

class LanguageNativeAdCallback(
    val activity: LanguageActivity,
    val mode: Int,
) : NativeCallback() {

    override fun onNativeAdLoaded(ad: NativeAd) {
        when (mode) {
            MODE_DEFAULT -> {
                // A destroyed or finishing activity gets no ad, so displayNativeAd is never called
                // on a screen that is going away.
                if (!activity.isDestroyed && !activity.isFinishing) {
                    activity.runOnUiThread { activity.displayNativeAd(ad) }
                }
            }

            MODE_SHOW -> {
                try {
                    val nativeAdView: NativeAdView = if (Admob.getInstance().isLoadFullAds) {
                        LayoutInflater.from(activity)
                            .inflate(R.layout.ads_native_btn_top, null) as NativeAdView
                    } else {
                        LayoutInflater.from(activity)
                            .inflate(R.layout.ads_native_btn_bot, null) as NativeAdView
                    }
                    // Clearing first keeps exactly one ad view in frAds, so a second load replaces
                    // the first instead of stacking on it.
                    activity.binding.frAds.removeAllViews()
                    activity.binding.frAds.addView(nativeAdView)
                    Admob.getInstance().pushAdsToViewCustom(ad, nativeAdView)
                } catch (e: Exception) {
                    // Any failure, such as a layout whose root is not a NativeAdView, is printed
                    // and swallowed, leaving frAds as it was after the last step that succeeded.
                    e.printStackTrace()
                }
            }

            MODE_SHOW_WITH_BOTTOM_CTA -> {
                try {
                    // Only the full-ads branch casts at inflation; the other result is cast in the
                    // pushAdsToViewCustom call, after it is already inside frAds.
                    val nativeAdView = LayoutInflater.from(activity).run {
                        if (Admob.getInstance().isLoadFullAds) {
                            LayoutInflater.from(activity).inflate(R.layout.ads_native_btn_bot1, null) as NativeAdView
                        } else {
                            inflate(R.layout.ads_native_btn_bot, null)
                        }
                    }
                    activity.binding.frAds.removeAllViews()
                    activity.binding.frAds.addView(nativeAdView)
                    Admob.getInstance().pushAdsToViewCustom(ad, nativeAdView as NativeAdView)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            else -> {
                // This branch handles mode 3 and unknown values and has no try, so an inflation or
                // cast error here propagates to the caller.
                super.onNativeAdLoaded(ad)
                val nativeAdView: NativeAdView = if (Admob.getInstance().isLoadFullAds) {
                    LayoutInflater.from(activity)
                        .inflate(R.layout.ads_native_btn_top, null) as NativeAdView
                } else {
                    LayoutInflater.from(activity)
                        .inflate(R.layout.ads_native_btn_bot, null) as NativeAdView
                }
                activity.binding.frAds.removeAllViews()
                NativeAdBinder.populate(activity.binding.frAds, nativeAdView, ad, nativeAdView)
            }
        }
    }

    override fun onAdFailedToLoad() {
        when (mode) {
            MODE_DEFAULT -> {}
            MODE_SHOW -> {
                activity.binding.frAds.removeAllViews()
            }

            MODE_HIDE -> activity.binding.frAds.removeAllViews()
            else -> super.onAdFailedToLoad()
        }
    }

    private companion object {
        private const val MODE_DEFAULT = 0
        private const val MODE_SHOW = 1
        private const val MODE_SHOW_WITH_BOTTOM_CTA = 2
        private const val MODE_HIDE = 3
    }
}
