/*
 * Shows a grid of 17 cards, one per QR content type, with an optional native ad in frAds.
 * createBinding builds the view binding by hand. onViewCreated then decides whether to load an ad
 * and gives each card a CardClickListener with its own action number. loadNativeAd either reuses
 * the preloaded AppState.nativeAllAd or requests a new ad through AdCallback kind 1, which fills
 * the same frAds frame. onResume repeats the ad load only when the base class's paused flag is
 * set.
 */
package app.coderesult

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binder.NativeAdBinder
import app.ads.AdHelper
import androidx.viewbinding.ViewBindings
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import com.galtevik.qrscanner.barcodescanner.reader.R
import com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration.CreateQrCodeActivity
import app.ui.binding.CardGridBinding
import rating.dialog.BaseBindingFragment

/**
 * The base class is typed with CardGridBinding, the binding that createBinding below constructs.
 */
class QrCodeFragment : BaseBindingFragment<CardGridBinding>() {

    /**
     * Each required view is looked up in turn, and missingId is set to a view's id just before its
     * lookup; a null result leaves run early through return@run. For example, if cvEvent is
     * absent, missingId already holds R.id.cvEvent, and the exception names that view.
     */
    override fun createBinding(): CardGridBinding {
        // Inflated with no parent and not attached; this view becomes the binding root and is cast
        // to ConstraintLayout below.
        val view = layoutInflater.inflate(R.layout.fragment_qr_code, null, false)
        // Id of the first required view that could not be found
        var missingId = R.id.cvContact
        run {
            val cvContact = ViewBindings.findChildViewById(view, R.id.cvContact) as CardView? ?: return@run
            missingId = R.id.cvEmail
            val cvEmail = ViewBindings.findChildViewById(view, R.id.cvEmail) as CardView? ?: return@run
            missingId = R.id.cvEvent
            val cvEvent = ViewBindings.findChildViewById(view, R.id.cvEvent) as CardView? ?: return@run
            missingId = R.id.cvFacebook
            val cvFacebook = ViewBindings.findChildViewById(view, R.id.cvFacebook) as CardView? ?: return@run
            missingId = R.id.cvInstagram
            val cvInstagram = ViewBindings.findChildViewById(view, R.id.cvInstagram) as CardView? ?: return@run
            missingId = R.id.cvLocation
            val cvLocation = ViewBindings.findChildViewById(view, R.id.cvLocation) as CardView? ?: return@run
            missingId = R.id.cvSms
            val cvSms = ViewBindings.findChildViewById(view, R.id.cvSms) as CardView? ?: return@run
            missingId = R.id.cvSpotify
            val cvSpotify = ViewBindings.findChildViewById(view, R.id.cvSpotify) as CardView? ?: return@run
            missingId = R.id.cvTelegram
            val cvTelegram = ViewBindings.findChildViewById(view, R.id.cvTelegram) as CardView? ?: return@run
            missingId = R.id.cvText
            val cvText = ViewBindings.findChildViewById(view, R.id.cvText) as CardView? ?: return@run
            missingId = R.id.cvTiktok
            val cvTiktok = ViewBindings.findChildViewById(view, R.id.cvTiktok) as CardView? ?: return@run
            missingId = R.id.cvViber
            val cvViber = ViewBindings.findChildViewById(view, R.id.cvViber) as CardView? ?: return@run
            missingId = R.id.cvWeb
            val cvWeb = ViewBindings.findChildViewById(view, R.id.cvWeb) as CardView? ?: return@run
            missingId = R.id.cvWhatsapp
            val cvWhatsapp = ViewBindings.findChildViewById(view, R.id.cvWhatsapp) as CardView? ?: return@run
            missingId = R.id.cvWifi
            val cvWifi = ViewBindings.findChildViewById(view, R.id.cvWifi) as CardView? ?: return@run
            missingId = R.id.cvX
            val cvX = ViewBindings.findChildViewById(view, R.id.cvX) as CardView? ?: return@run
            missingId = R.id.cvYoutube
            val cvYoutube = ViewBindings.findChildViewById(view, R.id.cvYoutube) as CardView? ?: return@run
            missingId = R.id.fr_ads
            val frAds = ViewBindings.findChildViewById(view, R.id.fr_ads) as FrameLayout? ?: return@run
            missingId = R.id.layoutAds
            val layoutAds = ViewBindings.findChildViewById(view, R.id.layoutAds) as RelativeLayout? ?: return@run
            missingId = R.id.tvEmail
            val tvEmail = ViewBindings.findChildViewById(view, R.id.tvEmail) as TextView? ?: return@run
            // Reached only when all 20 lookups succeed. This return leaves createBinding itself,
            // so the throw below runs only after a failed lookup.
            return CardGridBinding(
                view as ConstraintLayout, cvContact,
                cvEmail, cvEvent, cvFacebook, cvInstagram, cvLocation,
                cvSms, cvSpotify, cvTelegram, cvText, cvTiktok,
                cvViber, cvWeb, cvWhatsapp, cvWifi, cvX,
                cvYoutube, frAds, layoutAds, tvEmail
            )
        }
        // getResourceName gives the full package:type/entry name of the id, which makes the
        // exception message readable.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * CreateQrCodeActivity receives the type string under the key QR_TYPE; requireContext throws
     * if the fragment is not attached.
     */
    fun openCreateQrCode(qrCodeType: String) {
        val intent = Intent(
            requireContext(),
            CreateQrCodeActivity::class.java
        )
        intent.putExtra(
            "QR_TYPE",
            qrCodeType
        )
        startActivity(intent)
    }

    fun loadNativeAd() {
        // Consent is checked first; without it no request is made, and the ad frame is cleared and
        // hidden.
        val consentHelper = ConsentHelper.getInstance(requireActivity())
        if (consentHelper.canRequestAds()) {
            // When preloadedAd is non-null it is shown straight away with no new request. Otherwise the
            // request's callback uses kind 1, which routes the result into frAds.
            val preloadedAd = app.ads.AppState.nativeAllAd
            if (preloadedAd == null) {
                // Kind 1 is AdCallback's K_QR branch, which checks isAdded before inflating and
                // clears frAds on failure.
                Admob.getInstance().loadNativeAdWithAutoReloadWhenClick(
                    requireContext(),
                    AdHelper.getAdUnitId(FirebaseRemoteConfig.getInstance(), requireContext(), R.string.native_all),
                    AdCallback(this, 1)
                )
            } else if (isAdded) {
                // Uses the same isLoadFullAds layout choice as AdCallback's kind 1 branch, so a
                // preloaded ad and a freshly loaded one use the same layout.
                val adView = if (Admob.getInstance().isLoadFullAds) LayoutInflater.from(requireContext()).inflate(R.layout.ads_native_small_btn_bot_full_ads, null) as NativeAdView else LayoutInflater.from(requireContext()).inflate(R.layout.ads_native_small_btn_bot, null) as NativeAdView
                binding.frAds.removeAllViews()
                NativeAdBinder.populate(binding.frAds, adView, preloadedAd, adView)
            }
        } else {
            // Only frAds is hidden here; layoutAds, which onViewCreated hides in its no-ad path,
            // keeps its visibility.
            binding.frAds.removeAllViews()
            binding.frAds.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        // paused comes from the base class. Clearing it before loading means a later resume
        // reloads only if the flag has been set again.
        if (paused) {
            paused = false
            this.loadNativeAd()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A TextView set to marquee scrolls only while it is selected.
        binding.tvEmail.setSelected(true)
        // Both the network check and the AppState.nativeQrCode flag must pass. Otherwise no
        // request is made, and the whole layoutAds container is emptied and hidden.
        if (app.util.CommonUtils.isNetworkAvailable(requireActivity()) && app.ads.AppState.nativeQrCode) {
            this.loadNativeAd()
        } else {
            binding.layoutAds.removeAllViews()
            binding.layoutAds.visibility = View.GONE
        }
        // Shared handler slot, bound to this fragment
        app.ads.AppState.nativeClickListener = ListActionHandler(this, 2)

        // The second argument, not the card's number, selects the action. The values 0 to 16 are
        // each used once across the 17 cards, for example cvContact gets 8 and cvSms gets 0.
        binding.cvContact.setOnClickListener(
            CardClickListener(this, 8)
        )

        // cvEmail takes 16, the highest action number, even though it is bound second.
        binding.cvEmail.setOnClickListener(
            CardClickListener(this, 16)
        )

        binding.cvSms.setOnClickListener(
            CardClickListener(this, 0)
        )

        // From cvSms onward the numbers rise by one in call order, skipping 8, which cvContact
        // already holds.
        binding.cvEvent.setOnClickListener(
            CardClickListener(this, 1)
        )

        binding.cvLocation.setOnClickListener(
            CardClickListener(this, 2)
        )

        binding.cvWeb.setOnClickListener(
            CardClickListener(this, 3)
        )

        binding.cvWifi.setOnClickListener(
            CardClickListener(this, 4)
        )

        binding.cvText.setOnClickListener(
            CardClickListener(this, 5)
        )

        binding.cvYoutube.setOnClickListener(
            CardClickListener(this, 6)
        )

        binding.cvFacebook.setOnClickListener(
            CardClickListener(this, 7)
        )

        // 9 follows cvFacebook's 7 because 8 belongs to cvContact.
        binding.cvInstagram.setOnClickListener(
            CardClickListener(this, 9)
        )

        binding.cvWhatsapp.setOnClickListener(
            CardClickListener(this, 10)
        )

        binding.cvX.setOnClickListener(
            CardClickListener(this, 11)
        )

        binding.cvSpotify.setOnClickListener(
            CardClickListener(this, 12)
        )

        binding.cvTiktok.setOnClickListener(
            CardClickListener(this, 13)
        )

        binding.cvViber.setOnClickListener(
            CardClickListener(this, 14)
        )

        // cvTelegram ends the ascending run at 15; 16 was given to cvEmail above.
        binding.cvTelegram.setOnClickListener(
            CardClickListener(this, 15)
        )
    }
}
