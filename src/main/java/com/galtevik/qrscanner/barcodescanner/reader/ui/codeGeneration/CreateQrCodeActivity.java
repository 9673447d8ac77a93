/*
 * Hosts the form for creating a QR code of one content type, chosen by the "QR_TYPE" intent extra.
 * initView first shows or requests the banner ad. It then picks the fragment class for the type,
 * keeps it in fragment, and commits a transaction that puts it into the frameLayout container, and
 * finally registers a back callback through AppState. The type defaults to "CONTACT" when the
 * extra is absent, and an unrecognised type adds no fragment. inflateBinding supplies a binding
 * with the banner, frame and shimmer views, and throws if any of them is missing from the layout.
 */
package com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration;

import app.ads.AdHelper;

import app.ads.AppState;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.coderesult.PermissionResultCallback;
import app.coderesult.InjectableActivity;

import androidx.viewbinding.ViewBinding;

import com.nlbn.ads.banner.BannerPlugin;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.ConsentHelper;
import com.galtevik.qrscanner.barcodescanner.reader.R;

import app.ui.binding.ActivityCreateQrCodeBinding;

import app.qrcode.create.CreateContactFragment;
import app.qrcode.create.EmailFragment;
import app.qrcode.create.CreateEventFragment;
import app.qrcode.create.CreateFacebookFragment;
import app.qrcode.create.CreateInstagramFragment;
import app.qrcode.create.CreateLocationFragment;
import app.qrcode.create.CreateSmsFragment;
import app.qrcode.create.CreateSpotifyFragment;
import app.qrcode.create.CreateTelegramFragment;
import app.qrcode.create.TextCreateFragment;
import app.qrcode.create.TiktokCreateFragment;
import app.qrcode.create.CreateViberFragment;
import app.qrcode.create.CreateWebLinkFragment;
import app.qrcode.create.WhatsappFragment;
import app.qrcode.create.CreateWifiFragment;
import app.qrcode.create.CreateXFragment;
import app.qrcode.create.CreateYoutubeFragment;

import androidx.fragment.app.FragmentTransaction;

import androidx.viewbinding.ViewBindings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

public final class CreateQrCodeActivity extends InjectableActivity {
    public static final int DEFAULT_ID = 0;
    /**
     * Starts as a bare Fragment that is never added to the screen. initView replaces it with the
     * real form, so reading it before initView, or after an unknown QR_TYPE, yields that bare
     * instance.
     */
    public Fragment fragment = new Fragment();

    public CreateQrCodeActivity() {
        super(1);
    }

