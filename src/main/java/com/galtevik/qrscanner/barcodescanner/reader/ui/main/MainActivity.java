/*
 * Hosts the main screen inside a drawer layout, with the home fragment in a fragment container, a
 * navigation header and a bottom bar. On first setup it asks for notification permission where
 * needed, records a later-launch flag, runs the ad consent flow and puts in HomeFragment. On back
 * press it either shows an exit dialog, shows a rating prompt on certain finish counts, or goes
 * back to home, first through an interstitial when ad gates allow. On resume it turns app-open ads
 * on or off for this activity based on how long ago the last interstitial was shown.
 */
package com.galtevik.qrscanner.barcodescanner.reader.ui.main;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

import app.util.CommonUtils;
import app.ads.AdHelper;
import rating.dialog.RatingDialog;
import bindings.MainBinding;
import bindings.SettingMenuBinding;
import callbacks.NotificationPermissionCallback;
import app.coderesult.InjectableActivity;
import app.injection.TaskDispatcher;
import app.ui.dialog.ExitDialog;
import listeners.RatingOutcomeListener;
import app.ui.home.HomeFragment;
import mainscreen.MainCallback;
import mainscreen.RateDismissListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.galtevik.qrscanner.barcodescanner.reader.utils.LocaleHelper;
import com.google.android.material.navigation.NavigationView;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.AppOpenManager;
import com.nlbn.ads.util.ConsentHelper;
import com.galtevik.qrscanner.barcodescanner.reader.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

public final class MainActivity extends InjectableActivity {
    public static final int defaultIntValue;
    public HomeFragment homeFragment;
    public boolean exitDialogEnabled = true;
    /**
     * Registered in the constructor because activity result launchers must be registered before
     * the activity reaches STARTED.
     */
    public final ActivityResultLauncher<String> permissionLauncher;
    /**
     * The exit dialog is created only on the first back press that needs it. Later back presses
     * reuse that same instance.
     */
    public final Lazy exitDialog;

    static {
        defaultIntValue = 0;
    }

