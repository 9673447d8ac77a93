/*
 * Shows the settings menu as its own activity. It applies the saved locale, inflates the
 * nav_layout data binding, hides the rate entry for users who have already rated, and gives each
 * of the nine menu items a MenuClickListener with its own index from 0 to 8. Back press is handed
 * to CommonUtils.showBackAd. Hilt injection uses a context-available listener, a lazily built
 * component manager and a SavedStateHandleHolder that is set up in onCreate and cleared in
 * onDestroy.
 */
package com.galtevik.qrscanner.barcodescanner.reader.ui.main;

import android.os.Bundle;
import androidx.databinding.DataBindingUtil;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import android.view.LayoutInflater;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import app.util.CommonUtils;
import rating.dialog.BaseActivity;
import bindings.SettingMenuBinding;
import app.coderesult.ActivityInjector;
import mainscreen.MenuClickListener;

import com.galtevik.qrscanner.barcodescanner.reader.utils.LocaleHelper;
import com.galtevik.qrscanner.barcodescanner.reader.R;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;

import kotlin.jvm.internal.Intrinsics;

public final class SettingMenuActivity extends BaseActivity implements GeneratedComponentManager<Object> {
    public static final int defaultIntValue;
    public SavedStateHandleHolder savedStateHandleHolder;
    /**
     * Volatile so the double-checked locking in componentManager() never shares a partly built
     * manager between threads.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    public boolean injected = false;

    static {
        defaultIntValue = 0;
    }

    public SettingMenuActivity() {
        // Injection runs when a context becomes available, before onCreate finishes, so injected
        // members exist before initViews.
        addOnContextAvailableListener(new ActivityInjector(this, 11));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // The component as ActivityInjector asks for it.
    public final Object a() {
        return generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so view models that need Hilt injection can be created through
        // it.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final ViewBinding inflateBinding(LayoutInflater layoutInflater) {
        String language = this.getPreferenceHelper().getLanguage();
        if (language == null) {
            language = "en";
        }

        // The locale must be set before inflation, or the menu labels would resolve in the
        // previous language. English is used when no language is saved.
        LocaleHelper.setLocale(this, language);
        SettingMenuBinding binding = (SettingMenuBinding) DataBindingUtil.inflate(layoutInflater, R.layout.nav_layout, null, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");
        return binding;
    }

    @Override
    public final void initViews() {
        // Once pref_is_rated is true the rate entry is removed from layout, though its listener is
        // still attached below.
        if (getPreferenceHelper().getBoolean("pref_is_rated", false)) {
            ((SettingMenuBinding) this.getBinding()).rateItem.setVisibility(View.GONE);
        }
        ((SettingMenuBinding) this.getBinding()).languageItem.setOnClickListener(new MenuClickListener(this, 0));
        ((SettingMenuBinding) this.getBinding()).shareItem.setOnClickListener(new MenuClickListener(this, 1));
        ((SettingMenuBinding) this.getBinding()).privacyItem.setOnClickListener(new MenuClickListener(this, 2));
        ((SettingMenuBinding) this.getBinding()).feedbackItem.setOnClickListener(new MenuClickListener(this, 3));
        ((SettingMenuBinding) this.getBinding()).moreAppsItem.setOnClickListener(new MenuClickListener(this, 4));
        ((SettingMenuBinding) this.getBinding()).rateItem.setOnClickListener(new MenuClickListener(this, 5));
        ((SettingMenuBinding) this.getBinding()).backItem.setOnClickListener(new MenuClickListener(this, 6));
        ((SettingMenuBinding) this.getBinding()).settingItem.setOnClickListener(new MenuClickListener(this, 7));
        ((SettingMenuBinding) this.getBinding()).informationItem.setOnClickListener(new MenuClickListener(this, 8));
    }

    public final ActivityComponentManager componentManager() {
        if (componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    @Override
    public final void onBackPressed() {
        // Passes the activity both as the context and as the second argument, so back navigation
        // goes through the shared ad helper instead of the default finish.
        CommonUtils.showBackAd(this, this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The holder is fetched only when the application is a Hilt component manager, and extras
        // are set only when it reports invalid.
        if (getApplication() instanceof GeneratedComponentManager && (savedStateHandleHolder = componentManager().getSavedStateHandleHolder()).isInvalid()) {
            savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Null when onCreate did not obtain a holder, so only a holder that was obtained is
        // cleared.
        SavedStateHandleHolder holder = this.savedStateHandleHolder;
        if (holder != null) {
            holder.clear();
        }
    }
}
