/*
 * Builds and runs a screen that asks the user to keep the app instead of uninstalling it, with
 * buttons, a back image, a "still uninstall" text and a native ad slot. inflateBinding applies the
 * saved locale, inflates the layout and checks every required view. initViews then reads that
 * binding back through getBinding, so it relies on the binding already existing. The lazily built
 * component manager is shared by generatedComponent and onCreate, and the saved-state holder that
 * onCreate takes is cleared in onDestroy.
 */
package com.galtevik.qrscanner.barcodescanner.reader.ui.uninstall;

import app.coderesult.AdCallback;
import app.coderesult.ActivityInjector;

import androidx.viewbinding.ViewBindings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import android.os.Bundle;
import app.ads.AppState;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.galtevik.qrscanner.barcodescanner.reader.utils.LocaleHelper;
import com.nlbn.ads.util.Admob;
import com.galtevik.qrscanner.barcodescanner.reader.R;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import rating.dialog.BaseActivity;

import app.ui.binding.ActivityUninstallBinding;

import dagger.hilt.internal.GeneratedComponentManager;

import listeners.ActivityClickListener;

import app.ads.AdHelper;

import androidx.viewbinding.ViewBinding;

public final class UninstallActivity extends BaseActivity implements GeneratedComponentManager {
   public static final int CLASS_INIT = 0;
   public static final int defaultFlag = 0;
   public SavedStateHandleHolder savedStateHandleHolder;
   public volatile ActivityComponentManager activityComponent;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;

   public UninstallActivity() {
      // The injector is registered here, before a context exists; ComponentActivity runs
      // context-available listeners at the start of its onCreate, so injection happens before
      // anything after super.onCreate runs.
      this.addOnContextAvailableListener(new ActivityInjector(this, 17));
   }

   @Override
   public final Object generatedComponent() {
      return this.getComponentManager().generatedComponent();
   }

