// Stand-in for the private ads SDK's application base (com.nlbn.ads cannot be had here): it
// starts no ads, app-open ads or Adjust tracking; the settings below are asked of the app only.
package com.nlbn.ads.util;

import android.app.Application;
import android.content.Intent;

import java.util.List;

public abstract class AdsApplication extends Application {
    public abstract boolean enableAdsResume();

    public abstract String getResumeAdId();

    public abstract Boolean buildDebug();

    public abstract Intent getIntentOpenNotification();

    public abstract int getVersionCode();

    public abstract List<String> getListTestDeviceId();

    public abstract String getKeyRemoteIntervalShowInterstitial();

    public abstract boolean enableAdjustTracking();

    public abstract String getAdjustToken();

    public abstract void logRevenueAdjustWithCustomEvent(double revenue, String currencyCode);
}
