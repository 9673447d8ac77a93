/*
 * Fills or clears a native ad slot on one of several screens when an Admob native load finishes,
 * and the constructor's kind number decides how owner and extra are cast. Kind 0 is
 * BarcodeFragment with a Context. Kinds 1 and 2 are a HistoryAdapter whose host is
 * GeneratedHistoryFragment or HistoryFragment, with a FragmentItemHolder or ScannedItemHolder.
 * Kind 3 is HomeFragment with an already inflated NativeAdView, kind 4 is PermissionSheetFragment
 * with a Context, and any other number is StoragePermissionDialog with a Context. On success the
 * target frAds is emptied and one NativeAdView is added before pushAdsToViewCustom binds the ad to
 * it; on failure the slot is emptied.
 */
package app.coderesult

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.view.isVisible
import app.history.GeneratedHistoryFragment
import app.history.HistoryFragment
import app.history.adapter.FragmentItemHolder
import app.history.adapter.HistoryAdapter
import app.history.adapter.ScannedItemHolder
import app.permission.PermissionSheetFragment
import app.permission.StoragePermissionDialog
import app.ui.home.HomeFragment
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.galtevik.qrscanner.barcodescanner.reader.R

/**
 * Native ad callback shared by several screens; [kind] selects which screen
 * [owner] and [extra] belong to.
 */
