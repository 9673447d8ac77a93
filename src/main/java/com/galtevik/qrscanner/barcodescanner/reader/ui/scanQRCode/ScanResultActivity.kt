/*
 * Shows one scanned code. It reads the text, format name and scan time from the launching intent,
 * classifies the content, draws a fresh barcode image, and uses the detected type to choose the
 * type caption and the label and icon of a single action button. It also fills frAds with a small
 * native ad: it uses the shared cached ad when one exists, requests a new one otherwise, and
 * reloads it on resume after a pause. Clicks go to ScanResultActionListener instances keyed by
 * small integers, and a ListActionHandler sits in shared app state while this screen lives. The
 * Hilt component manager is built lazily, and injection is hooked in through a context-available
 * listener.
 */
package com.galtevik.qrscanner.barcodescanner.reader.ui.scanQRCode

import app.ads.AdHelper
import app.binder.NativeAdBinder
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.ui.binding.ActivityScanResultBinding
import app.util.CommonUtils
import app.qr.QrUtilsKt.detectQrType
import app.qr.QrUtilsKt.formatContent
import app.qr.QrUtilsKt.generateBarcodeBitmap
import app.coderesult.ListActionHandler
import app.coderesult.ActivityInjector
import app.coderesult.MultiTaskRunner
import app.coderesult.AdCallback
import androidx.viewbinding.ViewBindings
import com.google.zxing.BarcodeFormat
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.ConsentHelper
import com.galtevik.qrscanner.barcodescanner.reader.R
import com.galtevik.qrscanner.barcodescanner.reader.ui.history.SearchHistoryActivity
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.scanner.ui.ScanResultActionListener
import rating.dialog.BaseActivity
import java.util.regex.Pattern

