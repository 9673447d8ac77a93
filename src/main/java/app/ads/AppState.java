/*
 * Process-wide static ad state that the screens read and write. Boolean switches decide whether
 * each placement loads. Two native-ad slots carry a preloaded ad from the screen that loads it to
 * the screen that shows it. Two longs pace the interstitials. There is no locking and no storage
 * here: readers see whatever the last writer stored, and the defaults false, null and 0 mean off,
 * no ad and no interval.
 */
package app.ads;

import androidx.activity.ComponentActivity;
import androidx.activity.OnBackPressedDispatcherKt;

import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.jvm.functions.Function1;

/**
 * The app's ad flags and ad state (the placement switches, the shared native ad, the interstitial
 * interval and the time of the last interstitial). Every placement stays off until set.
 */
public final class AppState {
    /** Placement switches, each named for the ad unit or screen it gates. */
    public static boolean nativeQrCode, nativeBarcode, nativeScanResult, nativeCodeResult, nativeSampling, nativeExit, interBack, interCreate, nativePermissionStorage, nativePermissionCamera, useFragmentHome, bannerAll, interIntro, interHome, interTemplate, interResultCode, interScanHistory, nativeUninstall, nativeFullSplash, nativeIntroFull2, nativeIntroFull3, interSplash;
    public static boolean nativeLanguage, nativeLanguageAll, nativeLanguageSelect, nativeIntro1, nativeIntro3, nativeIntro4, nativePermission, nativePermissionInApp, nativeHome, nativeHistory;
    /** Ads are off for this user (set at splash together with pref_is_disable_ads). */
    public static boolean adsDisabled;
    /** The intro has been shown once. */
    public static boolean introSeen;
    /** Shared preloaded native ad ("native_all"). */
    public static NativeAd nativeAllAd;
    /** The full-screen native ad the language screen preloads for the intro (native_full_splash). */
    public static NativeAd nativeFullSplashAd;
    /** Listener told of native-ad clicks; each screen sets its own. */
    public static Function1<Object, Object> nativeClickListener;
    /** Interstitial interval and time of the last interstitial, in ms. */
    public static long interInterval, lastInterTime;

    /** Runs onBack (given the OnBackPressedCallback) on each back press while the activity lives. */
    public static void addBackCallback(ComponentActivity activity, Function1 onBack) {
        // The activity is passed as lifecycle owner, so the callback is removed when the activity
        // is destroyed. Being added enabled and last, it handles the back press before callbacks
        // that were added earlier.
        OnBackPressedDispatcherKt.addCallback(activity.getOnBackPressedDispatcher(), activity, true, onBack);
    }
}
