/*
 * Shows one stored code record on a screen built by hand-checked inflation. It loads the record
 * named by the "id" extra through QrInfoViewModel and wires each button to a ResultActionListener
 * chosen by a small action number. captureQrCode renders the rlQrCodeImage panel into
 * qrCodeImageBitmap, and saveQrCodeImage writes that bitmap as a PNG, so prepareFile calls them in
 * that order. Leaving the screen and opening SamplingActivity both pass through
 * CommonUtils.showInterOrRun when the network and the AppState flags allow it; otherwise they call
 * finishScreen or startSampling directly. The Hilt component manager is created lazily under a
 * lock and shared by injection and the view-model factory.
 */
package com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration

import app.ads.AdHelper
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.Environment
import app.ads.AppState
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.createBitmap
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import rating.dialog.BaseActivity
import app.coderesult.ActivityAction
import app.coderesult.ActivityInjector
import app.coderesult.LogoPickerResultCallback
import app.coderesult.LambdaObserver
import app.coderesult.AdCallback
import app.coderesult.ResultActionListener
import app.coderesult.ResultFinisher
import com.galtevik.qrscanner.barcodescanner.reader.utils.LocaleHelper
import app.qr.QrUtilsKt
import app.coderesult.ResultObserver
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.AppOpenManager
import com.nlbn.ads.util.ConsentHelper
import com.galtevik.qrscanner.barcodescanner.reader.R
import com.galtevik.qrscanner.barcodescanner.reader.ui.scanQRCode.ScanResultActivity
import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import app.ui.binding.ActivityCodeGenerationResultBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.binder.NativeAdBinder
import app.qr.ChoiceData
import app.util.CommonUtils
import androidx.viewbinding.ViewBindings
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.io.File
import java.io.FileOutputStream
import java.util.Calendar

/**
 * Supplies its binding to BaseActivity through inflateBinding, and exposes a Hilt component
 * through getComponentManager so that injection and view-model creation use the same manager.
 */
class CodeGenerationResultActivity : BaseActivity<ActivityCodeGenerationResultBinding>(), GeneratedComponentManager<Any> {
    /**
     * Stays at -1 until initViews reads the "id" extra, whose default is also -1; the same value
     * is passed to the view model and to SamplingActivity.
     */
    @JvmField var qrId: Int = -1
    var resultText: String = ""
    val templateAnimationResId = R.drawable.animation1
    /**
     * Sent as the "selected_template" extra by startSampling; nothing in this class assigns it, so
     * it stays null unless something else sets it.
     */
    var currentIcon: Int? = null
    var showInter = false