class ScanResultActivity :
    BaseActivity<ActivityScanResultBinding>(),
    GeneratedComponentManager<Any> {
    /**
     * Scan time in milliseconds, read from DATE_TIME in initViews; it is 0 when the extra is
     * absent.
     */
    var dateTime: Long = 0L
    /**
     * Display form of scanResult, produced by formatContent for the detected type and shown in
     * tvResult.
     */
    var resultText = ""
    /**
     * Type key that selects the branch in initViews: the result of detectQrType for QR_CODE,
     * otherwise the fixed value "BARCODE".
     */
    var resultType = ""
    /**
     * Raw scanned text from SCAN_RESULT. An empty value switches initViews to the hidden-result
     * layout.
     */
    var scanResult = ""

    /**
     * Set in onCreate only when the application is a generated component manager, and cleared in
     * onDestroy; it stays null otherwise, so the clear call is skipped.
     */
    var savedStateHandleHolder: SavedStateHandleHolder? = null
    /**
     * Volatile so that the unlocked first check in getComponentManager sees a manager written
     * under the lock by another thread.
     */
    @Volatile
    var currentComponentManager: ActivityComponentManager? = null
    val componentManagerLock = Any()
    /**
     * JvmField exposes this as a plain field, so code outside Kotlin can read and set it directly.
     */
    @JvmField var injected = false

    companion object {
        const val DEFAULT_FLAG = 0

        /** The intent that shows one scanned code: its text, format name and scan time. */
        @JvmStatic
        fun newIntent(context: Context, text: String, format: String, dateTime: Long): Intent =
            Intent(context, ScanResultActivity::class.java)
                .putExtra("SCAN_RESULT", text)
                .putExtra("BARCODE_FORMAT", format)
                .putExtra("DATE_TIME", dateTime)
    }

    /**
     * Hands back whatever the lazily built ActivityComponentManager produces; the first call here
     * creates that manager.
     */
    override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    /**
     * Wraps the default factory through Hilt's DefaultViewModelFactories, so view models requested
     * from this activity go through it.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Double-checked locking: the outer check avoids taking the lock once the manager exists, and
     * the inner check stops two threads that both saw null from building two managers.
     */
    fun getComponentManager(): ActivityComponentManager {
        if (currentComponentManager == null) {
            synchronized(componentManagerLock) {
                if (currentComponentManager == null) {
                    currentComponentManager = ActivityComponentManager(this)
                }
            }
        }
        return currentComponentManager!!
    }

    init {
        // Context-available listeners are dispatched from ComponentActivity.onCreate, so this runs
        // inside super.onCreate, before the rest of this class's onCreate.
        addOnContextAvailableListener(
            ActivityInjector(
                this,
                13,
            ),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The saved-state holder is fetched only under a generated-component application. When the
        // holder reports itself invalid, it is given this activity's default creation extras
        // before any view model reads them.
        if (application is GeneratedComponentManager<*>) {
            val holder = getComponentManager().savedStateHandleHolder
            savedStateHandleHolder = holder
            if (holder.isInvalid) {
                holder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        savedStateHandleHolder?.clear()
        // The shared listener is cleared only when it still targets this instance. If a newer
        // screen has already replaced it, that screen's listener stays in place.
        if ((app.ads.AppState.nativeClickListener as? ListActionHandler)?.target === this) app.ads.AppState.nativeClickListener = null
    }

    override fun initViews() {
        // The ad is requested only when consent allows ads, a network is available and the
        // nativeScanResult flag is on. Otherwise the frame is hidden, and onResume's reload check
        // then skips it.
        if (ConsentHelper.getInstance(this@ScanResultActivity).canRequestAds() && CommonUtils.isNetworkAvailable(this) && app.ads.AppState.nativeScanResult) {
            loadNativeAd()
        }else{
            binding.frAds.visibility = View.GONE
        }
        // Published in shared app state; onDestroy removes it again if it still points here.
        app.ads.AppState.nativeClickListener = ListActionHandler(this, 7)
        intent.apply {
            scanResult = getStringExtra("SCAN_RESULT") ?: ""
            var strBarcodeFormat = getStringExtra("BARCODE_FORMAT") ?: ""
            // SHOW_HIS true hides the history button. A missing extra defaults to false, which
            // shows it.
            var show = getBooleanExtra("SHOW_HIS",false)
            if (show){
                binding.imgHistory.visibility = View.GONE
            }else{
                binding.imgHistory.visibility = View.VISIBLE
            }
            dateTime = getLongExtra("DATE_TIME", 0)
            if (scanResult != ""){
                binding.llAction.visibility = View.VISIBLE
                // Only the format name "QR_CODE" is classified further. Every other format, such
                // as EAN_13, becomes "BARCODE" and shows the Product caption with no action
                // button.
                resultType = if (strBarcodeFormat == "QR_CODE") {
                    detectQrType(scanResult)
                } else "BARCODE"
                // The same raw text is formatted for display here and then encoded again below.
                // The image is therefore rebuilt from scanResult, not from the formatted
                // resultText.
                resultText = formatContent(scanResult, resultType)
                binding.tvResult.text = resultText
                // The format name is turned into a ZXing BarcodeFormat by enum name, and the code
                // is drawn black on white.
                val bitmap = generateBarcodeBitmap(scanResult, BarcodeFormat.valueOf(strBarcodeFormat), "#000000", "#FFFFFF")
                binding.imgQrCode.setImageBitmap(bitmap)
                binding.tvDateTime.text = app.qr.QrUtilsKt.formatDate(dateTime, "dd/MM/yyyy HH:mm")
                // Each branch below sets tvResultType. The llAction visibility set above holds
                // unless a branch hides it, so a type key with no branch keeps the layout's
                // default caption and a visible action button.
                binding.tvResultType.visibility = View.VISIBLE
                when (resultType) {
                    "BARCODE" -> {
                        // Plain barcodes and plain text have no follow-up action, so the action
                        // row is hidden.
                        binding.tvResultType.text = getString(R.string.Product)
                        binding.llAction.visibility = View.GONE
                    }
                    "TEXT" -> {
                        binding.tvResultType.text = getString(R.string.Text)
                        binding.llAction.visibility = View.GONE
                    }

                    "LOCATION" -> {
                        binding.tvResultType.text = getString(R.string.Map)
                        binding.tvAction.text = getString(R.string.Map)
                        binding.imgAction.setImageResource(R.drawable.iv_map)
                    }

                    "SMS" -> {
                        binding.tvResultType.text = getString(R.string.SMS)
                        binding.tvAction.text = getString(R.string.message)
                        binding.imgAction.setImageResource(R.drawable.iv_sms)
                    }

                    "WEB" -> {
                        binding.tvResultType.text = getString(R.string.Link_web)
                        binding.tvAction.text = getString(R.string.Open)
                        binding.imgAction.setImageResource(R.drawable.iv_open_link)
                    }

                    "WIFI" -> {
                        binding.tvResultType.text = getString(R.string.Wifi)
                        binding.tvAction.text = getString(R.string.Connect)
                        binding.imgAction.setImageResource(R.drawable.iv_wifi)
                    }

                    "EMAIL" -> {
                        binding.tvResultType.text = getString(R.string.Email)
                        binding.tvAction.text = getString(R.string.Send_email)
                        binding.imgAction.setImageResource(R.drawable.iv_email)
                    }

                    "CONTACT" -> {
                        binding.tvResultType.text = getString(R.string.Contact)
                        binding.tvAction.text = getString(R.string.Call)
                        binding.imgAction.setImageResource(R.drawable.iv_call)
                    }

                    "EVENT" -> {
                        binding.tvResultType.text = getString(R.string.Calendar)
                        binding.tvAction.text = getString(R.string.Add_calendar)
                        binding.imgAction.setImageResource(R.drawable.iv_event)
                    }

                    "WHATSAPP" -> {
                        binding.tvResultType.text = getString(R.string.Whatsapp)
                        binding.tvAction.text = getString(R.string.Open)
                        binding.imgAction.setImageResource(R.drawable.logo_whatsapp)
                    }

                    "INSTAGRAM" -> {
                        binding.tvResultType.text = getString(R.string.Instagram)
                        binding.tvAction.text = getString(R.string.Open)
                        binding.imgAction.setImageResource(R.drawable.logo_instagram)
                    }

                    "FACEBOOK" -> {
                        binding.tvResultType.text = getString(R.string.Facebook)
                        binding.tvAction.text = getString(R.string.Open)
                        binding.imgAction.setImageResource(R.drawable.logo_facebook)
                    }

                    "YOUTUBE" -> {
                        // A YOUTUBE key is checked again against a stricter pattern: youtu.be or
                        // youtube.com followed by watch?v= or embed/ and an id. A link that fails
                        // the match gets the web-link caption, and the action label and icon keep
                        // their layout defaults.
                        val pattern =
                            Pattern.compile("(?:https?://)?(?:www\\.)?youtu(?:.be|be.com)/(watch\\?v=|embed/)([\\w-_]+)(.*)?")
                        val matcher = pattern.matcher(scanResult)

                        // matches requires the whole text to fit the pattern. For example, a
                        // youtube.com link that carries watch?v= followed by an id matches, while
                        // a channel page path does not.
                        if (matcher.matches()) {
                            binding.tvResultType.text = getString(R.string.Youtube)
                            binding.tvAction.text = getString(R.string.Open)
                            binding.imgAction.setImageResource(R.drawable.logo_youtube)
                        } else {
                            binding.tvResultType.text = getString(R.string.Link_web)
                        }
                    }

                    "VIBER" -> {
                        binding.tvResultType.text = getString(R.string.Viber)
                        binding.tvAction.text = getString(R.string.Open)
                        binding.imgAction.setImageResource(R.drawable.logo_viber)
                    }

                    "TELEGRAM" -> {
                        binding.tvResultType.text = getString(R.string.Telegram)
                        binding.tvAction.text = getString(R.string.Open)
                        binding.imgAction.setImageResource(R.drawable.logo_telegram)
                    }

                    "SPOTIFY" -> {
                        binding.tvResultType.text = getString(R.string.Spotify)
                        binding.tvAction.text = getString(R.string.Open)
                        binding.imgAction.setImageResource(R.drawable.logo_spotify)
                    }

                    "TIKTOK" -> {
                        binding.tvResultType.text = getString(R.string.Tiktok)
                        binding.tvAction.text = getString(R.string.Open)
                        binding.imgAction.setImageResource(R.drawable.logo_tiktok)
                    }

                    "X" -> {
                        binding.tvResultType.text = getString(R.string.X)
                        binding.tvAction.text = getString(R.string.Open)
                        binding.imgAction.setImageResource(R.drawable.logo_x)
                    }

                    "APPLICATION" -> {
                        binding.tvResultType.text = getString(R.string.Application)
                        binding.tvAction.text = getString(R.string.Open)
                        binding.imgAction.setImageResource(R.drawable.iv_open_link)
                    }
                }
            }else{
                // With no scanned text, the caption, result text and action row are all hidden.
                // The image, date and other views are left as the layout defines them.
                binding.tvResultType.visibility = View.GONE
                binding.tvResult.visibility = View.GONE
                binding.llAction.visibility = View.GONE
            }

        }
        // Listener codes: 0 back, 1 action, 2 copy, 3 share, 4 history. The listener decides what
        // each code does.
        binding.imgBack.setOnClickListener(ScanResultActionListener(this, 0))
        binding.llAction.setOnClickListener(ScanResultActionListener(this, 1))
        binding.llCopy.setOnClickListener(ScanResultActionListener(this, 2))
        binding.llShare.setOnClickListener(ScanResultActionListener(this, 3))
        binding.imgHistory.setOnClickListener(ScanResultActionListener(this, 4))
    }

    // Looks up each required child in turn; missingId holds the id reported when one is absent.
    override fun inflateBinding(inflater: LayoutInflater): ActivityScanResultBinding {
        val view = inflater.inflate(R.layout.activity_scan_result, null, false)
        // Starts at the first id checked, so a missing fr_ads is reported even though no lookup
        // has yet returned.
        var missingId = R.id.fr_ads
        run {
            val frAds = ViewBindings.findChildViewById<View>(view, R.id.fr_ads) as FrameLayout? ?: return@run
            missingId = R.id.imgAction
            val imgAction = ViewBindings.findChildViewById<View>(view, R.id.imgAction) as ImageView? ?: return@run
            missingId = R.id.imgBack
            val imgBack = ViewBindings.findChildViewById<View>(view, R.id.imgBack) as ImageView? ?: return@run
            missingId = R.id.imgHistory
            val imgHistory = ViewBindings.findChildViewById<View>(view, R.id.imgHistory) as ImageView? ?: return@run
            missingId = R.id.imgQrCode
            val imgQrCode = ViewBindings.findChildViewById<View>(view, R.id.imgQrCode) as ImageView? ?: return@run
            missingId = R.id.layoutAds
            val layoutAds = ViewBindings.findChildViewById<View>(view, R.id.layoutAds) as RelativeLayout? ?: return@run
            missingId = R.id.layoutHeader
            // layoutHeader must exist but is not passed to the binding; the lookup only enforces
            // its presence.
            ViewBindings.findChildViewById<View>(view, R.id.layoutHeader) as ConstraintLayout? ?: return@run
            missingId = R.id.llAction
            val llAction = ViewBindings.findChildViewById<View>(view, R.id.llAction) as LinearLayout? ?: return@run
            missingId = R.id.llCopy
            val llCopy = ViewBindings.findChildViewById<View>(view, R.id.llCopy) as LinearLayout? ?: return@run
            missingId = R.id.llShare
            val llShare = ViewBindings.findChildViewById<View>(view, R.id.llShare) as LinearLayout? ?: return@run
            missingId = R.id.tvAction
            val tvAction = ViewBindings.findChildViewById<View>(view, R.id.tvAction) as TextView? ?: return@run
            missingId = R.id.tvDateTime
            val tvDateTime = ViewBindings.findChildViewById<View>(view, R.id.tvDateTime) as TextView? ?: return@run
            missingId = R.id.tvResult
            val tvResult = ViewBindings.findChildViewById<View>(view, R.id.tvResult) as TextView? ?: return@run
            missingId = R.id.tvResultType
            val tvResultType = ViewBindings.findChildViewById<View>(view, R.id.tvResultType) as TextView? ?: return@run
            // Reached only when every lookup succeeded. Any null result leaves the run block early
            // and falls through to the throw below.
            return ActivityScanResultBinding(
                view as ConstraintLayout, frAds, imgAction, imgBack, imgHistory, imgQrCode,
                layoutAds, llAction, llCopy, llShare, tvAction, tvDateTime, tvResult, tvResultType
            )
        }
        // getResourceName returns the full package:type/entry form, so the message names the exact
        // missing id, for example one ending in id/imgBack.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }


    fun loadNativeAd() {
        // Uses a shared ad that is already loaded when one is cached; only a null cache leads to a
        // network request.
        val nativeAd: NativeAd? = app.ads.AppState.nativeAllAd
        if (nativeAd == null) {
            // The ad unit id is looked up through remote config with native_all as the resource
            // fallback key. Loading completes in AdCallback, tagged 5, and the ad reloads
            // automatically after a click.
            Admob.getInstance().loadNativeAdWithAutoReloadWhenClick(this@ScanResultActivity, AdHelper.getAdUnitId(FirebaseRemoteConfig.getInstance(), this, R.string.native_all), AdCallback(this, 5))
        } else {
            // The full-ads layout is chosen when Admob reports full ads are on; both layouts must
            // inflate to a NativeAdView, or the cast fails.
            val adView: NativeAdView = if (Admob.getInstance().isLoadFullAds()) {
                LayoutInflater.from(this@ScanResultActivity).inflate(R.layout.ads_native_small_btn_bot_full_ads, null) as NativeAdView
            } else {
                LayoutInflater.from(this@ScanResultActivity).inflate(R.layout.ads_native_small_btn_bot, null) as NativeAdView
            }

            // Clearing the frame first keeps a reload from stacking a second ad view on top of the
            // old one.
            binding.frAds.removeAllViews()
            NativeAdBinder.populate(binding.frAds, adView, nativeAd, adView)
        }
    }

    /**
     * Opens history either directly or behind an interstitial. The ad path is taken only when a
     * network is available, interScanHistory is on, an interstitial can be shown and ads are not
     * disabled. That path passes MultiTaskRunner, tagged 7, as the work to run after the ad.
     */
    fun openSearchHistory(){
        if (CommonUtils.isNetworkAvailable(this) && app.ads.AppState.interScanHistory){
            if (CommonUtils.canShowInterReady() && !app.ads.AppState.adsDisabled){
                CommonUtils.showInterOrRun(this,AdHelper.getAdUnitId(FirebaseRemoteConfig.getInstance(), this, R.string.inter_scan_history),app.ads.AppState.interScanHistory,MultiTaskRunner(this, 7))
            }else{
                // Interstitial not ready, or ads disabled: open history at once with an empty TYPE
                // filter.
                val intent = Intent(this, SearchHistoryActivity::class.java).apply {
                    putExtra("TYPE", "")
                }
                startActivity(intent)
            }
        }else{
            // No network, or interstitials for this screen turned off: the same direct launch with
            // an empty TYPE.
            val intent = Intent(this, SearchHistoryActivity::class.java).apply {
                putExtra("TYPE", "")
            }
            startActivity(intent)
        }
    }

    override fun onResume() {
        super.onResume()
        // Elapsed milliseconds since the last interstitial. For example, with lastInterTime 10,000
        // ms ago and interInterval 30,000, the check fails and app-open ads on resume are not
        // re-enabled here.
        val timeShowInterReady = System.currentTimeMillis() - app.ads.AppState.lastInterTime
        val timeToShowInterReady = app.ads.AppState.interInterval
        // The log prints the configured interval, not the elapsed time computed above.
        Log.d("qrdebug", "timeShowInterready:$timeToShowInterReady")
        if (timeShowInterReady > timeToShowInterReady) {
            // Re-enables app-open ads for this activity only after the interstitial interval has
            // passed, so they do not follow an interstitial too closely.
            AppOpenManager.getInstance().enableAppResumeWithActivity(ScanResultActivity::class.java)
        }
        // The flag is reset before reloading, so the ad is reloaded once per pause rather than on
        // every resume. A frame that initViews removed stays without an ad.
        if (paused && binding.frAds.visibility != View.GONE) {
            paused = false
            loadNativeAd()
        }
        // Runs on every resume, whether or not an ad was reloaded.
        binding.layoutAds.visibility = View.VISIBLE
    }
}
