/*
 * Screen with a tab bar over a ViewPager2. It applies the stored language, binds its views by
 * looking up each required child, then wires the pager adapter, tab mediator, indicator colour and
 * back button. The dependency component manager is built lazily under a lock and injection is
 * hooked in from the constructor. A saved-state holder is set up in onCreate and cleared in
 * onDestroy. On resume it re-enables the app-open resume behaviour once enough time has passed
 * since lastInterTime; back presses go through CommonUtils.showBackAd.
 */
package com.galtevik.qrscanner.barcodescanner.reader.ui.codeGeneration;

import com.galtevik.qrscanner.barcodescanner.reader.utils.LocaleHelper;
import app.ui.listing.DesignPagerAdapter;

import rating.dialog.BaseActivity;

import app.coderesult.ActivityInjector;
import app.coderesult.ListActionHandler;
import app.coderesult.PermissionResultCallback;

import databinding.CodeGenerationBinding;

import app.util.CommonUtils;

import androidx.core.content.ContextCompat;

import com.google.android.material.tabs.TabLayoutMediator;

import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import app.ads.AppState;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import listeners.SafeClickListener;
import com.google.android.material.tabs.TabLayout;
import com.nlbn.ads.util.AppOpenManager;
import com.galtevik.qrscanner.barcodescanner.reader.R;
import com.galtevik.qrscanner.barcodescanner.reader.ui.main.MainActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

public final class CodeGenerationActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile for the double-checked creation in getActivityComponentManager.
     */
    public volatile ActivityComponentManager activityComponentManager;

    /**
     * Dedicated monitor guarding that creation, so locking does not use the activity instance
     * itself.
     */
    public final Object lock = new Object();

    public boolean injected = false;

    /**
     * Non-null only after onCreate ran with an Application that is a GeneratedComponentManager.
     */
    public SavedStateHandleHolder savedStateHandleHolder;

    public static final int DEFAULT_VALUE = 0;
    public DesignPagerAdapter pagerAdapter;


    public CodeGenerationActivity() {
        // Registered in the constructor so the listener runs as soon as a context is available,
        // during super.onCreate, before this class's onCreate body.
        this.addOnContextAvailableListener(new ActivityInjector(this, 0));
    }

    @Override
    public final Object generatedComponent() {
        // Creates the component manager on first use.
        return this.getActivityComponentManager().generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models can be created through the Hilt activity
        // factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void initViews() {
        // The adapter must be set on the pager before TabLayoutMediator attaches, since the
        // mediator builds tabs from it. Gravity 0 is TabLayout.GRAVITY_FILL.
        this.pagerAdapter = new DesignPagerAdapter(this, 0);
        ((CodeGenerationBinding) this.getBinding()).pager.setAdapter(this.pagerAdapter);
        ((CodeGenerationBinding) this.getBinding()).tabLayout.setTabGravity(0);
        (new TabLayoutMediator(((CodeGenerationBinding) this.getBinding()).tabLayout, ((CodeGenerationBinding) this.getBinding()).pager, new PermissionResultCallback(this, 0))).attach();
        CodeGenerationBinding binding = (CodeGenerationBinding) this.getBinding();
        int color = ContextCompat.getColor(this, R.color.main_color);
        binding.tabLayout.setSelectedTabIndicatorColor(color);
        ((CodeGenerationBinding) this.getBinding()).imgBack.setOnClickListener(new SafeClickListener(new ListActionHandler(this, 1)));
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater inflater) {
        // Applied before inflation so the layout resolves strings in the stored language; "en" is
        // used when none is stored.
        String language = getPreferenceHelper().getLanguage();
        if (language == null) {
            language = "en";
        }
        LocaleHelper.setLocale(this, language);
        View view = inflater.inflate(R.layout.fragment_code_generation, null, false);
        // viewId always holds the ID being checked, so a failed lookup reports that view; if the
        // pager is missing the message names R.id.pager.
        int viewId = R.id.imgBack;
        ImageView imgBack = (ImageView) ViewBindings.findChildViewById(view, R.id.imgBack);
        if (imgBack != null) {
            // The header is only checked for presence; the binding does not keep it.
            viewId = R.id.layoutHeader;
            android.widget.RelativeLayout layoutHeader = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.layoutHeader);
            if (layoutHeader != null) {
                viewId = R.id.pager;
                ViewPager2 pager = (ViewPager2) ViewBindings.findChildViewById(view, R.id.pager);
                if (pager != null) {
                    viewId = R.id.tabLayout;
                    TabLayout tabLayout = (TabLayout) ViewBindings.findChildViewById(view, R.id.tabLayout);
                    if (tabLayout != null) {
                        return new CodeGenerationBinding((ConstraintLayout) view, imgBack, pager, tabLayout);
                    }
                }
            }
        }

        // getResourceName returns the full package:type/entry name for the error message.
        String missingId = view.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public final ActivityComponentManager getActivityComponentManager() {
        // Double-checked: the second test under the lock stops two threads from each creating a
        // manager.
        if (this.activityComponentManager == null) {
            synchronized (this.lock) {
                if (this.activityComponentManager == null) {
                    this.activityComponentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.activityComponentManager;
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called here; back handling goes entirely through showBackAd.
        CommonUtils.showBackAd(this, this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is only set up when the Application implements GeneratedComponentManager; otherwise it stays
        // null and onDestroy skips it.
        if (this.getApplication() instanceof GeneratedComponentManager) {
            SavedStateHandleHolder holder = this.getActivityComponentManager().getSavedStateHandleHolder();
            this.savedStateHandleHolder = holder;
            // Extras are supplied only when the holder reports invalid, so a holder that already
            // has them keeps them.
            if (holder.isInvalid()) {
                holder.setExtras(this.getDefaultViewModelCreationExtras());
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when the Application was not a GeneratedComponentManager, so there is nothing to
        // clear.
        SavedStateHandleHolder savedStateHandleHolder = this.savedStateHandleHolder;
        if (savedStateHandleHolder != null) {
            savedStateHandleHolder.clear();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        long current = System.currentTimeMillis();
        long time = AppState.lastInterTime;
        long readyThreshold = AppState.interInterval;
        // Strictly greater: with lastInterTime 10000, interInterval 30000 and now 45000, the 35000
        // ms gap gives true; a gap of exactly 30000 does not.
        boolean timeFrame = current - time > readyThreshold;
        Log.d("AppDebug", "timeShowInterready:" + readyThreshold);
        if (timeFrame) {
            // Nothing is disabled when the interval has not passed; this call only turns resume
            // handling on.
            AppOpenManager.getInstance().enableAppResumeWithActivity(MainActivity.class);
        }

        String language = getPreferenceHelper().getLanguage();
        if (language == null) {
            // Defaults to "" only for the log line, unlike the "en" fallback used when inflating.
            language = "";
        }

        Log.e("AppDebug", "selectedLanguage: ".concat(language));
    }
}