class NativeAdLoadCallback(
    val kind: Int,
    val owner: Any?,
    val extra: Any?,
) : NativeCallback() {

    /**
     * Builds the kind 4 callback, putting the fragment in owner and the Context in extra, as both
     * kind 4 branches expect.
     */
    constructor(context: Context, fragment: PermissionSheetFragment) :
        this(4, fragment, context)

    override fun onAdFailedToLoad() {
        // An owner or extra of the wrong type for the kind throws ClassCastException. Only kinds 1
        // and 2, which serve list rows, also hide layoutAds; the other kinds only remove the ad
        // views.
        when (kind) {
            0 -> (owner as BarcodeFragment).binding.frAds.removeAllViews()
            1 -> {
                // List-row kinds read the holder from extra and do not use owner when a load
                // fails.
                val holder = extra as FragmentItemHolder
                holder.binding.frAds.removeAllViews()
                holder.binding.layoutAds.isVisible = false
            }
            2 -> {
                val holder = extra as ScannedItemHolder
                holder.binding.frAds.removeAllViews()
                holder.binding.layoutAds.isVisible = false
                Log.d("linhd", "4")
            }
            3 -> (owner as HomeFragment).binding.root.findViewById<FrameLayout>(R.id.fr_ads)
                .removeAllViews()
            4 -> (owner as PermissionSheetFragment).binding.frAds.removeAllViews()
            else -> (owner as StoragePermissionDialog).binding.frAds.removeAllViews()
        }
    }

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        when (kind) {
            0 -> {
                val action = owner as BarcodeFragment
                // When the fragment is no longer added, the loaded ad is not shown anywhere.
                if (action.isAdded) {
                    val context = extra as Context
                    // Both layouts are cast to NativeAdView, so each must have a NativeAdView as
                    // its root. The full-ads layout is chosen whenever isLoadFullAds is true.
                    val nativeAdView: NativeAdView = if (Admob.getInstance().isLoadFullAds) {
                        LayoutInflater.from(context)
                            .inflate(R.layout.ads_native_small_btn_bot_full_ads, null) as NativeAdView
                    } else {
                        LayoutInflater.from(context)
                            .inflate(R.layout.ads_native_small_btn_bot, null) as NativeAdView
                    }
                    action.binding.frAds.removeAllViews()
                    action.binding.frAds.addView(nativeAdView)
                    Admob.getInstance().pushAdsToViewCustom(nativeAd, nativeAdView)
                }
            }

            1 -> {
                // The load can finish after the host fragment has detached; the ad is then
                // dropped, since requireContext would throw.
                if (((owner as HistoryAdapter).host as GeneratedHistoryFragment).isAdded) {
                    val nativeAdView: NativeAdView = if (Admob.getInstance().isLoadFullAds) {
                        LayoutInflater.from(((owner as HistoryAdapter).host as GeneratedHistoryFragment).requireContext())
                            .inflate(R.layout.ads_native_small_btn_bot_full_ads, null) as NativeAdView
                    } else {
                        LayoutInflater.from(((owner as HistoryAdapter).host as GeneratedHistoryFragment).requireContext())
                            .inflate(R.layout.ads_native_small_btn_bot, null) as NativeAdView
                    }
                    val holder = extra as FragmentItemHolder
                    holder.binding.frAds.removeAllViews()
                    holder.binding.frAds.addView(nativeAdView)
                    Admob.getInstance().pushAdsToViewCustom(nativeAd, nativeAdView)
                }
            }

            2 -> {
                // Works like kind 1, but for HistoryFragment and ScannedItemHolder. The isAdded
                // check comes before the requireContext calls, which throw on a detached fragment.
                if (((owner as HistoryAdapter).host as HistoryFragment).isAdded) {
                    val nativeAdView: NativeAdView = if (Admob.getInstance().isLoadFullAds) {
                        LayoutInflater.from(((owner as HistoryAdapter).host as HistoryFragment).requireContext())
                            .inflate(R.layout.ads_native_small_btn_bot_full_ads, null) as NativeAdView
                    } else {
                        LayoutInflater.from(((owner as HistoryAdapter).host as HistoryFragment).requireContext())
                                .inflate(R.layout.ads_native_small_btn_bot, null) as NativeAdView
                    }
                    val holder = extra as ScannedItemHolder
                    holder.binding.frAds.removeAllViews()
                    holder.binding.frAds.addView(nativeAdView)
                    Admob.getInstance().pushAdsToViewCustom(nativeAd, nativeAdView)
                    Log.d("linhd", "3")
                }
            }

            3 -> {
                // The ad view was inflated up front; it only has to be attached here.
                val action = owner as HomeFragment
                // The slot is looked up by id in the root rather than through a binding field, and
                // it is emptied first so one ad view remains.
                action.binding.root.findViewById<FrameLayout>(R.id.fr_ads).removeAllViews()
                val layout = action.binding.root.findViewById<FrameLayout>(R.id.fr_ads)
                val nativeAdView = extra as NativeAdView
                layout.addView(nativeAdView)
                Admob.getInstance().pushAdsToViewCustom(nativeAd, nativeAdView)
            }

            // Kind 4 attaches the ad with no isAdded check and inflates from the Context given to
            // the secondary constructor.
            4 -> {
                val parent = extra as Context
                val nativeAdView: NativeAdView = if (Admob.getInstance().isLoadFullAds) {
                    LayoutInflater.from(parent)
                        .inflate(R.layout.ads_native_small_btn_bot_full_ads, null) as NativeAdView
                } else {
                    LayoutInflater.from(parent)
                        .inflate(R.layout.ads_native_small_btn_bot, null) as NativeAdView
                }
                val action = owner as PermissionSheetFragment
                action.binding.frAds.removeAllViews()
                action.binding.frAds.addView(nativeAdView)
                Admob.getInstance().pushAdsToViewCustom(nativeAd, nativeAdView)
            }

            else -> {
                // Every kind not listed above lands here, including 5 and any negative number, so
                // owner must be a StoragePermissionDialog.
                val action = owner as StoragePermissionDialog
                if (action.isAdded) {
                    val nativeAdView: NativeAdView = if (Admob.getInstance().isLoadFullAds) {
                        LayoutInflater.from(extra as Context)
                            .inflate(R.layout.ads_native_small_btn_bot_full_ads, null) as NativeAdView
                    } else {
                        LayoutInflater.from(extra as Context)
                            .inflate(R.layout.ads_native_small_btn_bot, null) as NativeAdView
                    }
                    action.binding.frAds.removeAllViews()
                    action.binding.frAds.addView(nativeAdView)
                    Admob.getInstance().pushAdsToViewCustom(nativeAd, nativeAdView)
                }
            }
        }
    }
}
