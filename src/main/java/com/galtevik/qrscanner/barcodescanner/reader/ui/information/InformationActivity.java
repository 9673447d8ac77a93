/*
 * A static information screen with a back button and a share-app button, plus an optional ad
 * banner. initViews runs after inflateBinding, loads or hides the banner under the same consent,
 * flag and premium checks as other screens, then attaches both click handlers. onResume turns
 * app-open ads back on once the interstitial interval has passed.
 */
package com.galtevik.qrscanner.barcodescanner.reader.ui.information;

import app.coderesult.InjectableActivity;

import binding.InformationBinding;

import androidx.viewbinding.ViewBindings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.ads.AppState;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import app.ads.AdHelper;

import com.nlbn.ads.banner.BannerPlugin;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.AppOpenManager;
import com.nlbn.ads.util.ConsentHelper;
import com.galtevik.qrscanner.barcodescanner.reader.R;

import info.InformationClickListener;

public final class InformationActivity extends InjectableActivity {
    public static final int initialPosition = 0;

    public InformationActivity() {
        super(3);
    }

    @Override
    public final void initViews() {
        // The banner loads only if consent allows ads, AppState.bannerAll is set and the user is not premium.
        // Otherwise the container is GONE so the layout closes up.
        if (ConsentHelper.getInstance(this).canRequestAds() && AppState.bannerAll && !isAdFree()) {
            BannerPlugin.Config configBanner = new BannerPlugin.Config();
            // Ad unit id is read from remote config together with the banner_all string resource.
            configBanner.defaultAdUnitId = AdHelper.getAdUnitId(FirebaseRemoteConfig.getInstance(), this, R.string.banner_all);
            configBanner.defaultBannerType = BannerPlugin.BannerType.Adaptive;
            // The shimmer view is passed with the banner container, so it can show while the ad
            // loads.
            Admob.getInstance().loadBannerPlugin(this, (ViewGroup) findViewById(R.id.banner), (ViewGroup) findViewById(R.id.shimmer), configBanner);
            
        } else {
            ((InformationBinding) getBinding()).banner.setVisibility(View.GONE);
        }
        ((InformationBinding) this.getBinding()).imgBack.setOnClickListener(new InformationClickListener(this, 0));
        ((InformationBinding) this.getBinding()).btnShareApp.setOnClickListener(new InformationClickListener(this, 1));
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        View rootView = inflater.inflate(R.layout.activity_information, null, false);
        int id = R.id.banner;
        FrameLayout banner = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.banner);
        if (banner != null) {
            id = R.id.btnShareApp;
            RelativeLayout btnShareApp = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.btnShareApp);
            if (btnShareApp != null) {
                id = R.id.icShare;
                ImageView icShare = (ImageView) ViewBindings.findChildViewById(rootView, R.id.icShare);
                if (icShare != null) {
                    id = R.id.imgBack;
                    ImageView imgBack = (ImageView) ViewBindings.findChildViewById(rootView, R.id.imgBack);
                    if (imgBack != null) {
                        id = R.id.layoutHeader;
                        RelativeLayout layoutHeader = (RelativeLayout) ViewBindings.findChildViewById(rootView, R.id.layoutHeader);
                        if (layoutHeader != null) {
                            id = R.id.shimmer;
                            View shimmerPlaceholder = ViewBindings.findChildViewById(rootView, R.id.shimmer);
                            if (shimmerPlaceholder != null) {
                                id = R.id.tvTitle;
                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.tvTitle);
                                if (tvTitle != null) {
                                    return new InformationBinding((ConstraintLayout) rootView, banner, btnShareApp, imgBack, shimmerPlaceholder);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; the saved id is turned into its resource name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // App-open ads come back only once the interstitial interval has passed
        boolean interstitialAdReady = System.currentTimeMillis() - AppState.lastInterTime > AppState.interInterval;
        Log.d("jdoe", "timeShowInterready:" + AppState.interInterval);
        if (interstitialAdReady) {
            AppOpenManager.getInstance().enableAppResumeWithActivity(InformationActivity.class);
        }

    }

}