    @Override
    public final void initView() {
        // Consent, AppState.bannerAll and not being ad-free must all hold before a banner is
        // requested, or else the banner frame is set to GONE. Neither branch returns, so the
        // fragment setup below runs whether ads are shown or not.
        if (!ConsentHelper.getInstance(this).canRequestAds() || !AppState.bannerAll || isAdFree()) {
            ((ActivityCreateQrCodeBinding) getBinding()).banner.setVisibility(View.GONE);
        } else {
            BannerPlugin.Config config = new BannerPlugin.Config();
            // The ad unit id comes from AdHelper using Firebase Remote Config and the banner_all
            // string resource, and the banner type is set to adaptive.
            config.defaultAdUnitId = AdHelper.getAdUnitId(FirebaseRemoteConfig.getInstance(), this, R.string.banner_all);
            config.defaultBannerType = BannerPlugin.BannerType.Adaptive;
            Admob.getInstance().loadBannerPlugin(this, (ViewGroup) findViewById(R.id.banner), (ViewGroup) findViewById(R.id.shimmer), config);
        }
        // This fallback is needed because a Java switch on a null String throws
        // NullPointerException, so a launch without the extra would otherwise crash at the switch.
        String stringExtra = getIntent().getStringExtra("QR_TYPE");
        if (stringExtra == null) {
            stringExtra = "CONTACT";
        }
        // Put the input form for the requested QR type into the frame
        switch (stringExtra) {
            case "CONTACT":
                // Every case follows the same steps: build the form and keep it in fragment. Then
                // begin a transaction on the support fragment manager, replace frameLayout with
                // the fragment and commit. Only the fragment class differs,
                // so new types should copy this shape.
                this.fragment = new CreateContactFragment();
                FragmentManager contactManager = getSupportFragmentManager();
                FragmentTransaction contactTransaction = contactManager.beginTransaction();
                // replace removes any fragment already in frameLayout before adding this one, so
                // the container holds one form at a time.
                contactTransaction.replace(R.id.frameLayout, this.fragment);
                // commit schedules the transaction rather than running it at once, so the
                // fragment's view does not exist yet when initView returns.
                contactTransaction.commit();
                break;
            case "EVENT":
                this.fragment = new CreateEventFragment();
                FragmentManager eventManager = getSupportFragmentManager();
                FragmentTransaction eventTransaction = eventManager.beginTransaction();
                eventTransaction.replace(R.id.frameLayout, this.fragment);
                eventTransaction.commit();
                break;
            case "FACEBOOK":
                this.fragment = new CreateFacebookFragment();
                FragmentManager facebookManager = getSupportFragmentManager();
                FragmentTransaction facebookTransaction = facebookManager.beginTransaction();
                facebookTransaction.replace(R.id.frameLayout, this.fragment);
                facebookTransaction.commit();
                break;
            case "INSTAGRAM":
                this.fragment = new CreateInstagramFragment();
                FragmentManager instagramManager = getSupportFragmentManager();
                FragmentTransaction instagramTransaction = instagramManager.beginTransaction();
                instagramTransaction.replace(R.id.frameLayout, this.fragment);
                instagramTransaction.commit();
                break;
            case "LOCATION":
                this.fragment = new CreateLocationFragment();
                FragmentManager locationManager = getSupportFragmentManager();
                FragmentTransaction locationTransaction = locationManager.beginTransaction();
                locationTransaction.replace(R.id.frameLayout, this.fragment);
                locationTransaction.commit();
                break;
            case "SMS":
                this.fragment = new CreateSmsFragment();
                FragmentManager smsManager = getSupportFragmentManager();
                FragmentTransaction smsTransaction = smsManager.beginTransaction();
                smsTransaction.replace(R.id.frameLayout, this.fragment);
                smsTransaction.commit();
                break;
            case "SPOTIFY":
                this.fragment = new CreateSpotifyFragment();
                FragmentManager spotifyManager = getSupportFragmentManager();
                FragmentTransaction spotifyTransaction = spotifyManager.beginTransaction();
                spotifyTransaction.replace(R.id.frameLayout, this.fragment);
                spotifyTransaction.commit();
                break;
            case "TELEGRAM":
                this.fragment = new CreateTelegramFragment();
                FragmentManager telegramManager = getSupportFragmentManager();
                FragmentTransaction telegramTransaction = telegramManager.beginTransaction();
                telegramTransaction.replace(R.id.frameLayout, this.fragment);
                telegramTransaction.commit();
                break;
            case "TEXT":
                // Case labels must match the extra exactly, including case; "text", for example,
                // matches nothing and no form is shown.
                this.fragment = new TextCreateFragment();
                FragmentManager textManager = getSupportFragmentManager();
                FragmentTransaction textTransaction = textManager.beginTransaction();
                textTransaction.replace(R.id.frameLayout, this.fragment);
                textTransaction.commit();
                break;
            case "TIKTOK":
                this.fragment = new TiktokCreateFragment();
                FragmentManager tiktokManager = getSupportFragmentManager();
                FragmentTransaction tiktokTransaction = tiktokManager.beginTransaction();
                tiktokTransaction.replace(R.id.frameLayout, this.fragment);
                tiktokTransaction.commit();
                break;
            case "VIBER":
                this.fragment = new CreateViberFragment();
                FragmentManager viberManager = getSupportFragmentManager();
                FragmentTransaction viberTransaction = viberManager.beginTransaction();
                viberTransaction.replace(R.id.frameLayout, this.fragment);
                viberTransaction.commit();
                break;
            case "WEB":
                this.fragment = new CreateWebLinkFragment();
                FragmentManager webManager = getSupportFragmentManager();
                FragmentTransaction webTransaction = webManager.beginTransaction();
                webTransaction.replace(R.id.frameLayout, this.fragment);
                webTransaction.commit();
                break;
            case "WHATSAPP":
                // The fragment class names do not follow one pattern (WhatsappFragment,
                // TextCreateFragment, CreateWifiFragment); the mapping is set only by the case
                // label.
                this.fragment = new WhatsappFragment();
                FragmentManager whatsappManager = getSupportFragmentManager();
                FragmentTransaction whatsappTransaction = whatsappManager.beginTransaction();
                whatsappTransaction.replace(R.id.frameLayout, this.fragment);
                whatsappTransaction.commit();
                break;
            case "WIFI":
                this.fragment = new CreateWifiFragment();
                FragmentManager wifiManager = getSupportFragmentManager();
                FragmentTransaction wifiTransaction = wifiManager.beginTransaction();
                wifiTransaction.replace(R.id.frameLayout, this.fragment);
                wifiTransaction.commit();
                break;
            case "X":
                this.fragment = new CreateXFragment();
                FragmentManager xManager = getSupportFragmentManager();
                FragmentTransaction xTransaction = xManager.beginTransaction();
                xTransaction.replace(R.id.frameLayout, this.fragment);
                xTransaction.commit();
                break;
            case "YOUTUBE":
                this.fragment = new CreateYoutubeFragment();
                FragmentManager youtubeManager = getSupportFragmentManager();
                FragmentTransaction youtubeTransaction = youtubeManager.beginTransaction();
                youtubeTransaction.replace(R.id.frameLayout, this.fragment);
                youtubeTransaction.commit();
                break;
            case "EMAIL":
                // Case order has no effect on which label matches.
                this.fragment = new EmailFragment();
                FragmentManager emailManager = getSupportFragmentManager();
                FragmentTransaction emailTransaction = emailManager.beginTransaction();
                emailTransaction.replace(R.id.frameLayout, this.fragment);
                emailTransaction.commit();
                break;
        }
        // Registered after the switch, so it is added whichever case ran, including when none
        // matched.
        AppState.addBackCallback(this, new PermissionResultCallback(this, 2));
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater) {
        // Inflated with no parent and not attached, so the returned root is detached until the
        // caller places it.
        View inflate = layoutInflater.inflate(R.layout.activity_create_qr_code, null, false);
        // i tracks the id being looked up so that the exception can name the first view that is
        // missing.
        int i = R.id.banner;
        FrameLayout banner = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.banner);
        if (banner != null) {
            i = R.id.frameLayout;
            FrameLayout frameLayout = (FrameLayout) ViewBindings.findChildViewById(inflate, R.id.frameLayout);
            if (frameLayout != null) {
                i = R.id.shimmer;
                View shimmer = ViewBindings.findChildViewById(inflate, R.id.shimmer);
                if (shimmer != null) {
                    // The root is cast to ConstraintLayout, so a layout with another root type
                    // throws ClassCastException here instead of the NullPointerException below.
                    return new ActivityCreateQrCodeBinding((ConstraintLayout) inflate, banner, frameLayout, shimmer);
                }
            }
        }
        // Example: a layout without shimmer passes the banner and frameLayout checks and leaves i
        // at R.id.shimmer, so the message names that resource.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
