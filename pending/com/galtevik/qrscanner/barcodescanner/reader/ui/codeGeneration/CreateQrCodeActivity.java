package com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration;

import ads.AdUnits;

import android.support.v4.media.session.a_2;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import base.ActivityCallback;
import base.BaseActivity;

import binding.ViewBinding;

import com.nlbn.ads.banner.BannerPlugin;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.ConsentHelper;
import com.galtevik.qrscanner.barcodescanner.reader.R;

import app.ui.binding.ActivityCreateQrCodeBinding;

import forms.ContactFragment;
import app.qrcode.create.EmailFragment;
import forms.EventFragment;
import forms.FacebookFragment;
import forms.InstagramFragment;
import forms.LocationFragment;
import forms.SmsFragment;
import forms.SpotifyFragment;
import forms.TelegramFragment;
import forms.TextFragment;
import forms.TiktokFragment;
import forms.ViberFragment;
import forms.WebFragment;
import app.qrcode.create.WhatsappFragment;
import forms.WifiFragment;
import forms.XFragment;
import forms.YoutubeFragment;

import helpers.FragmentTransactions;

import utils.Utils;

/**
 * Hosts a single QR input form. The "QR_TYPE" intent extra picks which form fragment fills
 * R.id.frameLayout.
 */
public final class CreateQrCodeActivity extends BaseActivity {
    public static final int DEFAULT_ID = 0;
    /**
     * This plain Fragment is only a placeholder until initView replaces it. With an unknown QR
     * type it is never replaced and never added.
     */
    public Fragment fragment = new Fragment();

    public CreateQrCodeActivity() {
        super(1);
    }