    public MainActivity() {
        // Passes 4 to the superclass constructor, which takes a single int.
        super(4);
        ActivityResultLauncher<String> launcher = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new NotificationPermissionCallback(18));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
        this.permissionLauncher = launcher;
        this.exitDialog = LazyKt.lazy(new MainCallback(this, 1));
    }

    @Override
    public final void initViews() {
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) !=
                    PackageManager.PERMISSION_GRANTED) {
                this.permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
        // The default of 1 means a missing key counts as a first run. After this the stored value
        // is 2, so the write happens at most once.
        if (getPreferenceHelper().getPrefs().getInt("pref_is_second_time_to_app", 1) == 1) {
            getPreferenceHelper().putInt(2, "pref_is_second_time_to_app");
        }

        ConsentHelper consentHelper = ConsentHelper.getInstance(this);
        // Consent state is reset when ads cannot be loaded and shown, so the flow below asks for
        // consent again instead of reusing the old state.
        if (!consentHelper.canLoadAndShowAds()) {
            consentHelper.reset();
        }
        consentHelper.obtainConsentAndShow(this, new TaskDispatcher(this, 4));

        // Binds header view 0 of the NavigationView. The null check throws if that header was not
        // inflated from a data-binding layout.
        ViewDataBinding headerBinding = DataBindingUtil.bind(((MainBinding) this.getBinding()).navigationView.getHeaderView(0));
        Intrinsics.checkNotNull(headerBinding);
        SettingMenuBinding navHeaderBinding = (SettingMenuBinding) headerBinding;

        MainBinding binding = (MainBinding) this.getBinding();
        String versionLabel = this.getString(R.string.version_app, "1.2.2");
        binding.tvVersionApp.setText(versionLabel);

        // The home fragment replaces whatever is in the container, with no transition animation.
        this.homeFragment = new HomeFragment();
        FragmentManager fragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        HomeFragment fragment = this.homeFragment;
        if (fragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("homeFragment");
            throw null;
        }
        transaction.replace(R.id.fragment_container, fragment);
        transaction.setTransition(FragmentTransaction.TRANSIT_NONE);
        transaction.commit();
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        // The locale is applied before inflating, so strings in the layout resolve in the saved
        // language, or English when none is saved.
        String language = this.getPreferenceHelper().getLanguage();
        if (language == null) {
            language = "en";
        }
        LocaleHelper.setLocale(this, language);
        View view = inflater.inflate(R.layout.activity_main, null, false);
        // missingId is moved forward before each lookup, so when the chain stops, it holds the
        // first required view that was not found. Some views are only checked for presence and are
        // not kept in MainBinding.
        int missingId = R.id.banner;
        FrameLayout banner = (FrameLayout) ViewBindings.findChildViewById(view, R.id.banner);
        if (banner != null) {
            missingId = R.id.btnScan;
            if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.btnScan) != null) {
                // The cast assumes the root of activity_main is a DrawerLayout.
                DrawerLayout drawerLayout = (DrawerLayout) view;
                missingId = R.id.fragment_container;
                FrameLayout fragmentContainer = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fragment_container);
                if (fragmentContainer != null) {
                    missingId = R.id.img_code_generation;
                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.img_code_generation) != null) {
                        missingId = R.id.img_history;
                        if ((ImageView) ViewBindings.findChildViewById(view, R.id.img_history) != null) {
                            missingId = R.id.llCodeGeneration;
                            if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.llCodeGeneration) != null) {
                                missingId = R.id.ll_history;
                                if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_history) != null) {
                                    missingId = R.id.navigationView;
                                    NavigationView navigationView = (NavigationView) ViewBindings.findChildViewById(view, R.id.navigationView);
                                    if (navigationView != null) {
                                        missingId = R.id.rlbottomnavigation;
                                        RelativeLayout bottomNavigation = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rlbottomnavigation);
                                        if (bottomNavigation != null) {
                                            missingId = R.id.shimmer;
                                            View shimmer = ViewBindings.findChildViewById(view, R.id.shimmer);
                                            if (shimmer != null) {
                                                missingId = R.id.tv_code_generation;
                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_code_generation) != null) {
                                                    missingId = R.id.tv_history;
                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_history) != null) {
                                                        missingId = R.id.tvVersionApp;
                                                        TextView versionText = (TextView) ViewBindings.findChildViewById(view, R.id.tvVersionApp);
                                                        if (versionText != null) {
                                                            return new MainBinding(drawerLayout, banner, fragmentContainer,
                                                                    navigationView, bottomNavigation, shimmer, versionText);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The message names that view's resource.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBackPressed() {
        // When the flag is cleared, back press skips all dialogs and goes through the interstitial
        // path to home.
        if (this.exitDialogEnabled) {
            ((MainBinding) this.getBinding())
                    .rlbottomnavigation.setVisibility(View.VISIBLE);
            boolean isRate = this.getPreferenceHelper().getPrefs().getBoolean("pref_is_rated", false);
            if (!isRate) {
                // Not-yet-rated users have a finish counter that goes up on every back press.
                // Counts 1, 3, 5 and 7 show the rating dialog, and every other count shows the
                // exit dialog. For example, the first press gives 1 and a rate prompt, the second
                // gives 2 and the exit dialog, and from 8 on it is always the exit dialog.
                this.getPreferenceHelper().putInt(this.getPreferenceHelper().getPrefs().getInt("pref_count_finish_app", 0) + 1, "pref_count_finish_app");
                int finishCount = this.getPreferenceHelper().getPrefs().getInt("pref_count_finish_app", 0);
                if (finishCount != 1 && finishCount != 3 && finishCount != 5 && finishCount != 7) {
                    ExitDialog dialog = (ExitDialog) this.exitDialog.getValue();
                    FragmentManager fm = this.getSupportFragmentManager();
                    FragmentTransaction ft = fm.beginTransaction();
                    // The single dialog instance is removed in the same transaction that show()
                    // then adds it to.
                    ft.remove((ExitDialog) this.exitDialog.getValue());
                    dialog.show(ft, null);
                } else {
                    this.showRateDialog(true);
                }
            } else {
                // Users who have already rated always get the exit dialog and never the rate
                // prompt.
                ExitDialog dialog = (ExitDialog) this.exitDialog.getValue();
                FragmentManager fm = this.getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.remove((ExitDialog) this.exitDialog.getValue());
                dialog.show(ft, null);
            }
        } else {
            this.showInterstitialThenHome();
        }

    }

    @Override
    public final void onResume() {
        super.onResume();
        // App-open ads on resume are enabled for this activity only once more than interInterval
        // milliseconds have passed since the last interstitial. Otherwise they are disabled, so
        // the two ad types don't follow each other too closely.
        boolean timeShowInterready = (System.currentTimeMillis() - app.ads.AppState.lastInterTime > app.ads.AppState.interInterval);
        Log.d("qrtrace", "timeShowInterready:" + app.ads.AppState.interInterval);
        if (timeShowInterready) {
            AppOpenManager.getInstance().enableAppResumeWithActivity(MainActivity.class);
        } else {
            AppOpenManager.getInstance().disableAppResumeWithActivity(MainActivity.class);
        }
        String selectedLanguage = getPreferenceHelper().getLanguage();
        Log.e("qrtrace", "selectedLanguage: ".concat(selectedLanguage == null ? "" : selectedLanguage));
    }

    public final void showInterstitialThenHome() {
        ConsentHelper consentHelper = ConsentHelper.getInstance(this);
        // If any gate fails (consent, full-ads switch, the interBack flag, or the interstitial
        // timing check), home is shown right away with a fresh HomeFragment.
        if (!consentHelper.canRequestAds() || !Admob.getInstance().isLoadFullAds()
                || !app.ads.AppState.interBack || !CommonUtils.canShowInterAds()) {
            FragmentManager fragmentManager = this.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_container, new HomeFragment());
            transaction.commit();
            return;
        }
        // The ad unit id is read through remote config with the inter_back string resource as its
        // key. MainCallback 0 is what runs after the interstitial step.
        String adId = AdHelper.getAdUnitId(FirebaseRemoteConfig.getInstance(), this, R.string.inter_back);
        CommonUtils.showInterOrRun(this, adId, app.ads.AppState.interBack, new MainCallback(this, 0));
    }

    public final void showRateDialog(boolean isBackPress) {
        RatingDialog dialog = new RatingDialog(this);
        dialog.setCancelable(true);
        // The listener gets both the activity and the dialog, so it can act on the rating outcome
        // and close the dialog.
        dialog.actionListener = new RatingOutcomeListener(7, this, dialog);
        try {
            // isBackPress is passed to the dismiss listener, so dismissal can act differently when
            // the prompt came from a back press.
            dialog.setOnDismissListener(new RateDismissListener(isBackPress, this));
            dialog.show();
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }
}
