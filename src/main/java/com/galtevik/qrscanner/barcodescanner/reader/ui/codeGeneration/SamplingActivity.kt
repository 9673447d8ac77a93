/*
 * Lets the user customise the preview of one stored code and shows a native ad under it. initViews
 * checks the layout and sets up a ViewPager2 of design pages with tabs and a dots indicator. It
 * then reads the code id from the intent and asks QrInfoViewModel to load it, and a handler
 * receives the result through qrCodes. The public fields hold the current design. showPreview
 * reads them to redraw the code bitmap, the logo slot and the template overlay, and does nothing
 * until qrData is set. The ad path runs through loadNativeAd, which is triggered either up front
 * or by AppState.nativeClickListener; that listener is installed in initViews and cleared in
 * onDestroy.
 */
package com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration

import app.ads.AdHelper
import android.graphics.Bitmap
import android.net.Uri
import app.ads.AppState
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.coderesult.ActivityInjector
import app.coderesult.AdCallback
import app.coderesult.LambdaObserver
import app.coderesult.SamplingActivityClickListener
import app.coderesult.SamplingActivityHandler
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import androidx.viewpager2.widget.ViewPager2
import app.qr.QrUtilsKt.generateBarcodeBitmap
import app.ui.binding.SamplingActivityBinding
import app.ui.listing.DesignPagerAdapter
import com.google.zxing.BarcodeFormat
import com.bumptech.glide.Glide
import app.util.CommonUtils
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.tabs.TabLayout
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import com.galtevik.qrscanner.barcodescanner.reader.R
import com.galtevik.qrscanner.barcodescanner.reader.viewmodels.QrInfoViewModel
import com.tbuonomo.viewpagerdotsindicator.DotsIndicator
import androidx.viewbinding.ViewBindings
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import androidx.core.content.ContextCompat
import dagger.hilt.android.AndroidEntryPoint
import app.qrcode.model.CodeContent
import rating.dialog.BaseActivity
import com.google.android.material.tabs.TabLayoutMediator

/**
 * SamplingActivity displays a preview of a QR or barcode with a template, a logo and
 * header/footer text, and lets the user customize it. It also shows a native ad.
 * Uses ViewPager2 with a TabLayout for the design options.
 */
@AndroidEntryPoint
class SamplingActivity : BaseActivity<SamplingActivityBinding>(), GeneratedComponentManager<Any> {

    /**
     * Resolved through the defaultViewModelProviderFactory override below, so the view model is
     * built by Hilt's activity factory.
     */
    val viewModel: QrInfoViewModel by viewModels()
    /**
     * Assigned in initViews; reading it before that throws UninitializedPropertyAccessException.
     */
    private lateinit var samplingAdapter: DesignPagerAdapter
    /**
     * While this is null, showPreview returns without touching any view.
     */
    @JvmField var qrData: CodeContent? = null
    /**
     * showPreview does not read this field. launchMediaPicker passes it as the template argument,
     * so it decides the overlay after an image pick.
     */
    @JvmField var logoResId: Int? = null
    /**
     * Shown in the logo slot only when imageUri is null; launchMediaPicker clears it once an image
     * is picked.
     */
    @JvmField var templateResId: Int? = null
    /**
     * Takes priority over templateResId for the logo slot in showPreview.
     */
    @JvmField var imageUri: Uri? = null
    /**
     * Header and footer are drawn into the generated bitmap, so a change only appears after
     * showPreview runs again.
     */
    @JvmField var headerText: String = ""
    @JvmField var footerText: String = ""
    /**
     * Stays -1 when the intent has no "id" extra, and that value is passed to loadQrCode as it is.
     */
    private var qrId: Int = -1


