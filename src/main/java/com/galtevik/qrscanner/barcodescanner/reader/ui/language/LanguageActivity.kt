/*
 * Shows a fixed list of five languages in a RecyclerView through the injected LanguageAdapter. The
 * active flag on each LanguageModel marks the chosen one. refreshLanguageList resubmits the list
 * and reinstalls the click callback that moves that flag, and calls itself after each click. The
 * from_splash extra splits the flow. In the splash flow, back is hidden, a click goes to
 * LanguageCallback, an extra splash ad may be requested, and after two seconds the saved language
 * is marked. Otherwise the saved language is marked at once and Done is enabled when it is in the
 * list. Ads use the shared AppState flags and cached ads.
 */
package com.galtevik.qrscanner.barcodescanner.reader.ui.language

import app.ads.AdHelper
import android.os.Handler
import android.os.Looper
import app.ads.AppState
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.LanguageActivityBinding
import app.util.CommonUtils
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import com.galtevik.qrscanner.barcodescanner.reader.R
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import androidx.viewbinding.ViewBindings
import app.ads.language.LanguageCallback
import app.ads.language.LanguageClickListener
import dagger.hilt.android.AndroidEntryPoint
import app.ads.language.LanguageAdapter
import app.ads.language.LanguageModel
import rating.dialog.BaseActivity
import java.util.Locale
import javax.inject.Inject
import app.coderesult.ActivityInjector
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager

/**
 * Activity for selecting app language.
 * Integrates Admob ads and supports switching languages.
 */
@AndroidEntryPoint
class LanguageActivity : BaseActivity<LanguageActivityBinding>(), GeneratedComponentManager<Any> {

    /**
     * Set by the injector registered in init; using it before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var languageAdapter: LanguageAdapter
    /**
     * Read from the intent at the start of initViews and checked again in each click callback.
     */
    @JvmField
    var fromSplash = false
    /**
     * Only the delayed task in the splash flow sets this to false; outside that flow it stays
     * true.
     */
    @JvmField
    var initialLoad = true
    /**
     * The same list instance is handed to the adapter each time, and selection changes mutate its
     * items in place.
     */
    private val languages = arrayListOf<LanguageModel>()

    // Hilt's activity code, written out as for the other screens: ActivityInjector (key 9) sets
    // preferenceHelper and languageAdapter once a context is available.
    @JvmField
    var injected = false
    /**
     * Volatile so the lock-free read in generatedComponent sees a fully set manager.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null

    init {
        addOnContextAvailableListener(ActivityInjector(this, 9))
    }

    /**
     * Double-checked creation under this activity's lock, so only one ActivityComponentManager is
     * created and it is reused afterwards.
     */
    override fun generatedComponent(): Any {
        val manager = componentManager ?: synchronized(this) {
            componentManager ?: ActivityComponentManager(this).also { componentManager = it }
        }
        return manager.generatedComponent()
    }

    /** Shows a loaded native ad in the ad frame. */
    fun displayNativeAd(ad: NativeAd) {
        // Always uses the small layout, unlike showNativeAd, which picks its layout by
        // isLoadFullAds.
        val adView = LayoutInflater.from(this).inflate(R.layout.ads_native_small_btn_bot, null) as NativeAdView
        binding.frAds.removeAllViews()
        binding.frAds.addView(adView)
        Admob.getInstance().pushAdsToViewCustom(ad, adView)
    }

