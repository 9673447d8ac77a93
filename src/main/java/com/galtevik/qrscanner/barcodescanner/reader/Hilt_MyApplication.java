/*
 * Builds the dependency-injection application component through ApplicationComponentManager, whose
 * supplier creates an ApplicationComponent bound to this application. onCreate forces that
 * creation once, before the ads base class runs its own startup.
 */
package com.galtevik.qrscanner.barcodescanner.reader;

import com.nlbn.ads.util.AdsApplication;

import common.ApplicationComponent;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;

public abstract class Hilt_MyApplication extends AdsApplication implements GeneratedComponentManager<Object> {
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(() -> new ApplicationComponent(this));

  public boolean injected = false;


  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    // The flag keeps a repeated onCreate from requesting the component again.
    if (!injected) {
      injected = true;
      // Creates the application component on first start
      generatedComponent();
    }
    super.onCreate();
  }
}
