/*
 * Shows a permission screen with camera and storage switches, two continue buttons and an optional
 * native ad. initViews picks which continue button and ad to show, sets the body text, syncs the
 * switches through updatePermissionState and wires four click listeners to
 * PermissionClickListener. The three launchers registered in the constructor send their results to
 * PermissionResultListener. updatePermissionState runs again on each onResume, so the switches and
 * button texts follow grants made in a dialog or in the settings screen. The Hilt component
 * manager is created lazily under a lock, and its saved-state holder is set in onCreate and
 * cleared in onDestroy.
 */
package com.galtevik.qrscanner.barcodescanner.reader.ui.permission;

import app.coderesult.ActivityInjector;

import permission.AdReloadListener;
import app.permission.PermissionClickListener;
import app.permission.PermissionResultListener;
import app.permission.SettingsDialogListener;

import app.qr.QrUtilsKt;

import app.ui.binding.ActivityPermissionBinding;

import androidx.viewbinding.ViewBindings;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import android.os.Bundle;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBinding;
import android.content.DialogInterface;
import androidx.lifecycle.ViewModelProvider;

import app.util.CommonUtils;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.ConsentHelper;
import com.galtevik.qrscanner.barcodescanner.reader.R;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import kotlin.jvm.internal.Intrinsics;


import rating.dialog.BaseActivity;

import app.ads.AdHelper;

public final class PermissionActivity extends BaseActivity implements GeneratedComponentManager {
   /**
    * Final with no initializer, so the static block below gives it the value 0.
    */
   public static final int DEFAULT_VALUE;
   public static final int DEFAULT_FLAG = 0;
   public final ActivityResultLauncher appSettingsLauncher;
   /**
    * Set in onCreate only when the application is a GeneratedComponentManager; otherwise it stays
    * null, and onDestroy checks for that.
    */
   public SavedStateHandleHolder savedStateHandleHolder;
   /**
    * Volatile so that the double-checked creation in getActivityComponentManager hands other
    * threads a fully built manager.
    */
   public volatile ActivityComponentManager componentManager;
   /**
    * Monitor for the one-time creation of componentManager.
    */
   public final Object lock;
   public boolean injected;
   public final ActivityResultLauncher requestCameraPermissionLauncher;
   public final ActivityResultLauncher storagePermissionLauncher;

   static {
      DEFAULT_VALUE = 0;
   }

