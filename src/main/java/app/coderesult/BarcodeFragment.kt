/*
 * Shows a grid of barcode-type items and a native ad slot, building its view binding by hand.
 * createBinding finds every child by id and fails with the name of the first one missing.
 * onViewCreated then decides whether an ad may be shown and gives each item a
 * BarcodeTypeClickListener carrying its own number. loadAd either shows the ad already held in
 * AppState.nativeAllAd or asks Admob for one, leaving NativeAdLoadCallback kind 0 to fill frAds
 * later. onResume runs loadAd again only when the inherited paused flag is set.
 */
package app.coderesult

import android.content.Intent
import android.os.Bundle
import app.ads.AppState
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.binding.BarcodeFragmentBinding
import app.ads.AdHelper
import androidx.viewbinding.ViewBindings
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import app.util.CommonUtils
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import com.galtevik.qrscanner.barcodescanner.reader.R
import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.CreateBarcodeActivity

class BarcodeFragment : HiltBaseFragment<BarcodeFragmentBinding>() {

    /**
     * Looks up fourteen children in a fixed order. The non-local return inside run hands back the
     * finished binding, and any null lookup leaves run through return@run and reaches the throw
     * below.
     */
    override fun createBinding(): BarcodeFragmentBinding {
        val view = layoutInflater.inflate(R.layout.fragment_barcode, null, false)
        // Id of the child looked up last; reported when that child is missing.
        var missingId = R.id.fr_ads
        run {
            val frAds = ViewBindings.findChildViewById(view, R.id.fr_ads) as FrameLayout? ?: return@run
            missingId = R.id.itemAztec
            val itemAztec = ViewBindings.findChildViewById(view, R.id.itemAztec) as LinearLayout? ?: return@run
            missingId = R.id.itemCodabar
            val itemCodabar = ViewBindings.findChildViewById(view, R.id.itemCodabar) as LinearLayout? ?: return@run
            missingId = R.id.itemCode128
            val itemCode128 = ViewBindings.findChildViewById(view, R.id.itemCode128) as LinearLayout? ?: return@run
            missingId = R.id.itemCode39
            val itemCode39 = ViewBindings.findChildViewById(view, R.id.itemCode39) as LinearLayout? ?: return@run
            missingId = R.id.itemCode93
            val itemCode93 = ViewBindings.findChildViewById(view, R.id.itemCode93) as LinearLayout? ?: return@run
            missingId = R.id.itemDataMatrix
            val itemDataMatrix = ViewBindings.findChildViewById(view, R.id.itemDataMatrix) as LinearLayout? ?: return@run
            missingId = R.id.itemEAN13
            val itemEAN13 = ViewBindings.findChildViewById(view, R.id.itemEAN13) as LinearLayout? ?: return@run
            // For example, if itemEAN8 is absent, missingId already holds R.id.itemEAN8 when
            // return@run is taken, so the message names that view and not the one checked before
            // it.
            missingId = R.id.itemEAN8
            val itemEAN8 = ViewBindings.findChildViewById(view, R.id.itemEAN8) as LinearLayout? ?: return@run
            missingId = R.id.itemITF
            val itemITF = ViewBindings.findChildViewById(view, R.id.itemITF) as LinearLayout? ?: return@run
            missingId = R.id.itemPDF417
            val itemPDF417 = ViewBindings.findChildViewById(view, R.id.itemPDF417) as LinearLayout? ?: return@run
            missingId = R.id.itemUPCA
            val itemUPCA = ViewBindings.findChildViewById(view, R.id.itemUPCA) as LinearLayout? ?: return@run
            missingId = R.id.itemUPCE
            val itemUPCE = ViewBindings.findChildViewById(view, R.id.itemUPCE) as LinearLayout? ?: return@run
            missingId = R.id.layoutAds
            val layoutAds = ViewBindings.findChildViewById(view, R.id.layoutAds) as RelativeLayout? ?: return@run
            // Reached only when all fourteen lookups succeeded. The root cast throws
            // ClassCastException if the layout root is not a ConstraintLayout.
            return BarcodeFragmentBinding(
                view as ConstraintLayout, frAds,
                itemAztec, itemCodabar, itemCode128, itemCode39, itemCode93,
                itemDataMatrix, itemEAN13, itemEAN8, itemITF, itemPDF417,
                itemUPCA, itemUPCE, layoutAds
            )
        }
        // Only reached after return@run. The message carries the resource name of missingId, not
        // the raw integer.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * Passes the format string in the "codeFormat" extra. requireActivity throws
     * IllegalStateException if the fragment is not attached.
     */
    fun openCreateBarcode(barcodeType: String) {
        val intent = Intent(
            requireActivity(), CreateBarcodeActivity::class.java
        )
        intent.putExtra("codeFormat", barcodeType)
        startActivity(intent)
    }

    override fun onResume() {
        super.onResume()
        // The flag is cleared before loadAd, so a later resume with no pause in between does not
        // request another ad.
        if (paused) {
            paused = false
            loadAd()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If any of the three conditions fails, the whole ad container is emptied and hidden and
        // no request is made. loadAd runs only when the device is online, consent allows ads and
        // AppState.nativeBarcode is true.
        if (!CommonUtils.isNetworkAvailable(requireActivity()) || !ConsentHelper.getInstance(requireActivity()).canRequestAds() || !AppState.nativeBarcode) {
            binding.layoutAds.removeAllViews()
            binding.layoutAds.isVisible = false
        } else {
            loadAd()
        }

        // The shared AppState slot now holds a handler bound to this fragment instance, replacing
        // whatever was stored there before.
        AppState.nativeClickListener = ListActionHandler(this, 0)
        // The numbers do not follow layout order. For example, itemCode128 gets 0 and
        // itemDataMatrix gets 3.
        binding.itemDataMatrix.setOnClickListener(
            BarcodeTypeClickListener(this, 3)
        )
        binding.itemPDF417.setOnClickListener(
            BarcodeTypeClickListener(this, 6)
        )
        binding.itemAztec.setOnClickListener(
            BarcodeTypeClickListener(this, 7)
        )
        binding.itemEAN13.setOnClickListener(
            BarcodeTypeClickListener(this, 8)
        )
        binding.itemEAN8.setOnClickListener(
            BarcodeTypeClickListener(this, 9)
        )
        binding.itemUPCE.setOnClickListener(
            BarcodeTypeClickListener(this, 10)
        )
        binding.itemUPCA.setOnClickListener(
            BarcodeTypeClickListener(this, 11)
        )
        binding.itemCode128.setOnClickListener(
            BarcodeTypeClickListener(this, 0)
        )
        binding.itemCode93.setOnClickListener(
            BarcodeTypeClickListener(this, 1)
        )
        binding.itemCode39.setOnClickListener(
            BarcodeTypeClickListener(this, 2)
        )
        binding.itemCodabar.setOnClickListener(
            BarcodeTypeClickListener(this, 4)
        )
        binding.itemITF.setOnClickListener(
            BarcodeTypeClickListener(this, 5)
        )
    }

    fun loadAd() {
        // A null context means the fragment is detached, and then nothing is loaded.
        val context = context ?: return
        // Use the preloaded native ad when there is one, else request a new one.
        val preloadedAd = AppState.nativeAllAd
        if (preloadedAd == null) {
            // The result arrives later in NativeAdLoadCallback. Its kind 0 branch casts the owner
            // back to BarcodeFragment and fills frAds.
            Admob.getInstance().loadNativeAdWithAutoReloadWhenClick(
                context,
                AdHelper.getAdUnitId(FirebaseRemoteConfig.getInstance(), context, R.string.native_all),
                NativeAdLoadCallback(0, this, context)
            )
            return
        }
        // With a preloaded ad but the fragment not added, frAds is left untouched. Otherwise frAds
        // is emptied before the ad view is added, so only one ad view is ever in it.
        if (isAdded) {
            val adView = if (Admob.getInstance().isLoadFullAds()) {
                LayoutInflater.from(context).inflate(R.layout.ads_native_small_btn_bot_full_ads, null)
            } else {
                LayoutInflater.from(context).inflate(R.layout.ads_native_small_btn_bot, null)
            }
            val googleView = adView as NativeAdView
            binding.frAds.removeAllViews()
            binding.frAds.addView(googleView)
            Admob.getInstance().pushAdsToViewCustom(preloadedAd, googleView)
        }
    }
}
