/*
 * Owns the app-wide Hilt component. The manager holds a supplier that builds SingletonC around
 * this application. onCreate injects the application's fields once, before running super.onCreate.
 */
package com.renledor.app;

import android.app.Application;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_RenleDorApp extends Application implements GeneratedComponentManagerHolder {
  private final ApplicationComponentManager componentManager = new ApplicationComponentManager(new ComponentSupplier() {
    @Override
    public Object get() {
      // The supplier runs when the manager needs the component, wrapping this application in
      // ApplicationContextModule so bindings can ask for the application context.
      return DaggerRenleDorApp_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_RenleDorApp.this)).build();
    }
  });

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  public void hiltInternalInject() {
    if (!injected) {
      injected = true;
      ((RenleDorApp_GeneratedInjector) generatedComponent()).injectRenleDorApp((RenleDorApp) this);
    }
  }

  @Override
  @CallSuper
  public void onCreate() {
    hiltInternalInject();
    super.onCreate();
  }
}