    /**
     * Inflates without a parent, then looks up each required child in a fixed order and builds the
     * binding only if all are present. The first missing one ends the chain.
     */
    override fun inflateBinding(inflater: LayoutInflater): SamplingActivityBinding {
        val view = inflater.inflate(R.layout.activity_sampling, null, false)
        // Tracks the view that is looked up, to name it if it is missing.
        var missingId = R.id.dots_indicator
        val dotsIndicator = ViewBindings.findChildViewById(view, R.id.dots_indicator) as DotsIndicator?
        if (dotsIndicator != null) {
            missingId = R.id.fr_ads
            val frAds = ViewBindings.findChildViewById(view, R.id.fr_ads) as FrameLayout?
            if (frAds != null) {
                missingId = R.id.imgLogo
                val imgLogo = ViewBindings.findChildViewById(view, R.id.imgLogo) as ImageView?
                if (imgLogo != null) {
                    missingId = R.id.imgQrCode
                    val imgQrCode = ViewBindings.findChildViewById(view, R.id.imgQrCode) as ImageView?
                    if (imgQrCode != null) {
                        missingId = R.id.imgTemplate
                        val imgTemplate = ViewBindings.findChildViewById(view, R.id.imgTemplate) as ImageView?
                        if (imgTemplate != null) {
                            missingId = R.id.ivBack
                            val ivBack = ViewBindings.findChildViewById(view, R.id.ivBack) as ImageView?
                            if (ivBack != null) {
                                missingId = R.id.ivDone
                                val ivDone = ViewBindings.findChildViewById(view, R.id.ivDone) as ImageView?
                                if (ivDone != null) {
                                    missingId = R.id.layoutAds
                                    val layoutAds = ViewBindings.findChildViewById(view, R.id.layoutAds) as RelativeLayout?
                                    if (layoutAds != null) {
                                        missingId = R.id.layoutHeader
                                        // layoutHeader, llqrcode and rlQrCodeImage are only
                                        // checked for presence and are not passed to the binding.
                                        if (ViewBindings.findChildViewById<View>(view, R.id.layoutHeader) != null) {
                                            missingId = R.id.llqrcode
                                            if (ViewBindings.findChildViewById<View>(view, R.id.llqrcode) != null) {
                                                missingId = R.id.pager
                                                val pager = ViewBindings.findChildViewById(view, R.id.pager) as ViewPager2?
                                                if (pager != null) {
                                                    missingId = R.id.rlQrCodeImage
                                                    if (ViewBindings.findChildViewById<View>(view, R.id.rlQrCodeImage) != null) {
                                                        missingId = R.id.tabLayout
                                                        val tabLayout = ViewBindings.findChildViewById(view, R.id.tabLayout) as TabLayout?
                                                        if (tabLayout != null) {
                                                            // The root is cast to ConstraintLayout, so a layout
                                                            // with a different root type fails here with
                                                            // ClassCastException.
                                                            return SamplingActivityBinding(
                                                                view as ConstraintLayout, dotsIndicator, frAds,
                                                                imgLogo, imgQrCode, imgTemplate, ivBack, ivDone,
                                                                layoutAds, pager, tabLayout
                                                            )
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the id set just before the failed lookup. For example, if imgLogo is
        // absent, the message names R.id.imgLogo's resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun initViews() {
        // The ad is loaded up front only when isNetworkAvailable(this) holds and consent allows ad requests.
        // Otherwise it depends on the AppState.nativeClickListener callback below.
        if (CommonUtils.isNetworkAvailable(this)) {
            if (ConsentHelper.getInstance(this).canRequestAds()) {
                loadNativeAd()
            }
        }
        // Replaces any listener set earlier. A non-null value starts loadNativeAd and null is
        // ignored, so the ad can still appear even when the checks above skipped it.
        AppState.nativeClickListener = {
            if (it != null) {
                loadNativeAd()
            }
        }
        samplingAdapter = DesignPagerAdapter(this, 1)
        // The adapter must be set before TabLayoutMediator.attach below, which throws
        // IllegalStateException when the pager has no adapter.
        binding.pager.adapter = samplingAdapter

        // Read before loadQrCode, which uses it.
        qrId = intent.getIntExtra("id", -1)
        // The loaded code (one CodeContent) fills the colour, logo, template and image fields
        // and redraws the preview.
        viewModel.qrCodes.observe(this, LambdaObserver(1, SamplingActivityHandler(this, 1)))


        // Both buttons share one listener class; the second argument selects the action (0 for
        // back, 1 for done).
        binding.ivBack.setOnClickListener(SamplingActivityClickListener(this, 0))

        binding.ivDone.setOnClickListener(SamplingActivityClickListener(this, 1))

        // Runs after the observer is attached, and the result arrives through qrCodes rather than
        // as a return value.
        viewModel.loadQrCode(qrId)

        binding.tabLayout.tabGravity = TabLayout.GRAVITY_FILL

        // The tab count follows the adapter's item count. Positions 0 to 2 get fixed titles and
        // any later position gets empty text.
        TabLayoutMediator(binding.tabLayout, binding.pager) { tab, position ->
            tab.text = when (position) {
                0 -> "Images"
                1 -> "Logos"
                2 -> "Header & Footer"
                else -> ""
            }
        }.attach()

        val colorTab = ContextCompat.getColor(this, R.color.black)
        binding.tabLayout.setSelectedTabIndicatorColor(colorTab)

        // The dots follow the same pager as the tabs, so both move together on swipe or tab click.
        binding.dotsIndicator.setViewPager2(binding.pager)
    }

    /**
     * Shows the QR or barcode preview in the layout, together with the picked image or logo
     * and the optional template.
     *
     * @param template Optional template to display with the preview.
     */
    fun showPreview(template: Int?) {
        // The template parameter is separate from templateResId: it only controls the imgTemplate
        // overlay, while templateResId feeds the logo slot.
        qrData?.let { codeData ->
            val type = BarcodeFormat.valueOf(codeData.codeFormat)
            // The bitmap is regenerated on every call, so header, footer and content changes all
            // go through here.
            val bitmap: Bitmap =
                generateBarcodeBitmap(codeData.qrCodeContent, type, headerText, footerText)
            binding.imgQrCode.setImageBitmap(bitmap)
            // Logo slot priority: a picked image wins, otherwise templateResId is shown, and with
            // neither the slot is hidden. For example, imageUri set with templateResId 5 shows the
            // image.
            if (imageUri != null) {
                imageUri?.let {
                    // Glide loads asynchronously and is tied to this activity's lifecycle, so the
                    // image may appear after the view is made visible.
                    Glide.with(this)
                        .load(it)
                        .into(binding.imgLogo)

                    binding.imgLogo.visibility = View.VISIBLE
                }
            } else {
                templateResId?.let { resId ->
                    binding.imgLogo.setImageResource(resId)
                    binding.imgLogo.visibility = View.VISIBLE
                } ?: run {
                    binding.imgLogo.visibility = View.GONE
                }
            }

            // A null template hides the overlay; a resource id shows it on top of the preview.
            if (template == null) {
                binding.imgTemplate.visibility = View.GONE
            } else {
                binding.imgTemplate.visibility = View.VISIBLE
                binding.imgTemplate.setImageResource(template)
            }
        }
    }

    /**
     * Lets the user pick an image from the gallery and shows it in the preview.
     */
    fun launchMediaPicker() {
        // Registers under the key "pickMedia" through the registry directly and launches at once.
        // Unlike registerForActivityResult, this is allowed after the activity has started.
        activityResultRegistry.register("pickMedia", ActivityResultContracts.PickVisualMedia()) { result ->
            val uri = result as Uri?
            if (uri != null) {
                imageUri = uri
                // Clearing this means the template no longer backs the logo slot if imageUri is
                // later reset.
                templateResId = null
                // logoResId becomes the template argument, so the overlay shows it, or is hidden
                // when it is null.
                showPreview(logoResId)
            }
        }.launch(
            PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
        )
    }

    /**
     * The caller decides when to load. This method only decides between showing a stored ad,
     * requesting a new one, or hiding the containers.
     */
    fun loadNativeAd() {
        // When AppState.nativeSampling is false, both ad containers are hidden and no load is attempted.
        if (AppState.nativeSampling) {
            val sampleNativeAd = AppState.nativeAllAd
            // A stored ad in AppState.nativeAllAd is shown directly. isLoadFullAds selects which layout wraps
            // it.
            if (sampleNativeAd != null) {
                // The full-ads flag picks between two native layouts; both are cast to
                // NativeAdView, so each layout's root must be one.
                val adView: NativeAdView = (if (Admob.getInstance().isLoadFullAds) {
                    LayoutInflater.from(this)
                        .inflate(R.layout.ads_native_small_btn_bot_full_ads, null)
                } else {
                    LayoutInflater.from(this).inflate(R.layout.ads_native_small_btn_bot, null)
                }) as NativeAdView
                // Clearing first keeps repeated calls from stacking ad views in the frame.
                binding.frAds.removeAllViews()
                binding.frAds.addView(adView)
                Admob.getInstance().pushAdsToViewCustom(sampleNativeAd, adView)
            } else {
                // Without a stored ad, a load is started; AdCallback kind 2 shows it in fr_ads.
                Admob.getInstance().loadNativeAdWithAutoReloadWhenClick(
                    this, AdHelper.getAdUnitId(FirebaseRemoteConfig.getInstance(), this, R.string.native_all),
                    AdCallback(this, 2))
            }
        } else {
            // Both the frame and its parent layout are hidden, so no blank ad area remains.
            binding.frAds.visibility = View.GONE
            binding.layoutAds.visibility = View.GONE
        }
    }

    /** Same as launchMediaPicker: the storage check has already been made by the caller. */
    fun openLibraryPermission() = launchMediaPicker()

    /**
     * super.onDestroy runs first, then the shared static listener is cleared.
     */
    override fun onDestroy() {
        super.onDestroy()
        // The ad callback set in initViews holds this screen, so it goes with it.
        AppState.nativeClickListener = null
    }

    /**
     * Wraps the default factory so ViewModels requested through viewModels() are created with
     * Hilt's activity factory.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /** Hilt injection support, as in CodeGenerationResultActivity. */
    init {
        // Added in the initializer so the injector is registered before onCreate sends its
        // context-available callbacks.
        addOnContextAvailableListener(ActivityInjector(this, 4))
    }

    @JvmField
    var injected = false

    /**
     * Volatile so that the lock-free first read in generatedComponent sees a fully set manager.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null

    /**
     * Double-checked creation: a fast read without the lock, then a re-check under synchronized,
     * so only one ActivityComponentManager is ever created and it is reused afterwards.
     */
    override fun generatedComponent(): Any = (componentManager
        ?: synchronized(this) { componentManager ?: ActivityComponentManager(this).also { componentManager = it } })
        .generatedComponent()
}
