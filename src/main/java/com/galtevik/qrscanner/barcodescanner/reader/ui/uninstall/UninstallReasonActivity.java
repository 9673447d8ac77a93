/*
 * Builds and runs a screen that collects the user's reason for uninstalling, with cancel and
 * uninstall buttons, a back image and an "other" checkbox beside a text field. inflateBinding
 * applies the saved locale, inflates the layout and verifies each required view; initViews then
 * reads the resulting binding through getBinding. The constructor registers both the injector and
 * an activity-result launcher. The lazily built component manager serves generatedComponent and
 * onCreate, and the holder that onCreate takes is cleared in onDestroy.
 */
package com.galtevik.qrscanner.barcodescanner.reader.ui.uninstall;

import app.coderesult.ActivityInjector;

import androidx.viewbinding.ViewBindings;

import listeners.ReasonClickListener;

import android.os.Bundle;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.ViewModelProvider;

import com.galtevik.qrscanner.barcodescanner.reader.utils.LocaleHelper;
import com.galtevik.qrscanner.barcodescanner.reader.R;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import rating.dialog.BaseActivity;

import results.UninstallResultCallback;

import app.ui.binding.ActivityUninstallReasonBinding;

import dagger.hilt.internal.GeneratedComponentManager;

import androidx.viewbinding.ViewBinding;

public final class UninstallReasonActivity extends BaseActivity implements GeneratedComponentManager {
   public static final int CLASS_INIT = 0;
   public SavedStateHandleHolder savedStateHandleHolder;
   public volatile ActivityComponentManager activityComponent;
   public final Object componentManagerLock = new Object();
   public boolean injected = false;
   public final ActivityResultLauncher resultLauncher;

   public UninstallReasonActivity() {
      // Registered before a context exists; ComponentActivity fires these listeners at the start
      // of onCreate, so injection comes before the rest of onCreate.
      this.addOnContextAvailableListener(new ActivityInjector(this, 18));
      // registerForActivityResult has to be called before the activity reaches STARTED; doing it
      // in the constructor meets that on every creation, including after recreation.
      ActivityResultLauncher launcher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new UninstallResultCallback(25));
      this.resultLauncher = launcher;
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
      return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * The four listeners differ only by index, 0 to 3, so keep each index paired with its view.
    * cboxOther gets a click listener rather than a checked-change one, so user taps reach it but
    * setChecked calls do not.
    */
   @Override
   public final void initViews() {
      ((ActivityUninstallReasonBinding)this.getBinding()).btnCancel.setOnClickListener(new ReasonClickListener(this, 0));
      ((ActivityUninstallReasonBinding)this.getBinding()).btnUninstall.setOnClickListener(new ReasonClickListener(this, 1));
      ((ActivityUninstallReasonBinding)this.getBinding()).imgBack.setOnClickListener(new ReasonClickListener(this, 2));
      ((ActivityUninstallReasonBinding)this.getBinding()).cboxOther.setOnClickListener(new ReasonClickListener(this, 3));
   }

   @Override
   public final ViewBinding inflateBinding(LayoutInflater inflater) {
      String savedLanguage = this.getPreferenceHelper().getLanguage();
      String language = savedLanguage;
      if (savedLanguage == null) {
         // A missing saved language falls back to "en", so setLocale never gets null.
         language = "en";
      }

      // The locale must be set before inflating for the layout's strings to resolve in the chosen
      // language.
      LocaleHelper.setLocale(this, language);
      View view = inflater.inflate(R.layout.activity_uninstall_reason, null, false);
      // missingId moves to each view's ID just before its lookup, so a null result falls through
      // with missingId naming that view; if edtOther is absent, the throw reports edtOther.
      int missingId = R.id.bottom_layout;
      // bottom_layout, checkBoxDifficult and layout_header must exist but are left out of the
      // binding, so checkBoxDifficult's state cannot be read through it.
      if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.bottom_layout) != null) {
         missingId = R.id.btn_cancel;
         TextView btnCancel = (TextView) ViewBindings.findChildViewById(view, R.id.btn_cancel);
         if (btnCancel != null) {
            missingId = R.id.btn_uninstall;
            TextView btnUninstall = (TextView) ViewBindings.findChildViewById(view, R.id.btn_uninstall);
            if (btnUninstall != null) {
               missingId = R.id.cboxOther;
               CheckBox cboxOther = (CheckBox) ViewBindings.findChildViewById(view, R.id.cboxOther);
               if (cboxOther != null) {
                  missingId = R.id.checkBoxDifficult;
                  if ((CheckBox) ViewBindings.findChildViewById(view, R.id.checkBoxDifficult) != null) {
                     missingId = R.id.edtOther;
                     EditText edtOther = (EditText) ViewBindings.findChildViewById(view, R.id.edtOther);
                     if (edtOther != null) {
                        missingId = R.id.img_back;
                        ImageView imgBack = (ImageView) ViewBindings.findChildViewById(view, R.id.img_back);
                        if (imgBack != null) {
                           missingId = R.id.layout_header;
                           if ((LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_header) != null) {
                              // The cast assumes a ConstraintLayout root; any other root type
                              // fails here with a ClassCastException instead of the missing-view
                              // error.
                              ConstraintLayout root = (ConstraintLayout) view;
                              return new ActivityUninstallReasonBinding(root, btnCancel, btnUninstall, cboxOther, edtOther, imgBack);
                           }
                        }
                     }
                  }
               }
            }
         }
      }

      // getResourceName yields the "package:id/name" form, so the message names the view rather
      // than giving a bare integer.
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

   @Override
   public final void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      // Outside a GeneratedComponentManager application, savedStateHandleHolder is never set; onDestroy
      // checks for null.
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
