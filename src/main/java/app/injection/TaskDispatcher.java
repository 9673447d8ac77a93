/*
 * Runs one of several small UI actions on a stored target, chosen by an integer code fixed at
 * construction, so one Runnable class serves different jobs. run() casts the target to the type
 * that code expects. Code 3 loads or clears the language screen's native ad, and code 4 loads or
 * hides the main screen's banner. Code 7 opens the soft keyboard for a view, code 8 asks an
 * activity to rebuild its menu, and any other code does nothing.
 */
package app.injection;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Trace;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.ComponentActivity;
import androidx.work.CoroutineWorker;

import com.facebook.GraphRequest;
import com.facebook.appevents.AppEventQueue;
import com.facebook.appevents.FlushReason;
import com.facebook.appevents.UserDataStore;
import com.facebook.appevents.cloudbridge.AppEventsConversionsAPITransformerWebRequests;
import com.facebook.appevents.codeless.CodelessMatcher;
import com.facebook.bolts.CancellationTokenSource;
import com.facebook.bolts.Task;
import com.facebook.bolts.TaskCompletionSource;
import com.facebook.internal.FacebookWebFallbackDialog;
import com.facebook.internal.FetchedAppGateKeepersManager;
import com.facebook.internal.FetchedAppSettingsManager;
import com.facebook.internal.FileLruCache;
import com.facebook.login.DeviceAuthDialog;
import com.facebook.login.widget.ToolTipPopup;
import com.google.android.material.carousel.CarouselLayoutManager;
import com.google.android.material.sidesheet.SideSheetBehavior;
import com.nlbn.ads.banner.BannerPlugin;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.ConsentHelper;
import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.ui.language.LanguageActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.main.MainActivity;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

public final class TaskDispatcher implements Runnable {
    /**
     * Selects the branch in run(). The target's runtime type must match what that branch casts to,
     * or run() throws ClassCastException.
     */
    public final int taskType;
    public final Object target;

    public TaskDispatcher(Object target, int taskType) {
        this.taskType = taskType;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 3: {
                LanguageActivity target = (LanguageActivity) this.target;
                // All three checks must pass: network availability, the consent helper allowing ad
                // requests, and the AppState.nativeLanguage flag. If any check fails, the ad
                // container is emptied so nothing stale stays in it.
                if (app.util.CommonUtils.isNetworkAvailable(target) && ConsentHelper.getInstance(target).canRequestAds() && app.ads.AppState.nativeLanguage) {
                    // The ad unit id is resolved by AdHelper from Firebase Remote Config and a
                    // string resource. It is then wrapped in a one-element immutable list, because
                    // loadNativeAd takes a list of ids.
                    List list = java.util.Collections.singletonList(app.ads.AdHelper.getAdUnitId(FirebaseRemoteConfig.getInstance(), target, R.string.native_language));
                    Admob.getInstance().loadNativeAd(target, list, new app.ads.language.LanguageNativeAdCallback(target, 1));
                } else {
                    ((app.ui.binding.LanguageActivityBinding) target.getBinding()).frAds.removeAllViews();
                }
                return;
            }
            case 4: {
                int defaultValue = MainActivity.defaultIntValue;
                boolean enabled = app.ads.AppState.bannerAll;
                MainActivity target = (MainActivity) this.target;
                // The banner loads only when three conditions hold: the bannerAll flag is set,
                // Admob reports full ads allowed, and the activity is not ad-free. Otherwise the
                // banner view is set to View.GONE (8), which also frees its layout space.
                if (enabled && Admob.getInstance().isLoadFullAds() && !target.isAdFree()) {
                    BannerPlugin.Config config = new BannerPlugin.Config();
                    config.defaultAdUnitId = app.ads.AdHelper.getAdUnitId(FirebaseRemoteConfig.getInstance(), target, R.string.banner_all);
                    config.defaultBannerType = BannerPlugin.BannerType.Adaptive;
                    // The banner and shimmer containers are looked up by id each time this runs.
                    // Both must exist in MainActivity's current layout, or findViewById yields
                    // null for the plugin.
                    Admob.getInstance()
                          .loadBannerPlugin(target, (ViewGroup) target.findViewById(R.id.banner),
                                            (ViewGroup) target.findViewById(R.id.shimmer), config);
                } else {
                    ((bindings.MainBinding) target.getBinding()).banner.setVisibility(8);
                }
                return;
            }
            case 7: {
                View view = (View) this.target;
                ((InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE)).showSoftInput(view, 0);
                return;
            }
            case 8:
                ((ComponentActivity) this.target).invalidateMenu();
                return;
            // Unlisted codes return silently, so a wrong code produces no error and no effect.
            default:
                return;
        }
    }
}
