/*
 * Runs the launch screen. Before inflation it applies the saved language, or English if none is
 * stored. initViews then shows an animated logo, creates an in-app update manager and starts a
 * Remote Config fetch whose completion is handed a MultiTaskRunner. loadInterstitialAd either
 * loads a splash interstitial or, without network or when AppState.interSplash is off, waits three
 * seconds through SplashDelayedTask. navigateNext picks MainActivity or LanguageActivity from a
 * stored counter and clears the task. Hilt wiring is done by hand: a lazily built
 * ActivityComponentManager supplies the component and the SavedStateHandleHolder.
 */
package com.galtevik.qrscanner.barcodescanner.reader.ui.splash;

import com.galtevik.qrscanner.barcodescanner.reader.utils.LocaleHelper;
import app.coderesult.MultiTaskRunner;
import app.coderesult.ActivityInjector;
import app.coderesult.PermissionResultCallback;

import progress.ProgressListener;

import androidx.viewbinding.ViewBindings;

import app.qr.AppUpdateManager;
import app.qr.UpdateStateHandler;
import app.qr.ResultCallback;


import callbacks.UpdateListener;

import splash.InterSplashCallback;
import splash.SplashDelayedTask;

import app.function.AdLoader;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;


import completion.ConfigCompleteListener;

import kotlin.collections.CollectionsKt;

import app.ads.AdHelper;

import androidx.viewbinding.ViewBinding;

import app.ads.AppState;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.google.android.gms.tasks.Tasks;
import com.nlbn.ads.util.Admob;
import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.customView.CustomSeekbarSplash;
import com.galtevik.qrscanner.barcodescanner.reader.ui.language.LanguageActivity;
import com.galtevik.qrscanner.barcodescanner.reader.ui.main.MainActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import java.util.List;

import rating.dialog.BaseActivity;

import app.ui.binding.SplashBinding;

public final class SplashActivity extends BaseActivity implements GeneratedComponentManager {
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory in Hilt's activity factory, so view models created here can
        // receive injected dependencies.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    public static final int DEFAULT_FLAG = 0;
    /**
     * Set in onCreate only when the application is a GeneratedComponentManager; releaseHilt clears
     * it.
     */
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Created in loadInterstitialAd and passed to the ad library both there and in onResume.
     */
    public InterSplashCallback interSplashCallback;
    public InterSplashCallback splashCallback;
    /**
     * Volatile so the double-checked creation in getComponentManager publishes a fully built
     * instance to other threads.
     */
    public volatile ActivityComponentManager componentManager;
    public boolean injected = false;
    public final Object lock = new Object();
    /**
     * Assigned in the constructor because AndroidX requires result launchers to be registered
     * before the activity is started.
     */
    public final ActivityResultLauncher resultLauncher;
    public AppUpdateManager inAppUpdate;