    @Override
    public final void initView() {
        // Ad setup comes first and has no early return, unlike the barcode screen. The form below
        // is set up whether or not ads show.
        if (!ConsentHelper.getInstance(this).canRequestAds() || !a_2.N || isAdFree()) {
            ((ActivityCreateQrCodeBinding) getBinding()).banner.setVisibility(8);
        } else {
            BannerPlugin.Config config = new BannerPlugin.Config();
            // The ad unit id is resolved from the ad config for the shared banner_all slot. The
            // barcode screen uses the same slot.
            config.defaultAdUnitId = AdUnits.getAdUnitId(Utils.getAdConfig(), this, R.string.banner_all);
            config.defaultBannerType = BannerPlugin.BannerType.Adaptive;
            // The banner and shimmer views are found by id. inflateBinding has already required
            // both ids to exist.
            Admob.getInstance().loadBannerPlugin(this, (ViewGroup) findViewById(R.id.banner), (ViewGroup) findViewById(R.id.shimmer), config);
        }
        // A missing extra falls back to the contact form.
        String stringExtra = getIntent().getStringExtra("QR_TYPE");
        if (stringExtra == null) {
            stringExtra = "CONTACT";
        }
        // Put the input form for the requested QR type into the frame
        switch (stringExtra) {
            case "CONTACT":
                // Every case follows the same steps: build the form and keep it in fragment. Then
                // begin a transaction on the support fragment manager, call d with the fragment
                // and frameLayout, set f to 0 and call f(false). Only the fragment class differs,
                // so new types should copy this shape.
                this.fragment = new ContactFragment();
                FragmentManager contactManager = getSupportFragmentManager();
                androidx.fragment.app.a_2 contactTransaction = FragmentTransactions.begin(contactManager, contactManager);
                contactTransaction.d(this.fragment, R.id.frameLayout);
                contactTransaction.f = 0;
                contactTransaction.f(false);
                break;
            case "EVENT":
                this.fragment = new EventFragment();
                FragmentManager eventManager = getSupportFragmentManager();
                androidx.fragment.app.a_2 eventTransaction = FragmentTransactions.begin(eventManager, eventManager);
                eventTransaction.d(this.fragment, R.id.frameLayout);
                eventTransaction.f = 0;
                eventTransaction.f(false);
                break;
            case "FACEBOOK":
                this.fragment = new FacebookFragment();
                FragmentManager facebookManager = getSupportFragmentManager();
                androidx.fragment.app.a_2 facebookTransaction = FragmentTransactions.begin(facebookManager, facebookManager);
                facebookTransaction.d(this.fragment, R.id.frameLayout);
                facebookTransaction.f = 0;
                facebookTransaction.f(false);
                break;
            case "INSTAGRAM":
                this.fragment = new InstagramFragment();
                FragmentManager instagramManager = getSupportFragmentManager();
                androidx.fragment.app.a_2 instagramTransaction = FragmentTransactions.begin(instagramManager, instagramManager);
                instagramTransaction.d(this.fragment, R.id.frameLayout);
                instagramTransaction.f = 0;
                instagramTransaction.f(false);
                break;
            case "LOCATION":
                this.fragment = new LocationFragment();
                FragmentManager locationManager = getSupportFragmentManager();
                androidx.fragment.app.a_2 locationTransaction = FragmentTransactions.begin(locationManager, locationManager);
                locationTransaction.d(this.fragment, R.id.frameLayout);
                locationTransaction.f = 0;
                locationTransaction.f(false);
                break;
            case "SMS":
                this.fragment = new SmsFragment();
                FragmentManager smsManager = getSupportFragmentManager();
                androidx.fragment.app.a_2 smsTransaction = FragmentTransactions.begin(smsManager, smsManager);
                smsTransaction.d(this.fragment, R.id.frameLayout);
                smsTransaction.f = 0;
                smsTransaction.f(false);
                break;
            case "SPOTIFY":
                this.fragment = new SpotifyFragment();
                FragmentManager spotifyManager = getSupportFragmentManager();
                androidx.fragment.app.a_2 spotifyTransaction = FragmentTransactions.begin(spotifyManager, spotifyManager);
                spotifyTransaction.d(this.fragment, R.id.frameLayout);
                spotifyTransaction.f = 0;
                spotifyTransaction.f(false);
                break;
            case "TELEGRAM":
                this.fragment = new TelegramFragment();
                FragmentManager telegramManager = getSupportFragmentManager();
                androidx.fragment.app.a_2 telegramTransaction = FragmentTransactions.begin(telegramManager, telegramManager);
                telegramTransaction.d(this.fragment, R.id.frameLayout);
                telegramTransaction.f = 0;
                telegramTransaction.f(false);
                break;
            case "TEXT":
                this.fragment = new TextFragment();
                FragmentManager textManager = getSupportFragmentManager();
                androidx.fragment.app.a_2 textTransaction = FragmentTransactions.begin(textManager, textManager);
                textTransaction.d(this.fragment, R.id.frameLayout);
                textTransaction.f = 0;
                textTransaction.f(false);
                break;
            case "TIKTOK":
                this.fragment = new TiktokFragment();
                FragmentManager tiktokManager = getSupportFragmentManager();
                androidx.fragment.app.a_2 tiktokTransaction = FragmentTransactions.begin(tiktokManager, tiktokManager);
                tiktokTransaction.d(this.fragment, R.id.frameLayout);
                tiktokTransaction.f = 0;
                tiktokTransaction.f(false);
                break;
            case "VIBER":
                this.fragment = new ViberFragment();
                FragmentManager viberManager = getSupportFragmentManager();
                androidx.fragment.app.a_2 viberTransaction = FragmentTransactions.begin(viberManager, viberManager);
                viberTransaction.d(this.fragment, R.id.frameLayout);
                viberTransaction.f = 0;
                viberTransaction.f(false);
                break;
            case "WEB":
                this.fragment = new WebFragment();
                FragmentManager webManager = getSupportFragmentManager();
                androidx.fragment.app.a_2 webTransaction = FragmentTransactions.begin(webManager, webManager);
                webTransaction.d(this.fragment, R.id.frameLayout);
                webTransaction.f = 0;
                webTransaction.f(false);
                break;
            case "WHATSAPP":
                this.fragment = new WhatsappFragment();
                FragmentManager whatsappManager = getSupportFragmentManager();
                androidx.fragment.app.a_2 whatsappTransaction = FragmentTransactions.begin(whatsappManager, whatsappManager);
                whatsappTransaction.d(this.fragment, R.id.frameLayout);
                whatsappTransaction.f = 0;
                whatsappTransaction.f(false);
                break;
            case "WIFI":
                this.fragment = new WifiFragment();
                FragmentManager wifiManager = getSupportFragmentManager();
                androidx.fragment.app.a_2 wifiTransaction = FragmentTransactions.begin(wifiManager, wifiManager);
                wifiTransaction.d(this.fragment, R.id.frameLayout);
                wifiTransaction.f = 0;
                wifiTransaction.f(false);
                break;
            case "X":
                this.fragment = new XFragment();
                FragmentManager xManager = getSupportFragmentManager();
                androidx.fragment.app.a_2 xTransaction = FragmentTransactions.begin(xManager, xManager);
                xTransaction.d(this.fragment, R.id.frameLayout);
                xTransaction.f = 0;
                xTransaction.f(false);
                break;
            case "YOUTUBE":
                this.fragment = new YoutubeFragment();
                FragmentManager youtubeManager = getSupportFragmentManager();
                androidx.fragment.app.a_2 youtubeTransaction = FragmentTransactions.begin(youtubeManager, youtubeManager);
                youtubeTransaction.d(this.fragment, R.id.frameLayout);
                youtubeTransaction.f = 0;
                youtubeTransaction.f(false);
                break;
            case "EMAIL":
                // EMAIL is the last case listed, but it follows the same steps as the others.
                this.fragment = new EmailFragment();
                FragmentManager emailManager = getSupportFragmentManager();
                androidx.fragment.app.a_2 emailTransaction = FragmentTransactions.begin(emailManager, emailManager);
                emailTransaction.d(this.fragment, R.id.frameLayout);
                emailTransaction.f = 0;
                emailTransaction.f(false);
                break;
        }
        a_2.q(this, new ActivityCallback(this, 2));
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater) {
        // The view is inflated without a parent. The root must stay a ConstraintLayout, because it
        // is cast to one when the binding is built.
        View inflate = layoutInflater.inflate(R.layout.activity_create_qr_code, null, false);
        int i = R.id.banner;
        FrameLayout frameLayout = (FrameLayout) Utils.findChildViewById(inflate, R.id.banner);
        if (frameLayout != null) {
            i = R.id.frameLayout;
            FrameLayout frameLayout2 = (FrameLayout) Utils.findChildViewById(inflate, R.id.frameLayout);
            if (frameLayout2 != null) {
                i = R.id.shimmer;
                View shimmer = Utils.findChildViewById(inflate, R.id.shimmer);
                if (shimmer != null) {
                    // frameLayout is the container that initView puts the chosen form into. Its id
                    // has to stay R.id.frameLayout to match.
                    return new ActivityCreateQrCodeBinding((ConstraintLayout) inflate, frameLayout, frameLayout2, shimmer);
                }
            }
        }
        // This is reached only when one of the three lookups returned null. At that point, i holds
        // that view's id.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