    /**
     * Looks up each required child in a fixed order; the first one absent ends the chain and is
     * named in the exception below.
     */
    override fun inflateBinding(inflater: LayoutInflater): LanguageActivityBinding {
        val view = inflater.inflate(R.layout.activity_language, null, false)
        // Tracks the view that is looked up, to name it if it is missing.
        var missingId = R.id.btnBack
        val btnBack = ViewBindings.findChildViewById(view, R.id.btnBack) as ImageView?
        if (btnBack != null) {
            missingId = R.id.btnDone
            val btnDone = ViewBindings.findChildViewById(view, R.id.btnDone) as ImageView?
            if (btnDone != null) {
                missingId = R.id.fr_ads
                val frAds = ViewBindings.findChildViewById(view, R.id.fr_ads) as FrameLayout?
                if (frAds != null) {
                    missingId = R.id.layoutAds
                    // layoutAds and layoutHeader are checked for presence only and are not passed
                    // to the binding.
                    if (ViewBindings.findChildViewById<View>(view, R.id.layoutAds) != null) {
                        missingId = R.id.layoutHeader
                        if (ViewBindings.findChildViewById<View>(view, R.id.layoutHeader) != null) {
                            missingId = R.id.lv_language
                            val lvLanguage = ViewBindings.findChildViewById(view, R.id.lv_language) as RecyclerView?
                            if (lvLanguage != null) {
                                return LanguageActivityBinding(
                                    view as ConstraintLayout, btnBack, btnDone, frAds, lvLanguage
                                )
                            }
                        }
                    }
                }
            }
        }
        // For example, if btnDone is absent, missingId is still R.id.btnDone and the message names
        // it.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Order matters: the splash setup runs before the list is filled, and the delayed task depends
     * on the list being filled by the time it runs.
     */
    override fun initViews() {
        fromSplash = intent.getBooleanExtra("from_splash", false)

        if (fromSplash) {
            // This request runs only when isNetworkAvailable(this) holds, isLoadFullAds is set and AppState.nativeFullSplash is
            // already true. Its callback updates AppState.nativeFullSplash and stores the ad in AppState.nativeFullSplashAd.
            if (CommonUtils.isNetworkAvailable(this) && Admob.getInstance().isLoadFullAds) {
                if (AppState.nativeFullSplash) {
                    Admob.getInstance().loadNativeAd(this,
                        AdHelper.getAdUnitId(FirebaseRemoteConfig.getInstance(), this, R.string.native_full_splash),
                        object : NativeCallback() {
                            override fun onNativeAdLoaded(nativeAd: NativeAd) {
                                AppState.nativeFullSplash = true
                                AppState.nativeFullSplashAd = nativeAd
                            }

                            override fun onAdFailedToLoad() {
                                AppState.nativeFullSplash = false
                            }
                        })
                }
            }
            // Requested before the list is built; it only depends on consent, network and the
            // AppState flag.
            loadLanguageAd()
            // Runs on the main looper after 2000 ms, by which point the five languages below have
            // been added. With no saved language, selectedLang is "" and no item becomes active.
            Handler(Looper.getMainLooper()).postDelayed(Runnable {
                var selectedLang = preferenceHelper.language ?: ""
                languages.forEach {
                    // Assigns to every item, so any earlier active flag is cleared at the same
                    // time.
                    it.active = it.code == selectedLang
                }
                refreshLanguageList()
                initialLoad = false
            }, 2000)
        }
        // Starts disabled and dimmed. Only the non-splash branch below enables it, and only when
        // the saved code is in the list.
        binding.btnDone.isClickable = false
        binding.btnDone.isEnabled = false
        binding.btnDone.alpha = 0.3F

        // Insertion order is display order; each code is compared with preference.language.
        languages.apply {
            add(LanguageModel("English", "en"))
            add(LanguageModel("Hindi", "hi"))
            add(LanguageModel("Spanish", "es"))
            add(LanguageModel("French", "fr"))
            add(LanguageModel("Portuguese", "pt"))
        }
        // Replaces any listener set earlier. A non-null value shows the shared native ad and null
        // is ignored.
        AppState.nativeClickListener = {
            if (it != null) {
                showNativeAd()
            }
        }
        // In the splash flow the list is first shown with no active item; the delayed task marks
        // one later.
        if (fromSplash) {
            val currentLocale = Locale.getDefault().language
            refreshLanguageList()

            binding.btnBack.visibility = View.GONE
        } else {
            // For example, a saved "fr" enables Done and marks French active. A saved "de" matches
            // nothing, so Done stays disabled and nothing is active.
            var selectedLang = preferenceHelper.language ?: ""
            if (languages.any { it.code == selectedLang }) {
                binding.btnDone.apply {
                    isClickable = true
                    isEnabled = true
                    alpha = 1F
                }
            }
            languages.forEach {
                if (it.code == selectedLang) {
                    it.active = true
                }
            }
            refreshLanguageList()
            binding.btnBack.visibility = View.VISIBLE
            // Only consent is checked here; showNativeAd itself checks AppState.nativeLanguageAll.
            if (ConsentHelper.getInstance(this@LanguageActivity)
                    .canRequestAds()
            ) {
                showNativeAd()
            }
        }
        // Kind 0 handles Done and kind 1 handles Back.
        binding.btnDone.setOnClickListener(LanguageClickListener(this, 0))
        binding.btnBack.setOnClickListener(LanguageClickListener(this, 1))
    }

    /**
     * Reassigns the adapter and resubmits the list on every call, including from inside the click
     * callback it installs.
     */
    fun refreshLanguageList() {
        binding.lvLanguage.adapter = languageAdapter
        languageAdapter.submitList(languages)
        // Clears the currently active item, marks the clicked code and redraws. Because codes are
        // unique in the list, at most one item stays active.
        languageAdapter.callback = { model ->
            languages.find { it.active }?.active = false
            languages.find { it.code == model.code }?.active = true
            refreshLanguageList()
            if (fromSplash) {
                // In the splash flow the click is handed over whole; the ad container and the back
                // button are left untouched.
                LanguageCallback(this, 0).invoke(model)
            } else {
                // Outside the splash flow, the ad is shown only when consent, isNetworkAvailable and AppState.nativeLanguageAll all
                // hold. Otherwise the ad container is hidden.
                if (ConsentHelper.getInstance(this@LanguageActivity)
                        .canRequestAds() && CommonUtils.isNetworkAvailable(this@LanguageActivity) && AppState.nativeLanguageAll
                ) {
                    showNativeAd()
                } else {
                    binding.frAds.visibility = View.GONE
                }
                // Back is made visible again after every click outside the splash flow.
                binding.btnBack.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Any exception is caught and printed, so a failure leaves the ad frame as it was.
     */
    private fun showNativeAd() {
        try {
            if (AppState.nativeLanguageAll) {
                val sampleNativeAd = AppState.nativeAllAd
                if (sampleNativeAd != null) {
                    // The full-ads flag picks between two native layouts; both are cast to
                    // NativeAdView.
                    val adView: NativeAdView = (if (Admob.getInstance().isLoadFullAds) {
                        LayoutInflater.from(this)
                            .inflate(R.layout.ads_native_small_btn_bot_full_ads, null)
                    } else {
                        LayoutInflater.from(this)
                            .inflate(R.layout.ads_native_small_btn_bot, null)
                    }) as NativeAdView
                    // Clearing first keeps repeated calls from stacking ad views.
                    binding.frAds.removeAllViews()
                    binding.frAds.addView(adView)
                    Admob.getInstance().pushAdsToViewCustom(sampleNativeAd, adView)
                } else {
                    // The callback only records the result in AppState.nativeLanguageAll and AppState.nativeAllAd. The ad is
                    // displayed on a later call.
                    Admob.getInstance().loadNativeAdWithAutoReloadWhenClick(this@LanguageActivity,
                        AdHelper.getAdUnitId(FirebaseRemoteConfig.getInstance(), this@LanguageActivity,
                            R.string.native_all
                        ),
                        object : NativeCallback() {
                            override fun onNativeAdLoaded(nativeAd: NativeAd) {
                                AppState.nativeLanguageAll = true
                                AppState.nativeAllAd = nativeAd
                            }

                            override fun onAdFailedToLoad() {
                                AppState.nativeLanguageAll = false
                            }
                        })
                }
            } else {
                // With the flag off, the frame is emptied and hidden.
                binding.frAds.removeAllViews()
                binding.frAds.visibility = View.GONE
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Uses the native_language_select unit, unlike showNativeAd, which uses native_all.
     */
    fun loadLanguageAd() {
        // This ad is requested only with consent, isNetworkAvailable and AppState.nativeLanguageSelect. On failure, or when it is not
        // requested, the container is emptied but keeps its visibility.
        if (ConsentHelper.getInstance(this@LanguageActivity)
                .canRequestAds() && CommonUtils.isNetworkAvailable(this@LanguageActivity) && AppState.nativeLanguageSelect
        ) {
            // Made visible before the request, so the frame shows while the ad loads.
            binding.frAds.visibility = View.VISIBLE
            Log.e("pth", "AdsInter.nativeLanguageSelected == null: ")
            val listIds = listOf(
                AdHelper.getAdUnitId(FirebaseRemoteConfig.getInstance(), this@LanguageActivity,
                    R.string.native_language_select
                )
            )
            // A single id is wrapped in a list for the overload that takes several ad unit ids.
            Admob.getInstance().loadNativeAd(this@LanguageActivity, listIds,
                object : NativeCallback() {
                    override fun onNativeAdLoaded(nativeAd: NativeAd) {
                        // The loaded ad is drawn at once with the small layout.
                        displayNativeAd(nativeAd)
                    }

                    override fun onAdFailedToLoad() {
                        binding.frAds.removeAllViews()
                    }
                })
        } else {
            binding.frAds.removeAllViews()
        }
    }

    companion object {
        @JvmField
        val DEFAULT_INDEX = 0
    }
}
