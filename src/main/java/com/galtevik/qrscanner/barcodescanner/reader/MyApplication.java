/*
 * Sets up the app at launch. It records whether the system is in night mode, then applies the
 * saved theme choice or falls back to that system mode, and marks which screens skip resume ads.
 * It then gives remote config a one-hour minimum fetch interval, XML defaults and a background
 * fetch. The remaining overrides hand fixed values, or resource and remote-config lookups, to the
 * ads base class: the resume ad id, the interstitial-interval key and the Adjust settings.
 */
package com.galtevik.qrscanner.barcodescanner.reader;

import app.ads.AdHelper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;

import app.qr.ChoiceData;

import com.google.android.gms.tasks.Tasks;
import com.nlbn.ads.util.Adjust;
import com.nlbn.ads.util.AppOpenManager;
import com.galtevik.qrscanner.barcodescanner.reader.ui.language.LanguageActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.permission.PermissionActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.splash.SplashActivity;

import common.AppResumeCallback;

import java.util.List;

import kotlin.LazyKt;

import timber.log.Timber;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.coderesult.MultiTaskRunner;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import androidx.appcompat.app.AppCompatDelegate;


public final class MyApplication extends Hilt_MyApplication {
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate() {
        // super.onCreate runs first, so the injected component exists before anything below.
        super.onCreate();
        // Masking keeps only the night bits of uiMode, so other UI mode flags don't change the
        // outcome.
        int currentNightMode = getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;

        switch (currentNightMode) {

            case Configuration.UI_MODE_NIGHT_YES: // night

                // currentTheme ends as 2 for night and 1 for anything else, including an undefined
                // night mode.
                ChoiceData.currentTheme = 2;

                break;

            default:  // day

                ChoiceData.currentTheme = 1;

                break;
        }

        AppOpenManager.getInstance().setResumeCallback(new AppResumeCallback());

        // The lazy wrapper is read at once with getValue, so the preference store is obtained
        // right here; a missing key gives 0.
        int mode = ((SharedPreferences) LazyKt.lazy(new MultiTaskRunner(this, 13)).getValue())
                .getInt("pref_theme_mode", 0);

        // Example: a saved 0 with the system in night mode gives currentTheme 2 and so
        // MODE_NIGHT_YES, while a saved 1 forces day whatever the system says.
        switch (mode) {
            case 1: // day
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                break;
            case 2: // night
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                break;
            default:
                // Follow the system theme
                switch (ChoiceData.currentTheme) {
                    case 1:
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
                        break;
                    case 2:
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                        break;
                    // currentTheme was just set to 1 or 2 above, so this case is not reached from
                    // onCreate.
                    default:
                        break;
                }
                break;
        }

        // Resume ads are turned off for these three screens: the splash, permission and language
        // flows.
        AppOpenManager.getInstance().disableAppResumeWithActivity(SplashActivity.class);
        AppOpenManager.getInstance().disableAppResumeWithActivity(PermissionActivity.class);
        AppOpenManager.getInstance().disableAppResumeWithActivity(LanguageActivity.class);

        // Set fetch interval remote config
        Object[] logArgs = {3600L};
        Timber.Forest.tag("MyApplication");
        // Only the interval value is logged, under the MyApplication tag.
        Timber.Forest.d("%s", logArgs);

        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        settingsBuilder.setMinimumFetchIntervalInSeconds(3600L);
        FirebaseRemoteConfigSettings settings = settingsBuilder.build();
        // The settings, defaults and fetch calls each return a task that is not awaited, so
        // onCreate does not block on the network.
        config.setConfigSettingsAsync(settings);

        // Set default from xml
        config.setDefaultsAsync(R.xml.remote_config_defaults);

        // Chạy ngầm trong application
        config.fetchAndActivate();
    }


    @Override
    public final boolean enableAdsResume() {
        return true;
    }

    @Override
    public final String getResumeAdId() {
        // The ad unit id is resolved on each call from the current remote config together with the
        // openapp_resume string resource.
        return AdHelper.getAdUnitId(FirebaseRemoteConfig.getInstance(), this, R.string.openapp_resume);
    }

    @Override
    public final Boolean buildDebug() {
        return Boolean.FALSE;
    }

    @Override
    public final Intent getIntentOpenNotification() {
        return new Intent(getApplicationContext(), SplashActivity.class);
    }

    @Override
    public final int getVersionCode() {
        // A fixed value handed to the ads library, not read from the build.
        return 122;
    }

    @Override
    public final List<String> getListTestDeviceId() {
        return null;
    }

    @Override
    public final String getKeyRemoteIntervalShowInterstitial() {
        return "interval_show_interstitial";
    }

    @Override
    public final boolean enableAdjustTracking() {
        return true;
    }

    @Override
    public final String getAdjustToken() {
        return getString(R.string.key_adjust_token);
    }

    @Override
    public final void logRevenueAdjustWithCustomEvent(double revenue, String currencyCode) {
        Adjust.getInstance().logRevenueWithCustomEvent("your_adjust_event_token", revenue, currencyCode);
        // Each revenue event is sent twice, the second at 80 percent, so 1.50 is logged as 1.50
        // and 1.20 in the same currency.
        Adjust.getInstance().logRevenueWithCustomEvent("your_adjust_event_token_2", revenue * 0.8, currencyCode);
    }

}
