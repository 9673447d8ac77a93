/*
 * Receives native ad results for several screens and writes them into that screen's ad frame. On
 * load, a branch picked by kind casts target to its screen type, inflates a NativeAdView layout,
 * empties the frame and passes frame, view and ad to NativeAdBinder.populate. On failure the frame
 * is emptied, and some screens also hide their container or move their intro on; on click, two
 * kinds start a new load. Each branch casts target without a type check, so kind and target must
 * be passed as a matching pair. NativeFullFragment's adRequested flag is reset by both the load
 * and the failure path.
 */
package app.coderesult

import android.view.LayoutInflater
import android.view.View
import app.binder.NativeAdBinder
import app.ui.binding.ActivityUninstallBinding
import app.galdaro.NativeFullFragment
import app.ui.dialog.ExitDialog
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.galtevik.qrscanner.barcodescanner.reader.R
import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.CodeGenerationResultActivity
import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.SamplingActivity
import com.galtevik.qrscanner.barcodescanner.reader.ui.scanQRCode.ScanResultActivity
import com.galtevik.qrscanner.barcodescanner.reader.ui.uninstall.UninstallActivity

/**
 * Native ad callback shared by several screens: [kind] tells which host [target] is
 * and which ad frame gets filled or cleared. Any kind not listed is treated as
 * [UninstallActivity].
 */
class AdCallback(val target: Any, val kind: Int) : NativeCallback() {

    /**
     * Every branch inflates with a null parent and calls removeAllViews before populate, so the
     * frame ends up holding only the new ad view. For kinds 0, 1 and 2 the layout depends on
     * isLoadFullAds; kind 5 always uses the plain small layout and the fallback branch always uses
     * the full-ads one.
     */
    override fun onNativeAdLoaded(ad: NativeAd) {
        when (kind) {
            K_CGRA -> {
                // If target is of another type, this cast throws ClassCastException inside the ad
                // library's callback.
                val act = target as CodeGenerationResultActivity
                val lay = if (Admob.getInstance().isLoadFullAds) R.layout.ads_native_small_btn_bot_full_ads
                          else                                   R.layout.ads_native_small_btn_bot
                val v = LayoutInflater.from(act).inflate(lay, null) as NativeAdView
                act.binding.frAds.removeAllViews()
                NativeAdBinder.populate(act.binding.frAds, v, ad, v)
            }
            K_QR -> {
                val frag = target as QrCodeFragment
                // requireContext throws once a fragment is detached, so an ad that arrives after
                // the fragment is no longer added is dropped without touching its views.
                if (frag.isAdded) {
                    val lay = if (Admob.getInstance().isLoadFullAds) R.layout.ads_native_small_btn_bot_full_ads
                              else                                   R.layout.ads_native_small_btn_bot
                    val v = LayoutInflater.from(frag.requireContext()).inflate(lay, null) as NativeAdView
                    frag.binding.frAds.removeAllViews()
                    NativeAdBinder.populate(frag.binding.frAds, v, ad, v)
                }
            }
            K_SA -> {
                val act = target as SamplingActivity
                val lay = if (Admob.getInstance().isLoadFullAds) R.layout.ads_native_small_btn_bot_full_ads
                          else                                   R.layout.ads_native_small_btn_bot
                val v = LayoutInflater.from(act).inflate(lay, null) as NativeAdView
                act.binding.frAds.removeAllViews()
                NativeAdBinder.populate(act.binding.frAds, v, ad, v)
            }
            K_ED -> {
                val dlg = target as ExitDialog
                if (dlg.isAdded) {
                    // The dialog always gets custom_native_small_full_ads, with no isLoadFullAds
                    // check.
                    val v = LayoutInflater.from(dlg.requireContext()).inflate(R.layout.custom_native_small_full_ads, null) as NativeAdView
                    dlg.binding.adContainer.removeAllViews()
                    NativeAdBinder.populate(dlg.binding.adContainer, v, ad, v)
                }
            }
            K_NFF -> {
                val frag = target as NativeFullFragment
                if (frag.isAdded) {
                    // Here adRequested is reset only while the fragment is still added;
                    // onAdFailedToLoad resets it unconditionally.
                    frag.adRequested = false
                    val v = LayoutInflater.from(frag.requireActivity()).inflate(R.layout.custom_native_full, null) as NativeAdView
                    frag.binding.flGaldaRoAds.removeAllViews()
                    NativeAdBinder.populate(frag.binding.flGaldaRoAds, v, ad, v)
                }
            }
            K_SRA -> {
                val act = target as ScanResultActivity
                // Unlike kinds 0 to 2, there is no isLoadFullAds check, so this screen always gets
                // the plain layout.
                val v = LayoutInflater.from(act).inflate(R.layout.ads_native_small_btn_bot, null) as NativeAdView
                act.binding.frAds.removeAllViews()
                NativeAdBinder.populate(act.binding.frAds, v, ad, v)
            }
            else -> {
                // The binding is cast to ActivityUninstallBinding before frNativeAds can be
                // reached, both for the clear call and for the populate call.
                val act = target as UninstallActivity
                val v = LayoutInflater.from(act).inflate(R.layout.ads_native_small_btn_bot_full_ads, null) as NativeAdView
                (act.binding as ActivityUninstallBinding).frNativeAds.removeAllViews()
                NativeAdBinder.populate((act.binding as ActivityUninstallBinding).frNativeAds, v, ad, v)
            }
        }
    }