   /**
    * Results must be registered before the activity reaches STARTED. Registering in the
    * constructor meets that, so the three launchers can be final. The listener index tells the
    * callbacks apart: 0 is the camera request, 1 the app settings screen and 2 storage.
    */
   public PermissionActivity() {
      // The lock is assigned before the injector listener is added, because the path through a()
      // ends in getActivityComponentManager, which synchronizes on it.
      this.lock = new Object();
      this.injected = false;
      // The listener fires once the activity has a context, and ActivityInjector reaches the
      // component through a().
      this.addOnContextAvailableListener(new ActivityInjector(this, 12));
      ActivityResultLauncher launcher = this.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultListener(this, 0));
      // The check throws NullPointerException with this text if registration ever returns null;
      // the same check follows the other two registrations.
      Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
      this.requestCameraPermissionLauncher = launcher;
      launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PermissionResultListener(this, 1));
      Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
      this.appSettingsLauncher = launcher;
      launcher = this.registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), new PermissionResultListener(this, 2));
      Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResult(...)");
      this.storagePermissionLauncher = launcher;
   }

   @Override
   public final Object generatedComponent() {
      // Delegates to the shared, lazily created manager, so every caller gets the same component.
      return this.getActivityComponentManager().generatedComponent();
   }

   // The component as ActivityInjector asks for it.
   public final Object a() {
      return generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the inherited factory so Hilt view models can be built for this activity, while
      // other view models still go to the wrapped default.
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * Button visibility is touched only when consent allows ads; otherwise the layout defaults
    * stay. When full ads are on, flag AppState.nativePermission swaps in the full-ads button and loads the native ad.
    * With the flag off, the ad container is only emptied and the buttons are left as they were.
    */
   @Override
   public final void initViews() {
      // canRequestAds is asked again on the next line, so the inner else branch runs when consent
      // holds but there is no network or full ads are off.
      if (ConsentHelper.getInstance(this).canRequestAds()) {
         if (ConsentHelper.getInstance(this).canRequestAds() && CommonUtils.isNetworkAvailable(this) && Admob.getInstance().isLoadFullAds()) {
            if (app.ads.AppState.nativePermission) {
               ((ActivityPermissionBinding)this.getBinding()).btnContinue.setVisibility(View.GONE);
               ((ActivityPermissionBinding)this.getBinding()).btnContinueFullAds.setVisibility(View.VISIBLE);
               ((ActivityPermissionBinding)this.getBinding()).nativeAds.setVisibility(View.VISIBLE);
               Log.e("jdoe", "AdsConfig.nativeLanguageSelected == null: ");
               // The ad unit id is resolved from Remote Config through AdHelper for
               // R.string.native_permission. Reload listener index 0 marks this screen's ad, while
               // loadCameraAd uses 1 and loadStorageAd uses 2.
               Admob.getInstance().loadNativeAdWithAutoReloadWhenClick(this, AdHelper.getAdUnitId(FirebaseRemoteConfig.getInstance(), this, R.string.native_permission), new AdReloadListener(this, 0));
            } else {
               ((ActivityPermissionBinding)this.getBinding()).nativeAds.removeAllViews();
            }
         } else {
            ((ActivityPermissionBinding)this.getBinding()).btnContinue.setVisibility(View.VISIBLE);
            ((ActivityPermissionBinding)this.getBinding()).btnContinueFullAds.setVisibility(View.GONE);
            ((ActivityPermissionBinding)this.getBinding()).nativeAds.removeAllViews();
         }
      }

      ((ActivityPermissionBinding)this.getBinding()).tvContent.setText(this.getString(R.string.permission_content, new Object[]{this.getString(R.string.app_name)}));
      // Runs before the listeners below are attached, so the switches and button texts are already
      // correct when the user can first tap.
      this.updatePermissionState();
      ((ActivityPermissionBinding)this.getBinding()).swCamera.setOnClickListener(new PermissionClickListener(this, 0));
      ((ActivityPermissionBinding)this.getBinding()).swStorage.setOnClickListener(new PermissionClickListener(this, 1));
      ((ActivityPermissionBinding)this.getBinding()).btnContinue.setOnClickListener(new PermissionClickListener(this, 2));
      ((ActivityPermissionBinding)this.getBinding()).btnContinueFullAds.setOnClickListener(new PermissionClickListener(this, 3));
   }

   @Override
   public final ViewBinding inflateBinding(LayoutInflater inflater) {
      // Inflated with no parent; the root is cast to ConstraintLayout when the binding is built,
      // so the layout's root must be one.
      View root = inflater.inflate(R.layout.activity_permission, null, false);
      // missingId moves forward before each lookup, so when a lookup returns null it names that
      // view. For example, if btnGo is absent, the nested ifs fall through with missingId equal to
      // R.id.btnGo, and the exception reports it.
      int missingId = R.id.Rl_btn_Continue;
      RelativeLayout continueLayout = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.Rl_btn_Continue);
      if (continueLayout != null) {
         missingId = R.id.btnContinue;
         TextView btnContinue = (TextView) ViewBindings.findChildViewById(root, R.id.btnContinue);
         if (btnContinue != null) {
            missingId = R.id.btnContinueFullAds;
            TextView btnContinueFullAds = (TextView) ViewBindings.findChildViewById(root, R.id.btnContinueFullAds);
            if (btnContinueFullAds != null) {
               missingId = R.id.btnGo;
               // btnGo and layoutHeader must exist in the layout, but they are not passed to the
               // binding.
               TextView btnGo = (TextView) ViewBindings.findChildViewById(root, R.id.btnGo);
               if (btnGo != null) {
                  missingId = R.id.layoutHeader;
                  RelativeLayout layoutHeader = (RelativeLayout) ViewBindings.findChildViewById(root, R.id.layoutHeader);
                  if (layoutHeader != null) {
                     missingId = R.id.nativeAds;
                     FrameLayout nativeAds = (FrameLayout) ViewBindings.findChildViewById(root, R.id.nativeAds);
                     if (nativeAds != null) {
                        missingId = R.id.swCamera;
                        SwitchCompat swCamera = (SwitchCompat) ViewBindings.findChildViewById(root, R.id.swCamera);
                        if (swCamera != null) {
                           missingId = R.id.swStorage;
                           SwitchCompat swStorage = (SwitchCompat) ViewBindings.findChildViewById(root, R.id.swStorage);
                           if (swStorage != null) {
                              missingId = R.id.tvContent;
                              TextView tvContent = (TextView) ViewBindings.findChildViewById(root, R.id.tvContent);
                              if (tvContent != null) {
                                 return new ActivityPermissionBinding((ConstraintLayout)root, btnContinue, btnContinueFullAds, nativeAds, swCamera, swStorage, tvContent);
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName gives the full "package:type/entry" name, so the message identifies the
      // missing view exactly.
      String resourceName = root.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   public final ActivityComponentManager getActivityComponentManager() {
      // The unlocked first check keeps later calls cheap. The second check inside the lock stops
      // two threads from each creating a manager.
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
    * The dialog cannot be cancelled, so it closes only through its button.
    */
   public final void showPermissionDeniedDialog() {
      AlertDialog dialog = new AlertDialog.Builder(this).create();
      dialog.setCancelable(false);
      String message = this.getString(R.string.You_need_enable_permission);
      dialog.setMessage(message);

      String buttonText = this.getString(R.string.go_to_setting);
      // Index 0 selects the listener's settings-dialog behaviour; it gets the dialog as well as
      // the activity.
      SettingsDialogListener listener = new SettingsDialogListener(this, dialog, 0);
      dialog.setButton(DialogInterface.BUTTON_POSITIVE, buttonText, listener);
      dialog.show();
   }

   /**
    * Same ad layout as initViews but keyed on flag AppState.nativePermissionCamera with the camera ad unit. There is no
    * outer consent gate here, so without consent the plain continue button is shown.
    */
   public final void loadCameraAd() {
      // Consent, network and the full-ads switch must all hold. If any fails, the plain button is
      // restored and the ad container is emptied.
      if (ConsentHelper.getInstance(this).canRequestAds() && CommonUtils.isNetworkAvailable(this) && Admob.getInstance().isLoadFullAds()) {
         if (app.ads.AppState.nativePermissionCamera) {
            ((ActivityPermissionBinding)this.getBinding()).btnContinue.setVisibility(View.GONE);
            ((ActivityPermissionBinding)this.getBinding()).btnContinueFullAds.setVisibility(View.VISIBLE);
            ((ActivityPermissionBinding)this.getBinding()).nativeAds.setVisibility(View.VISIBLE);
            Log.e("jdoe", "AdsConfig.nativeLanguageSelected == null: ");
            // Reload listener index 1 keeps this camera ad's callback apart from those of
            // initViews (0) and loadStorageAd (2).
            Admob.getInstance().loadNativeAdWithAutoReloadWhenClick(this, AdHelper.getAdUnitId(FirebaseRemoteConfig.getInstance(), this, R.string.native_permission_camera_record), new AdReloadListener(this, 1));
         } else {
            ((ActivityPermissionBinding)this.getBinding()).nativeAds.removeAllViews();
         }
      } else {
         ((ActivityPermissionBinding)this.getBinding()).btnContinue.setVisibility(View.VISIBLE);
         ((ActivityPermissionBinding)this.getBinding()).btnContinueFullAds.setVisibility(View.GONE);
         ((ActivityPermissionBinding)this.getBinding()).nativeAds.removeAllViews();
      }

   }

   /**
    * Storage variant of loadCameraAd, keyed on flag AppState.nativePermissionStorage with the storage ad unit.
    */
   public final void loadStorageAd() {
      if (ConsentHelper.getInstance(this).canRequestAds() && CommonUtils.isNetworkAvailable(this) && Admob.getInstance().isLoadFullAds()) {
         if (app.ads.AppState.nativePermissionStorage) {
            ((ActivityPermissionBinding)this.getBinding()).btnContinue.setVisibility(View.GONE);
            ((ActivityPermissionBinding)this.getBinding()).btnContinueFullAds.setVisibility(View.VISIBLE);
            ((ActivityPermissionBinding)this.getBinding()).nativeAds.setVisibility(View.VISIBLE);
            Log.e("jdoe", "AdsConfig.nativeLanguageSelected == null: ");
            // Reload listener index 2 with the storage ad unit, so this callback is told apart
            // from the camera one.
            Admob.getInstance().loadNativeAdWithAutoReloadWhenClick(this, AdHelper.getAdUnitId(FirebaseRemoteConfig.getInstance(), this, R.string.native_permission_storage), new AdReloadListener(this, 2));
         } else {
            ((ActivityPermissionBinding)this.getBinding()).nativeAds.removeAllViews();
         }
      } else {
         ((ActivityPermissionBinding)this.getBinding()).btnContinue.setVisibility(View.VISIBLE);
         ((ActivityPermissionBinding)this.getBinding()).btnContinueFullAds.setVisibility(View.GONE);
         ((ActivityPermissionBinding)this.getBinding()).nativeAds.removeAllViews();
      }

   }

   /**
    * Only done when the application implements GeneratedComponentManager. The creation extras stored here are
    * released in onDestroy.
    */
   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      if (this.getApplication() instanceof GeneratedComponentManager) {
         this.savedStateHandleHolder = this.getActivityComponentManager().getSavedStateHandleHolder();
         // A holder counts as invalid while it has no extras, so the default creation extras are
         // supplied for view models that use SavedStateHandle.
         if (this.savedStateHandleHolder.isInvalid()) {
            this.savedStateHandleHolder.setExtras(this.getDefaultViewModelCreationExtras());
         }
      }

   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      SavedStateHandleHolder holder = this.savedStateHandleHolder;
      // Null when the application was not a GeneratedComponentManager, because then onCreate set
      // nothing up to clear.
      if (holder != null) {
         holder.clear();
      }

   }

   @Override
   public final void onResume() {
      super.onResume();
      // Re-reads the grants each time the screen returns to the foreground, such as after a
      // permission dialog or the app settings screen.
      this.updatePermissionState();
   }

   public final void updatePermissionState() {
      boolean cameraGranted;
      // A granted switch is checked and disabled so it cannot be turned off here; a missing one is
      // unchecked and enabled so a tap can request it.
      if (QrUtilsKt.hasCameraPermission(this)) {
         ((ActivityPermissionBinding)this.getBinding()).swCamera.setChecked(true);
         ((ActivityPermissionBinding)this.getBinding()).swCamera.setEnabled(false);
         cameraGranted = true;
      } else {
         ((ActivityPermissionBinding)this.getBinding()).swCamera.setChecked(false);
         ((ActivityPermissionBinding)this.getBinding()).swCamera.setEnabled(true);
         cameraGranted = false;
      }

      // The button texts depend on both permissions: only when neither is granted do they offer to
      // continue without or skip. For example, with camera granted and storage denied, control
      // reaches the plain continue text at the end.
      if (QrUtilsKt.hasStoragePermission(this)) {
         ((ActivityPermissionBinding)this.getBinding()).swStorage.setChecked(true);
         ((ActivityPermissionBinding)this.getBinding()).swStorage.setEnabled(false);
      } else {
         ((ActivityPermissionBinding)this.getBinding()).swStorage.setChecked(false);
         ((ActivityPermissionBinding)this.getBinding()).swStorage.setEnabled(true);
         // With no permission granted the buttons offer to go on without them.
         if (!cameraGranted) {
            ActivityPermissionBinding continueBinding = (ActivityPermissionBinding)this.getBinding();
            String continueText = this.getString(R.string.continue_without_permission_button_text);
            continueBinding.btnContinue.setText(continueText);
            ActivityPermissionBinding skipBinding = (ActivityPermissionBinding)this.getBinding();
            String skipText = this.getString(R.string.tv_Skip);
            skipBinding.btnContinueFullAds.setText(skipText);
            // Returning here stops the last two lines from overwriting the skip texts.
            return;
         }
      }

      ((ActivityPermissionBinding)this.getBinding()).btnContinue.setText(this.getString(R.string.continue_button_text));
      ((ActivityPermissionBinding)this.getBinding()).btnContinueFullAds.setText(this.getString(R.string.continue_button_text));
   }
}