    /**
     * This is only assigned by captureQrCode when the panel has a non-zero size. If
     * saveQrCodeImage runs before that, reading it throws UninitializedPropertyAccessException,
     * which that method's catch turns into "".
     */
    lateinit var qrCodeImageBitmap: Bitmap
    /**
     * When false, the next onResume skips the app-open re-enable and sets this back to true.
     */
    var resumeAppOpen = true
    val viewModel: QrInfoViewModel by viewModels()
    /**
     * This is registered as a field initializer so that registration happens before the activity
     * reaches STARTED, which registerForActivityResult requires.
     */
    val samplingActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), LogoPickerResultCallback(this, 0)
    )

    init {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), LogoPickerResultCallback(this, 1))
    }

    /**
     * Hilt's activity factory wraps the default one so that QrInfoViewModel, obtained through
     * viewModels(), can be created with injected dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    override fun generatedComponent(): Any {
        return getComponentManager().generatedComponent()
    }

    override fun inflateBinding(inflater: LayoutInflater): ActivityCodeGenerationResultBinding {
        // The locale is applied before inflating so that the layout's strings resolve in the saved
        // language. A null preference falls back to "en".
        LocaleHelper.setLocale(this, preferenceHelper.language ?: "en")
        val view = inflater.inflate(R.layout.activity_code_generation_result, null, false)
        // Each required child is looked up in turn; the first one missing is reported below.
        var missingId = R.id.fr_ads
        // Inside run, a missing view uses return@run and falls through to the throw below. When
        // every view is present, the inner return leaves inflateBinding with the binding.
        run {
            val frAds = ViewBindings.findChildViewById(view, R.id.fr_ads) as FrameLayout? ?: return@run
            missingId = R.id.imgBack
            val imgBack = ViewBindings.findChildViewById(view, R.id.imgBack) as ImageView? ?: return@run
            missingId = R.id.imgLogo
            val imgLogo = ViewBindings.findChildViewById(view, R.id.imgLogo) as ImageView? ?: return@run
            missingId = R.id.imgQrCode
            val imgQrCode = ViewBindings.findChildViewById(view, R.id.imgQrCode) as ImageView? ?: return@run
            missingId = R.id.imgSampling
            val imgSampling = ViewBindings.findChildViewById(view, R.id.imgSampling) as FrameLayout? ?: return@run
            missingId = R.id.imgSave
            // This view and several others are only checked for presence; they are not passed to
            // the binding constructor.
            ViewBindings.findChildViewById(view, R.id.imgSave) as ImageView? ?: return@run
            missingId = R.id.imgTemplate
            val imgTemplate = ViewBindings.findChildViewById(view, R.id.imgTemplate) as ImageView? ?: return@run
            missingId = R.id.imgTemplate1
            val imgTemplate1 = ViewBindings.findChildViewById(view, R.id.imgTemplate1) as ImageView? ?: return@run
            missingId = R.id.imgTemplate2
            val imgTemplate2 = ViewBindings.findChildViewById(view, R.id.imgTemplate2) as ImageView? ?: return@run
            missingId = R.id.imgTemplate3
            val imgTemplate3 = ViewBindings.findChildViewById(view, R.id.imgTemplate3) as ImageView? ?: return@run
            missingId = R.id.layoutAds
            val layoutAds = ViewBindings.findChildViewById(view, R.id.layoutAds) as RelativeLayout? ?: return@run
            missingId = R.id.layoutHeader
            ViewBindings.findChildViewById(view, R.id.layoutHeader) as RelativeLayout? ?: return@run
            missingId = R.id.llCopy
            val llCopy = ViewBindings.findChildViewById(view, R.id.llCopy) as LinearLayout? ?: return@run
            missingId = R.id.llQrCodeContent
            val llQrCodeContent =
                ViewBindings.findChildViewById(view, R.id.llQrCodeContent) as LinearLayout? ?: return@run
            missingId = R.id.llSampling
            ViewBindings.findChildViewById(view, R.id.llSampling) as ConstraintLayout? ?: return@run
            missingId = R.id.llSave
            val llSave = ViewBindings.findChildViewById(view, R.id.llSave) as LinearLayout? ?: return@run
            missingId = R.id.llShare
            val llShare = ViewBindings.findChildViewById(view, R.id.llShare) as LinearLayout? ?: return@run
            missingId = R.id.rlQrCodeImage
            val rlQrCodeImage =
                ViewBindings.findChildViewById(view, R.id.rlQrCodeImage) as RelativeLayout? ?: return@run
            missingId = R.id.tvBarcodeContent
            ViewBindings.findChildViewById(view, R.id.tvBarcodeContent) as TextView? ?: return@run
            missingId = R.id.tvDateTime
            ViewBindings.findChildViewById(view, R.id.tvDateTime) as TextView? ?: return@run
            missingId = R.id.tvResult
            val tvResult = ViewBindings.findChildViewById(view, R.id.tvResult) as TextView? ?: return@run
            missingId = R.id.tvResultType
            val tvResultType = ViewBindings.findChildViewById(view, R.id.tvResultType) as TextView? ?: return@run
            missingId = R.id.tvSave
            ViewBindings.findChildViewById(view, R.id.tvSave) as TextView? ?: return@run
            // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
            return ActivityCodeGenerationResultBinding(
                view as ConstraintLayout,
                frAds, imgBack, imgLogo, imgQrCode, imgSampling,
                imgTemplate, imgTemplate1, imgTemplate2, imgTemplate3, layoutAds,
                llCopy, llQrCodeContent, llSave, llShare,
                rlQrCodeImage, tvResult, tvResultType
            )
        }
        // getResourceName yields the "package:id/name" form, so the message names the first view
        // that was missing.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews() {
        // This stores the flag for the screen; the next line reads "IS_INTER_TEMPLATE" but does
        // not keep it.
        showInter = intent.getBooleanExtra("showInter", false)
        intent.getBooleanExtra("IS_INTER_TEMPLATE", false)

        // A native ad is shown only when there is a network connection, consent allows ad requests
        // and AppState.nativeCodeResult is true; in every other case the frAds slot is hidden.
        if (CommonUtils.isNetworkAvailable(this) && ConsentHelper.getInstance(this).canRequestAds()) {
            AppState.nativeCodeResult.let {
                if (it) {
                    loadNativeAd()
                } else {
                    binding.frAds.setVisibility(View.GONE)
                }
            }
        } else {
            binding.frAds.setVisibility(View.GONE)
        }

        AppState.nativeClickListener = ResultObserver(this, 1)

        qrId = intent.getIntExtra("id", -1)
        // The load is started before observing. LiveData hands the observer the current value once
        // this activity is started, so the order does not lose a result.
        viewModel.loadQrCode(qrId)
        viewModel.qrCodes.observe(this, LambdaObserver(0, ResultObserver(this, 0)))

        // Each button shares one listener class, and the number selects the action: 0 is back, 1
        // to 3 are save, share and copy, 4 is sampling, and 5 to 7 are the three templates.
        binding.llSave.setOnClickListener(ResultActionListener(this, 1))
        binding.llShare.setOnClickListener(ResultActionListener(this, 2))
        binding.llCopy.setOnClickListener(ResultActionListener(this, 3))
        binding.imgSampling.setOnClickListener(ResultActionListener(this, 4))
        binding.imgTemplate1.setOnClickListener(ResultActionListener(this, 5))
        binding.imgTemplate2.setOnClickListener(ResultActionListener(this, 6))
        binding.imgTemplate3.setOnClickListener(ResultActionListener(this, 7))
        binding.imgBack.setOnClickListener(ResultActionListener(this, 0))

        // These look up the same views that the binding already holds.
        val imgTemplate1 = findViewById<ImageView>(R.id.imgTemplate1)
        val imgTemplate2 = findViewById<ImageView>(R.id.imgTemplate2)
        val imgTemplate3 = findViewById<ImageView>(R.id.imgTemplate3)

        // templateAnimationResId is a fixed val equal to R.drawable.animation1. So only
        // imgTemplate1 turns yellow and the other two are transparent.
        imgTemplate1.setBackgroundColor(
            if (templateAnimationResId == R.drawable.animation1) Color.YELLOW else Color.TRANSPARENT
        )
        imgTemplate2.setBackgroundColor(
            if (templateAnimationResId == R.drawable.animation2) Color.YELLOW else Color.TRANSPARENT
        )
        imgTemplate3.setBackgroundColor(
            if (templateAnimationResId == R.drawable.animation3) Color.YELLOW else Color.TRANSPARENT
        )
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }

    /**
     * The result is set before finish() is called; the ordering is explained in the existing
     * comment below.
     */
    fun finishScreen() {
        // Main.immediate runs the body at once on the main thread, so the result is set before finish().
        CoroutineScope(Dispatchers.Main.immediate).launch(block = ResultFinisher(this, null) as suspend CoroutineScope.() -> Unit)
        finish()
    }

    /**
     * measure(0, 0) passes an UNSPECIFIED spec of size 0. Nothing is drawn unless the panel
     * already has a non-zero width and height; then the bitmap takes that size, the panel is laid
     * out at its measured size from the origin, and it is drawn into the bitmap's canvas.
     */
    fun captureQrCode() {
        val root = binding.rlQrCodeImage
        root.measure(0, 0)
        if (root.width > 0 && root.height > 0) {
            qrCodeImageBitmap = createBitmap(root.width, root.height)
            val canvas = Canvas(qrCodeImageBitmap)
            root.layout(0, 0, root.measuredWidth, root.measuredHeight)
            root.draw(canvas)
        }
    }

    /**
     * A null resource hides the template overlay, and a non-null one shows it with that image.
     */
    fun setAnimationIcon(imageResId: Int?) {
        val imageView: ImageView = binding.imgTemplate
        if (imageResId != null) {
            imageView.visibility = View.VISIBLE
            imageView.setImageResource(imageResId)
        } else imageView.visibility = View.GONE
    }

    /**
     * Returns the absolute path of the written PNG, or "" on any exception. The file lands in
     * <external storage>/Download/<app_name>/<ChoiceData.folderName>/ and is named QR_Code_ plus a
     * yyyyMMddHHmmss stamp. Two saves within the same second therefore write to the same name, and
     * the second replaces the first.
     */
    fun saveQrCodeImage(): String {
        return try {
            val root = Environment.getExternalStorageDirectory().absolutePath
            val fileName =
                "QR_Code_" + QrUtilsKt.formatDate(
                    Calendar.getInstance().timeInMillis,
                    "yyyyMMddHHmmss"
                ) + ".png"
            val directory = File(root + "/Download/" + this.getString(R.string.app_name) + "/" + ChoiceData.folderName)
            // The result of mkdirs is not checked. If the folder still does not exist,
            // FileOutputStream throws and the catch returns "".
            if (!directory.isDirectory) directory.mkdirs()
            val file = File(directory, fileName)
            // use closes the stream even when compress throws; PNG is lossless, so the quality
            // argument of 100 has no effect.
            FileOutputStream(file).use { stream ->
                qrCodeImageBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
            }
            file.absolutePath
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * The interstitial route is taken only with a network connection, interResultCode on, ads not
     * disabled and CommonUtils reporting readiness. ActivityAction with number 1 is what runs
     * afterwards; every other case finishes at once.
     */
    fun navigateNext() {
        if (CommonUtils.isNetworkAvailable(this) && AppState.interResultCode && !AppState.adsDisabled) {
            if (CommonUtils.canShowInterReady()) {
                CommonUtils.showInterOrRun(
                    this,
                    AdHelper.getAdUnitId(FirebaseRemoteConfig.getInstance(), this, R.string.inter_result_code),
                    AppState.interResultCode,
                    ActivityAction(this, 1)
                )
            } else {
                finishScreen()
            }
        } else {
            finishScreen()
        }
    }

    /**
     * The same gate as navigateNext applies, but with the interTemplate flag and ad unit.
     * ActivityAction with number 0 continues afterwards, and a failed check opens sampling
     * directly.
     */
    fun showAppOpenAd() {
        if (CommonUtils.isNetworkAvailable(this) && AppState.interTemplate && CommonUtils.canShowInterReady() && !AppState.adsDisabled) {
            CommonUtils.showInterOrRun(
                this,
                AdHelper.getAdUnitId(FirebaseRemoteConfig.getInstance(), this, R.string.inter_template),
                AppState.interTemplate,
                ActivityAction(this, 0)
            )
        } else startSampling()
    }

    override fun onResume() {
        super.onResume()
        // The ad layout is made visible again on every resume, whatever initViews decided for
        // frAds.
        binding.layoutAds.setVisibility(View.VISIBLE)
        // A false flag suppresses the app-open re-enable for exactly one resume and then resets.
        // Otherwise it is re-enabled only once more than AppState.interInterval ms have passed since AppState.lastInterTime. For
        // example, with AppState.interInterval at 5000, a resume 4000 ms later leaves it off and one 6000 ms later
        // turns it on.
        if (resumeAppOpen) {
            val elapsed = System.currentTimeMillis() - AppState.lastInterTime
            val interReadyTime = AppState.interInterval
            val shouldResume = elapsed > interReadyTime
            Log.d("qrdev", "timeShowInterready:$interReadyTime")
            if (shouldResume) {
                AppOpenManager.getInstance().enableAppResume()
                AppOpenManager.getInstance()
                    .enableAppResumeWithActivity(ScanResultActivity::class.java)
            }
            Log.d("qrdev", "app resume on")
        } else {
            resumeAppOpen = true
            Log.d("qrdev", "app resume true")
        }
        val selectedLanguage = preferenceHelper.language ?: ""
        Log.e("qrdev", "selectedLanguage: $selectedLanguage")
    }

    /**
     * A native ad already cached in AppState.nativeAllAd is shown at once. Otherwise a load is
     * requested, and its outcome goes to AdCallback with number 0.
     */
    fun loadNativeAd() {
        val nativeAd = AppState.nativeAllAd
        if (nativeAd == null) {
            Admob.getInstance()
                .loadNativeAdWithAutoReloadWhenClick(
                    this,
                    AdHelper.getAdUnitId(FirebaseRemoteConfig.getInstance(), this, R.string.native_all),
                    AdCallback(this, 0))
        } else {
            // The full-ads layout variant is chosen when Admob reports that full ads are loaded.
            var adView = if (Admob.getInstance().isLoadFullAds) {
                LayoutInflater.from(this).inflate(R.layout.ads_native_small_btn_bot_full_ads, null)
            } else {
                LayoutInflater.from(this).inflate(R.layout.ads_native_small_btn_bot, null)
            }

            val nativeAdView = adView as NativeAdView
            val container = binding.frAds
            // The container is cleared first, so repeated calls replace the ad view instead of
            // stacking a new one on top.
            container.removeAllViews()
            NativeAdBinder.populate(container, nativeAdView, nativeAd, nativeAdView)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This releases the saved-state holder that onCreate obtained, if there is one.
        _savedStateHandleHolder?.let {
            it.clear()
        }
    }

    /**
     * The "id" and "selected_template" extras tell SamplingActivity which record and which
     * template to use.
     */
    fun startSampling() {
        val intent = Intent(this, SamplingActivity::class.java)
        intent.putExtra("id", qrId)
        intent.putExtra("selected_template", currentIcon)

        val intent2 = Intent(this, SamplingActivity::class.java)
        intent2.putExtra("id", qrId)
        // The result is delivered to the LogoPickerResultCallback given when this launcher was
        // registered.
        samplingActivityResultLauncher.launch(intent)
    }

    companion object {
        const val DEFAULT_CODE = 0
        const val DEFAULT_VALUE = 0

        /** The screen for the stored code [id]; the extras are the ones initViews reads. */
        @JvmStatic
        fun createIntent(context: Context, id: Int?, showInter: Boolean, isInterTemplate: Boolean): Intent =
            Intent(context, CodeGenerationResultActivity::class.java)
                .putExtra("id", id ?: -1)
                .putExtra("showInter", showInter)
                .putExtra("IS_INTER_TEMPLATE", isInterTemplate)
    }

    /** Captures the code panel and saves it into ChoiceData.folderName; getFilePath() gives the path. */
    var filePath: String = ""

    /**
     * Capture must come before save because saveQrCodeImage reads the bitmap; a failed save leaves
     * filePath as "".
     */
    fun prepareFile() {
        captureQrCode()
        filePath = saveQrCodeImage()
    }

    /**
     * Jetpack SavedState Support
     */
    var _savedStateHandleHolder: SavedStateHandleHolder? = null


    /**
     * The holder is fetched only when the application is a Hilt component manager. When the holder
     * is invalid, the view-model creation extras are attached to it so that a SavedStateHandle can
     * be built.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (application is GeneratedComponentManager<*>) {
            _savedStateHandleHolder = getComponentManager().getSavedStateHandleHolder()
            if (_savedStateHandleHolder!!.isInvalid()) {
                _savedStateHandleHolder!!.setExtras(defaultViewModelCreationExtras)
            }
        }
    }


    /**
     * Injection Support
     * */
    init {
        // This listener fires when the context becomes available, which is before onCreate
        // continues, so injection happens before initViews uses injected members.
        addOnContextAvailableListener(ActivityInjector(this, 1))
    }


    /**
     * Serves only as the monitor for creating the component manager.
     */
    val componentManagerLock = Any()
    @JvmField
    var injected = false

    /**
     * This returns the cached [ActivityComponentManager] or creates one if not present.
     */
    @JvmField
    @Volatile
    var componentManager: ActivityComponentManager? = null
    /**
     * Double-checked creation: the volatile read skips locking once the manager exists, and the
     * second check inside the lock keeps two threads from building two managers.
     */
    fun getComponentManager(): ActivityComponentManager = componentManager
        ?: synchronized(componentManagerLock) {
            componentManager
                ?: ActivityComponentManager(this).also {
                    componentManager = it
                }
        }

}
