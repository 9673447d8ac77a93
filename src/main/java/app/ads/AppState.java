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
    /** Placement switches (banner_all is N, inter_splash is Y, ...). */
    public static boolean C, D, E, F, G, H, I, J, K, L_3, M_3, N, O, P, Q, R, S, T, U, V, W_3, Y;
    public static boolean d, e, f, g_3, h, i_2, j, k, l, m;
    /** Ads are off for this user (set at splash together with pref_is_disable_ads). */
    public static boolean b0;
    /** The intro has been shown once. */
    public static boolean introSeen;
    /** Shared preloaded native ad ("native_all"). */
    public static NativeAd a0;
    /** The full-screen native ad the language screen preloads for the intro (native_full_splash). */
    public static NativeAd nativeFullSplash;
    /** Listener told of native-ad clicks; each screen sets its own. */
    public static Function1<Object, Object> a;
    /** Interstitial interval and time of the last interstitial, in ms. */
    public static long b, c;

    /** Runs onBack (given the OnBackPressedCallback) on each back press while the activity lives. */
    public static void q(ComponentActivity activity, Function1 onBack) {
        OnBackPressedDispatcherKt.addCallback(activity.getOnBackPressedDispatcher(), activity, true, onBack);
    }
}
