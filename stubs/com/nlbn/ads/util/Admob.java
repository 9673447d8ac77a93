// Stand-in for the private ads SDK's ad loader (com.nlbn.ads cannot be had here). No ad ever
// loads: each load reports its failure at once through the caller's callback, so the app's own
// flow goes on (an interstitial hands over to onNextAction, a banner is hidden).
package com.nlbn.ads.util;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.nlbn.ads.banner.BannerPlugin;
import com.nlbn.ads.callback.InterCallback;
import com.nlbn.ads.callback.NativeCallback;

import java.util.List;

public class Admob {
    private static final Admob INSTANCE = new Admob();

    public static Admob getInstance() {
        return INSTANCE;
    }

    /** Full-ads mode is never on: no ad network is reached. */
    public boolean isLoadFullAds() {
        return false;
    }

    public void loadNativeAd(Context context, String id, NativeCallback callback) {
        callback.onAdFailedToLoad();
    }

    public void loadNativeAd(Context context, List<String> ids, NativeCallback callback) {
        callback.onAdFailedToLoad();
    }

    public void loadNativeAdWithAutoReloadWhenClick(Context context, String id, NativeCallback callback) {
        callback.onAdFailedToLoad();
    }

    public void loadNativeAdFullScreen(Context context, String id, int mediaAspectRatio, NativeCallback callback) {
        callback.onAdFailedToLoad();
    }

    public void pushAdsToViewCustom(NativeAd nativeAd, NativeAdView adView) {
    }

    public void loadBannerPlugin(Activity activity, ViewGroup banner, ViewGroup shimmer, BannerPlugin.Config config) {
        if (banner != null) {
            banner.setVisibility(View.GONE);
        }
        if (shimmer != null) {
            shimmer.setVisibility(View.GONE);
        }
    }

    public void loadInterSplash(Context context, List<String> ids, InterCallback callback) {
        failInter(callback);
    }

    /** The splash load has already reported its failure, so there is nothing left to show. */
    public void onCheckShowSplashWhenFail(Activity activity, InterCallback callback, int delayMillis) {
    }

    public void dismissLoadingDialog() {
    }

    public void loadAndShowInter(Context context, String id, boolean showLoading, InterCallback callback) {
        failInter(callback);
    }

    public void loadAndShowInterWithNativeFullScreen(Context context, String id, String nativeId, boolean showLoading, InterCallback callback) {
        failInter(callback);
    }

    private static void failInter(InterCallback callback) {
        callback.onAdFailedToLoad(new LoadAdError(3, "No ads in this build"));
        callback.onNextAction();
    }
}
