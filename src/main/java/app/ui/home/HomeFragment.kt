/*
 * Drives the home screen. It inflates one of two layouts and wires the scan, create, history and
 * menu buttons to HomeClickListener instances wrapped in SafeClickListener. Each tag is routed to
 * HistoryActivity or CodeGenerationActivity through result launchers, or to ScanQrCodeFragment
 * after a camera permission check. Alongside this it manages the banner area and the native slot
 * fr_ads, gated by isLoadFullAds, AppState flags, ad-free state, network and consent.
 * onViewCreated wires the buttons and starts ad loads, then onStart settles include's visibility,
 * and onResume re-enables app-resume ads for MainActivity.
 */
package app.ui.home

import app.ads.AdHelper
import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import app.ads.AppState
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import app.coderesult.NativeAdLoadCallback
import app.permission.PermissionSheetFragment
import app.qr.AdLoadCallback
import app.scanner.ui.ScanQrCodeFragment
import app.util.CommonUtils
import rating.dialog.BaseBindingFragment
import listeners.SafeClickListener
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.banner.BannerPlugin
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.ConsentHelper
import com.galtevik.qrscanner.barcodescanner.reader.R
import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.CodeGenerationActivity
import com.galtevik.qrscanner.barcodescanner.reader.ui.history.HistoryActivity
import com.galtevik.qrscanner.barcodescanner.reader.ui.main.MainActivity
import androidx.core.content.ContextCompat
import app.ui.binding.FragmentHome1Binding
import app.ui.binding.FragmentHomeBinding
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class HomeFragment : BaseBindingFragment<ViewBinding>() {

    /**
     * The three tags are matched by string equality in navigate; any other string makes navigate
     * do nothing.
     */
    val historyTag = "history"

    val scanTag = "scan"

    val createTag = "create"

    /**
     * Launchers are registered while fields initialize, which meets AndroidX's rule that
     * registerForActivityResult be called before the fragment is created; the second
     * HomeResultCallback argument is the only difference between the two.
     */
    val codeGenerationLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), HomeResultCallback(this, 0))

    val historyLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), HomeResultCallback(this, 1))

    /**
     * AppState.useFragmentHome selects which of the two home layouts is inflated. Both must contain the ids looked
     * up below.
     */
    override fun createBinding(): ViewBinding =
        if (AppState.useFragmentHome) {
            // The cast to the generated binding class throws if the inflated binding is of a
            // different type.
            DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.fragment_home, null, false) as FragmentHomeBinding
        } else {
            DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.fragment_home_1, null, false) as FragmentHome1Binding
        }

    /**
     * Example: with full ads off, only include is hidden and fr_banner is left as it is; with full
     * ads on, not ad-free and bannerAll false, fr_banner is shown and include is hidden.
     */
    fun loadBannerAd() {
        // The banner frame is made visible whenever full ads are on and the user is not ad-free,
        // even if AppState.bannerAll then hides include.
        if (Admob.getInstance().isLoadFullAds && !(activity as MainActivity).isAdFree()) {
            getBinding().root.findViewById<View>(R.id.fr_banner).visibility = View.VISIBLE
            // Of these three conditions only AppState.bannerAll can be false here, since the other
            // two were already checked on entering the outer block.
            if (AppState.bannerAll && Admob.getInstance().isLoadFullAds && !(activity as MainActivity).isAdFree()) {
                val config = BannerPlugin.Config()
                val remoteConfig = FirebaseRemoteConfig.getInstance()
                val context = requireContext()
                val bannerAdUnit = R.string.banner_all
                config.defaultAdUnitId = AdHelper.getAdUnitId(remoteConfig, context, bannerAdUnit)
                config.defaultBannerType = BannerPlugin.BannerType.Adaptive
                val fetchIntervalKey = "cb_fetch_interval"
                // The one remote value, narrowed from Long to Int, sets both
                // defaultCBFetchIntervalSec and defaultRefreshRateSec.
                val cbFetchIntervalSec = FirebaseRemoteConfig.getInstance().getLong(fetchIntervalKey).toInt()
                config.defaultCBFetchIntervalSec = cbFetchIntervalSec
                config.defaultRefreshRateSec = cbFetchIntervalSec
                // Both containers are looked up in the activity's view tree rather than this
                // fragment's binding, so the first views with those ids in the activity are used.
                Admob.getInstance().loadBannerPlugin(
                    requireActivity(),
                    requireActivity().findViewById<ViewGroup>(R.id.fr_banner),
                    requireActivity().findViewById<ViewGroup>(R.id.include),
                    config,
                )
                // Returning here leaves include at whatever visibility the lifecycle methods set.
                return
            }
            getBinding().root.findViewById<View>(R.id.include).visibility = View.GONE
            return
        }
        getBinding().root.findViewById<View>(R.id.include).visibility = View.GONE
    }

    fun loadNativeAd() {
        if (Admob.getInstance().isLoadFullAds) {
            try {
                val adView = if (Admob.getInstance().isLoadFullAds) {
                    LayoutInflater.from(requireContext())
                        .inflate(R.layout.ads_native_small_btn_bot_full_ads, null)
                } else {
                    LayoutInflater.from(requireContext())
                        .inflate(R.layout.ads_native_small_btn_bot, null)
                }
                // If the layout root is not a NativeAdView this cast throws, and the outer catch
                // empties fr_ads.
                val nativeAdView = adView as NativeAdView
                // A detached fragment returns here before any ad request or change to fr_ads.
                if (!isAdded) {
                    return
                }
                if (AppState.nativeHome) {
                    val admob = Admob.getInstance()
                    val activity = requireActivity()
                    val remoteConfig = FirebaseRemoteConfig.getInstance()
                    val context = requireContext()
                    val nativeAdUnit = R.string.native_home
                    // The inflated view is not attached here; it is passed to NativeAdLoadCallback
                    // together with this fragment.
                    admob.loadNativeAdWithAutoReloadWhenClick(
                        activity,
                        AdHelper.getAdUnitId(remoteConfig, context, nativeAdUnit),
                        NativeAdLoadCallback(3, this, nativeAdView),
                    )
                    return
                }
                // When AppState.nativeHome is false no native ad is requested, and fr_ads is hidden and emptied.
                val frameLayout = getBinding().root.findViewById<View>(R.id.fr_ads)
                try {
                    frameLayout.visibility = View.INVISIBLE
                } catch (e: Exception) {
                    frameLayout.visibility = View.GONE
                }
                getBinding().root.findViewById<FrameLayout>(R.id.fr_ads).removeAllViews()
            } catch (e: Exception) {
                e.printStackTrace()
                getBinding().root.findViewById<FrameLayout>(R.id.fr_ads).removeAllViews()
            }
            return
        }
        // With full ads off, fr_ads is only emptied; its visibility is not changed.
        getBinding().root.findViewById<FrameLayout>(R.id.fr_ads).removeAllViews()
    }

    fun navigate(tag: String) {
        // Returning while detached keeps requireContext below from throwing.
        if (!isAdded) {
            return
        }
        if (tag == historyTag) {
            val launcher = historyLauncher
            launcher.launch(Intent(requireContext(), HistoryActivity::class.java))

        } else if (tag == scanTag) {
            val context = requireContext()
            // Without camera permission the bottom sheet is shown and the scanner is not opened.
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                val sheet = PermissionSheetFragment()
                sheet.show(getParentFragmentManager(), sheet.getTag())
                sheet.setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomAlertBottomSheet)
                return
            }
            val fragmentManager = getParentFragmentManager()
            val transaction = fragmentManager.beginTransaction()
            val scanQrCodeFragment = ScanQrCodeFragment()
            // replace removes whatever fragment is in fragment_container; no back stack entry is
            // added, so Back will not bring that fragment back through the stack.
            transaction.replace(R.id.fragment_container, scanQrCodeFragment)
            transaction.commit()

        } else if (tag == createTag) {
            val launcher = codeGenerationLauncher
            launcher.launch(Intent(requireContext(), CodeGenerationActivity::class.java))

        }
    }

    /**
     * Falls back to plain navigation if CommonUtils.isNetworkAvailable, AppState.interHome or CommonUtils.canShowInterReady is false.
     * Otherwise tag is handed to ShowInterCallback.
     */
    fun showInterstitialThenNavigate(tag: String) {
        val context = requireContext()
        if (!CommonUtils.isNetworkAvailable(context) ||
            !AppState.interHome ||
            !CommonUtils.canShowInterReady()
        ) {
            navigate(tag)

        } else {
            val activity = requireActivity()
            val remoteConfig = FirebaseRemoteConfig.getInstance()
            // hostActivity is the same activity as activity; one is used for the ad unit lookup
            // and the other for showing the ad.
            val hostActivity = requireActivity()
            val interAdUnit = R.string.inter_home
            val adUnitId = AdHelper.getAdUnitId(remoteConfig, hostActivity, interAdUnit)
            // interHome is already known to be true at this point, so flag equals isLoadFullAds.
            val flag = AppState.interHome && Admob.getInstance().isLoadFullAds
            val callback = ShowInterCallback(0, this, tag)
            CommonUtils.showInterOrRun(activity, adUnitId, flag, callback)

        }
    }

    override fun onResume() {
        super.onResume()
        // The cast requires a MainActivity host; exitDialogEnabled is set to true on every resume.
        AppOpenManager.getInstance().enableAppResumeWithActivity(MainActivity::class.java)
        (activity as MainActivity).exitDialogEnabled = true
    }

    override fun onStart() {
        super.onStart()
        val context = requireActivity()
        // Runs after onViewCreated, so it overrides the visibility set there. Example: online,
        // full ads on, consent obtainable, bannerAll true and not ad-free gives VISIBLE; any
        // single failing condition gives GONE.
        if (!CommonUtils.isNetworkAvailable(context) ||
            !Admob.getInstance().isLoadFullAds ||
            !ConsentHelper.getInstance(requireContext()).canRequestAds() ||
            !AppState.bannerAll ||
            (activity as MainActivity).isAdFree()
        ) {
            getBinding().root.findViewById<View>(R.id.include).visibility = View.GONE
        } else {
            getBinding().root.findViewById<View>(R.id.include).visibility = View.VISIBLE
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        // This first setting depends only on isLoadFullAds; onStart refines it with network,
        // consent, bannerAll and ad-free checks.
        if (!Admob.getInstance().isLoadFullAds) {
            getBinding().root.findViewById<View>(R.id.include).visibility = View.GONE
        } else {
            getBinding().root.findViewById<View>(R.id.include).visibility = View.VISIBLE
        }
        // The codes 0 to 2 match HomeClickListener's scan, create and history constants; 3 for the
        // menu reaches its default branch.
        val scanAction = 0
        getBinding().root.findViewById<View>(R.id.LlBtnScan)
            .setOnClickListener(
                SafeClickListener(
                    HomeClickListener(this, scanAction),
                ),
            )
        val createAction = 1
        getBinding().root.findViewById<View>(R.id.rlbtnCodeGeneration)
            .setOnClickListener(
                SafeClickListener(
                    HomeClickListener(this, createAction),
                ),
            )
        val historyAction = 2
        getBinding().root.findViewById<View>(R.id.rlbtnHistory)
            .setOnClickListener(
                SafeClickListener(
                    HomeClickListener(this, historyAction),
                ),
            )
        val menuAction = 3
        getBinding().root.findViewById<View>(R.id.openMenu)
            .setOnClickListener(
                SafeClickListener(
                    HomeClickListener(this, menuAction),
                ),
            )
        val networkContext = requireContext()
        // Ad loading and the consent request happen only when CommonUtils.isNetworkAvailable returns true for the context.
        if (CommonUtils.isNetworkAvailable(networkContext)) {
            // loadNativeAd applies its own full-ads and nativeHome checks before requesting
            // anything.
            loadNativeAd()
            val adContext = requireContext()
            // The native_all request is made only while AppState.nativeAllAd is null.
            if (AppState.nativeAllAd == null) {
                Admob.getInstance().loadNativeAdWithAutoReloadWhenClick(
                    adContext,
                    AdHelper.getAdUnitId(FirebaseRemoteConfig.getInstance(), adContext, R.string.native_all),
                    AdLoadCallback(),
                )
            }
            // scanAction is still 0 here, and that value is what ConsentCallback receives.
            ConsentHelper.getInstance(requireContext()).obtainConsentAndShow(
                requireActivity(),
                ConsentCallback(this, scanAction),
            )
        }
    }
}
