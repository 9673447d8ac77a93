/*
 * Fills or clears the permission screen's native ad frame from the ad loader's callbacks. Both
 * callbacks clear the frame first, so repeated loads never stack views in it.
 */
package permission;

import android.view.LayoutInflater;
import android.view.View;

import app.ui.binding.ActivityPermissionBinding;

import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.ui.permission.PermissionActivity;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.nlbn.ads.callback.NativeCallback;
import com.nlbn.ads.util.Admob;

/**
 * The permission screen's native ads (kind 0 the screen's, 1 after the camera grant, 2 after the storage grant): a
 * loaded ad fills the ad frame; without one the frame empties and the plain continue button comes back.
 */
public final class AdReloadListener extends NativeCallback {
    public final PermissionActivity activity;
    public final int kind;

    public AdReloadListener(PermissionActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onNativeAdLoaded(NativeAd nativeAd) {
        ActivityPermissionBinding binding = (ActivityPermissionBinding) this.activity.getBinding();
        // A fresh view is inflated for each ad, with no parent, and is attached only by the
        // addView below.
        NativeAdView adView = (NativeAdView) LayoutInflater.from(this.activity).inflate(R.layout.ads_native_small_btn_bot, null);
        binding.nativeAds.removeAllViews();
        binding.nativeAds.addView(adView);
        // Admob binds the ad into the view that is already attached.
        Admob.getInstance().pushAdsToViewCustom(nativeAd, adView);
    }

    @Override
    public void onAdFailedToLoad() {
        ActivityPermissionBinding binding = (ActivityPermissionBinding) this.activity.getBinding();
        binding.nativeAds.removeAllViews();
        // On failure the plain continue button shows and the ad-linked one is hidden, so the user
        // can still go on.
        binding.btnContinue.setVisibility(View.VISIBLE);
        binding.btnContinueFullAds.setVisibility(View.GONE);
    }
}