   // The component as ActivityInjector asks for it.
   public final Object a() {
      return generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so view models known to Hilt are built through the activity
      // component, while others still come from the factory that super returns.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   @Override
   public final void initViews() {
      ((ActivityUninstallBinding)this.getBinding()).btnStart.setOnClickListener(new ActivityClickListener(this, 0));
      ((ActivityUninstallBinding)this.getBinding()).btnStart2.setOnClickListener(new ActivityClickListener(this, 1));
      ((ActivityUninstallBinding)this.getBinding()).btnDontUninstall.setOnClickListener(new ActivityClickListener(this, 2));
      ((ActivityUninstallBinding)this.getBinding()).imgBack.setOnClickListener(new ActivityClickListener(this, 3));
      // The five click listeners in this method differ only by their index, 0 to 4, so keep each
      // index paired with its view when rewiring.
      View rlNative = ((ActivityUninstallBinding)this.getBinding()).rlNative;
      // The native ad container is only shown when full ads are enabled.
      rlNative.setVisibility(Admob.getInstance().isLoadFullAds() ? View.VISIBLE : View.GONE);
      // loadNativeAd tests the same full-ads flag plus AppState.nativeUninstall, so with full ads
      // on but nativeUninstall off the container stays visible while its ad frame is emptied.
      this.loadNativeAd();
      ((ActivityUninstallBinding)this.getBinding()).tvStillUninstall.setOnClickListener(new ActivityClickListener(this, 4));
   }

   @Override
   public final ViewBinding inflateBinding(LayoutInflater inflater) {
      String savedLanguage = this.getPreferenceHelper().getLanguage();
      String language = savedLanguage;
      if (savedLanguage == null) {
         language = "en";
      }

      // The locale is set before inflating so the layout's strings resolve in the chosen language;
      // inflating first would load them under whatever locale was active.
      LocaleHelper.setLocale(this, language);
      // Inflated with no parent and not attached; the binding's root is this detached view.
      View view = inflater.inflate(R.layout.activity_uninstall, null, false);
      // missingId moves to each view's ID just before that lookup, so a null result falls through
      // with missingId naming that view; if btn_start is absent, the throw reports btn_start.
      int missingId = R.id.btn_dont_uninstall;
      TextView btnDontUninstall = (TextView) ViewBindings.findChildViewById(view, R.id.btn_dont_uninstall);
      if (btnDontUninstall != null) {
         missingId = R.id.btn_start;
         TextView btnStart = (TextView) ViewBindings.findChildViewById(view, R.id.btn_start);
         if (btnStart != null) {
            missingId = R.id.btn_start2;
            TextView btnStart2 = (TextView) ViewBindings.findChildViewById(view, R.id.btn_start2);
            if (btnStart2 != null) {
               missingId = R.id.fr_native_ads;
               FrameLayout frNativeAds = (FrameLayout) ViewBindings.findChildViewById(view, R.id.fr_native_ads);
               if (frNativeAds != null) {
                  missingId = R.id.img_back;
                  ImageView imgBack = (ImageView) ViewBindings.findChildViewById(view, R.id.img_back);
                  if (imgBack != null) {
                     missingId = R.id.layout_reason_1;
                     // layout_reason_1, layout_reason_2, tv_header, tv_reason and tv_reason2 must
                     // exist but are not kept in the binding, so code cannot reach them through
                     // it.
                     if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.layout_reason_1) != null) {
                        missingId = R.id.layout_reason_2;
                        if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.layout_reason_2) != null) {
                           // The cast assumes the layout root is a ConstraintLayout; any other
                           // root type fails here with a ClassCastException rather than the
                           // missing-view error.
                           ConstraintLayout root = (ConstraintLayout) view;
                           missingId = R.id.rl_native;
                           RelativeLayout rlNative = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.rl_native);
                           if (rlNative != null) {
                              missingId = R.id.tv_header;
                              if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_header) != null) {
                                 missingId = R.id.tv_reason;
                                 if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_reason) != null) {
                                    missingId = R.id.tv_reason2;
                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_reason2) != null) {
                                       missingId = R.id.tv_still_uninstall;
                                       TextView tvStillUninstall = (TextView) ViewBindings.findChildViewById(view, R.id.tv_still_uninstall);
                                       if (tvStillUninstall != null) {
                                          return new ActivityUninstallBinding(root, btnDontUninstall, btnStart, btnStart2,
                                                frNativeAds, imgBack, rlNative, tvStillUninstall);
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

      // getResourceName gives the full "package:id/name" form, so the message carries the view's
      // ID name rather than the bare integer.
      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   // Lazily creates the component manager, guarded by double-checked locking.
   public final ActivityComponentManager getComponentManager() {
      if (this.activityComponent == null) {
         synchronized (this.componentManagerLock) {
            if (this.activityComponent == null) {
               this.activityComponent = new ActivityComponentManager(this);
            }
         }
      }

      return this.activityComponent;
   }

   public final void loadNativeAd() {
      // An ad is requested only when both the full-ads flag and AppState.nativeUninstall are true;
      // the unit ID comes from AdHelper, given the remote config instance and the native_uninstall
      // string resource.
      if (Admob.getInstance().isLoadFullAds() && AppState.nativeUninstall) {
         Admob.getInstance().loadNativeAdWithAutoReloadWhenClick(this, AdHelper.getAdUnitId(FirebaseRemoteConfig.getInstance(), this, R.string.native_uninstall), new AdCallback(this, 6));
      } else {
         ((ActivityUninstallBinding)this.getBinding()).frNativeAds.removeAllViews();
      }
   }

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // If the application does not implement this interface, savedStateHandleHolder stays null;
      // onDestroy allows for that.
      if (this.getApplication() instanceof GeneratedComponentManager) {
         this.savedStateHandleHolder = this.getComponentManager().getSavedStateHandleHolder();
         // An invalid holder is given this activity's default view-model creation extras, so it
         // has extras to hand to view models created later.
         if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
         }
      }

   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      SavedStateHandleHolder holder = this.savedStateHandleHolder;
      if (holder != null) {
         holder.clear();
      }

   }
}