    @Override
    public final ViewBinding inflateBinding(final LayoutInflater layoutInflater) {
        // The locale is set before the layout is inflated, so whatever LocaleHelper changes is
        // already in place when layout resources are resolved.
        String language = getPreferenceHelper().getLanguage();
        if (language == null) {
            language = "en";
        }
        LocaleHelper.setLocale(this, language);
        View view = layoutInflater.inflate(R.layout.activity_splash, null, false);
        int missingId;
        // Every required view is looked up in turn; the first missing one leaves the block with its id.
        missingView:
        {
            missingId = R.id.ic_logo;
            ImageView icLogo = (ImageView) ViewBindings.findChildViewById(view, R.id.ic_logo);
            if (icLogo == null) break missingView;
            missingId = R.id.ll_progress;
            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_progress) == null) break missingView;
            missingId = R.id.load_file;
            CustomSeekbarSplash loadFile = (CustomSeekbarSplash) ViewBindings.findChildViewById(view, R.id.load_file);
            if (loadFile == null) break missingView;
            missingId = R.id.tv_load_ads;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_load_ads) == null) break missingView;
            missingId = R.id.tv_loading;
            TextView tvLoading = (TextView) ViewBindings.findChildViewById(view, R.id.tv_loading);
            if (tvLoading == null) break missingView;
            missingId = R.id.tv_logo;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_logo) == null) break missingView;
            missingId = R.id.tv_logo2;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_logo2) == null) break missingView;
            // Only the logo, the progress seekbar and the loading text are kept in the binding.
            // The other views are checked for presence only, and the root must be a
            // RelativeLayout.
            return new SplashBinding((RelativeLayout) view, icLogo, loadFile, tvLoading);
        }
        // missingId holds the id of the first lookup that returned null, and its resource name
        // goes into the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
    public SplashActivity() {
        // Injection is triggered when the context becomes available, which happens before onCreate
        // runs.
        this.addOnContextAvailableListener(new ActivityInjector(this, 16));

        // The permission result goes to a PermissionResultCallback built with this activity.
        ActivityResultLauncher activityResult = registerForActivityResult(new ActivityResultContracts.RequestPermission(), (ActivityResultCallback) new PermissionResultCallback(this, 22));

        this.resultLauncher = activityResult;
    }


    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    // The component as ActivityInjector asks for it.
    public final Object a() {
        return generatedComponent();
    }


    @Override
    public final void initViews() {
        // Glide loads the gif_splash drawable into the logo view.
        RequestManager glide = Glide.with(this);
        Integer resourceId = R.drawable.gif_splash;

        RequestBuilder<Drawable> drawableTypeRequest = glide.asDrawable();
        drawableTypeRequest.load(resourceId).into(((SplashBinding)this.getBinding()).icLogo);
        ((SplashBinding)this.getBinding()).loadFile.setOnProgress(new ProgressListener(this, 20));
        // Stored in a field because onResume and onDestroy both dereference it, so initViews must
        // have run before either of them.
        AppUpdateManager appUpdate = new AppUpdateManager(this, false, new UpdateListener(this, 13));
        this.inAppUpdate = appUpdate;
        // The MultiTaskRunner is the AdLoader handed on to the config completion listener.
        fetchRemoteConfig(new MultiTaskRunner(this, 8));
    }


     public final void fetchRemoteConfig(AdLoader ads) {
        FirebaseRemoteConfig config = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // With a 3600-second minimum interval, fetches made within an hour of the last successful
        // one use cached values instead of going to the server.
        settingsBuilder.setMinimumFetchIntervalInSeconds(3600L);
        FirebaseRemoteConfigSettings settings = settingsBuilder.build();
        config.setConfigSettingsAsync(settings);
        // The XML defaults apply to any key the server has not supplied.
        config.setDefaultsAsync(R.xml.remote_config_defaults);
        config.fetchAndActivate();
        // Registering with the activity removes the listener when the activity stops.
        // ConfigCompleteListener receives the config and the ad loader to act on once the fetch
        // completes.
        config.fetchAndActivate().addOnCompleteListener(this, new ConfigCompleteListener(5, config, ads));
    }



    public final void loadInterstitialAd() {
        // The callback is created in both branches, so interSplashCallback is set once this method
        // has run whichever path is taken.
        interSplashCallback = new InterSplashCallback(this, 0);
        // Without network, or with AppState.interSplash off, no ad is requested and
        // SplashDelayedTask runs on the main thread after 3000 ms.
        if(!app.util.CommonUtils.isNetworkAvailable(this) || !AppState.interSplash){
            new Handler(Looper.getMainLooper()).postDelayed(new SplashDelayedTask(this, 0), 3000L);
        } else {
            String adUnitId = AdHelper.getAdUnitId(FirebaseRemoteConfig.getInstance(), SplashActivity.this, R.string.inter_splash);
            // The single ad unit id is wrapped in a one-element list, the form loadInterSplash
            // takes.
            List adUnitIds = CollectionsKt.listOf(adUnitId);
            Admob.getInstance().loadInterSplash(this, adUnitIds, interSplashCallback);
        }
    }





    public final ActivityComponentManager getComponentManager() {
        // The first check skips locking once the manager exists; the second, inside the lock,
        // stops two threads from each creating one.
        if (this.componentManager == null) {
            synchronized (this.lock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }

        return this.componentManager;
    }


    /**
     * Calls super.onDestroy itself, so onDestroy must not call super again. It then clears the
     * holder only if onCreate set it.
     */
    public final void releaseHilt() {
        super.onDestroy();
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }



    @Override public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // savedStateHandleHolder is only set when the application implements GeneratedComponentManager. Otherwise it stays
        // null, which releaseHilt checks for.
        boolean instance = this.getApplication() instanceof GeneratedComponentManager;
        if (instance) {

            this.savedStateHandleHolder = this.getComponentManager().getSavedStateHandleHolder();
                // An invalid holder is given the activity's default creation extras before any
                // view model uses it.
                if (this.savedStateHandleHolder.isInvalid()) {
                    this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
                }
            }
        }


    /**
     * inAppUpdate is set in initViews and is assumed non-null here.
     */
    @Override public final void onDestroy() {
        // Hilt cleanup runs first; the update listener is unregistered and the ad loading dialog
        // dismissed afterwards.
        this.releaseHilt();

        AppUpdateManager appUpdate = this.inAppUpdate;
        appUpdate.manager.unregisterListener(appUpdate);
        Admob.getInstance().dismissLoadingDialog();
    }

        @Override public final void onResume() {
        super.onResume();

        // Each resume asks for fresh update info, and on success UpdateStateHandler acts on it for
        // this manager.
        AppUpdateManager appUpdate = this.inAppUpdate;
        appUpdate.manager.getAppUpdateInfo().addOnSuccessListener(new ResultCallback(1, new UpdateStateHandler(appUpdate, 1)));


        Admob.getInstance().onCheckShowSplashWhenFail( this, interSplashCallback, 1000); }



    public final void navigateNext() {
        // The default of 1 means a never-stored value takes the LanguageActivity path.
        int savedCount = getPreferenceHelper().getPrefs().getInt("pref_is_second_time_to_app", 1);

        // Only a stored value of exactly 2 leads to MainActivity; any other value opens
        // LanguageActivity with from_splash set to true.
        if (savedCount == 2) {
            boolean adsDisabled = getPreferenceHelper().getPrefs().getBoolean("pref_is_disable_ads", false);

            // The flag and AppState.adsDisabled are set only when the stored flag is still false;
            // if it is already true, AppState is not touched here.
            if (!adsDisabled) {
                getPreferenceHelper().putBoolean("pref_is_disable_ads", true);
                AppState.adsDisabled = true;
            }

            Intent intent = new Intent(this, MainActivity.class);

            // NEW_TASK with CLEAR_TASK clears the existing task, so the splash screen is no longer
            // on the back stack behind the next screen.
            startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        } else {
            Intent intent = new Intent(this, LanguageActivity.class);
            intent.putExtra("from_splash", true);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        }
    }


}