    /**
     * The failure branches only clear views and make no isAdded check, unlike the load path.
     * SamplingActivity also sets layoutAds to GONE, so its empty container takes no space.
     */
    override fun onAdFailedToLoad() {
        when (kind) {
            K_CGRA -> (target as CodeGenerationResultActivity).binding.frAds.removeAllViews()
            K_QR   -> (target as QrCodeFragment).binding.frAds.removeAllViews()
            K_SA   -> {
                val act = target as SamplingActivity
                act.binding.frAds.removeAllViews()
                act.binding.layoutAds.visibility = View.GONE
            }
            K_ED   -> (target as ExitDialog).binding.adContainer.removeAllViews()
            K_NFF  -> {
                val frag = target as NativeFullFragment
                frag.adRequested = false
                frag.binding.flGaldaRoAds.removeAllViews()
                // Sets page to currentPage + 1, for example 2 becomes 3, so the intro advances
                // instead of staying on an empty ad frame.
                frag.getIntroState().page.setValue(frag.getIntroState().currentPage + 1)
            }
            K_SRA  -> (target as ScanResultActivity).binding.frAds.removeAllViews()
            else   -> ((target as UninstallActivity).binding as ActivityUninstallBinding).frNativeAds.removeAllViews()
        }
    }

    /**
     * Kind 4 reloads without calling super; kind 6 calls super and then reloads; every other kind,
     * including unknown numbers, only calls super. This is the one method where kind 6 has its own
     * branch instead of falling into else.
     */
    override fun onAdClick() {
        when (kind) {
            K_NFF  -> (target as NativeFullFragment).loadNativeAd()
            K_UA   -> {
                super.onAdClick()
                (target as UninstallActivity).loadNativeAd()
            }
            else   -> super.onAdClick()
        }
    }

    /**
     * These constants are private, so callers pass the raw number, as QrCodeFragment does with 1
     * for K_QR. Adding a screen needs a new value and a branch in all three callback methods.
     */
    companion object {
        private const val K_CGRA = 0  // CodeGenerationResultActivity
        private const val K_QR   = 1  // QrCodeFragment
        private const val K_SA   = 2  // SamplingActivity
        private const val K_ED   = 3  // ExitDialog
        private const val K_NFF  = 4  // NativeFullFragment
        private const val K_SRA  = 5  // ScanResultActivity
        private const val K_UA   = 6  // UninstallActivity
    }
}
