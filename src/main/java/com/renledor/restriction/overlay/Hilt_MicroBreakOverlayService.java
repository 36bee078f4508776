/*
 * Base class for MicroBreakOverlayService that injects its fields when the service is created.
 * onCreate calls inject() before super.onCreate. inject() obtains the component from a
 * ServiceComponentManager built on first use and hands this service to
 * MicroBreakOverlayService_GeneratedInjector.
 */
package com.renledor.restriction.overlay;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_MicroBreakOverlayService extends Service implements GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return this.componentManager().generatedComponent();
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    // The flag is raised before the injector runs, so later calls, including a repeated onCreate,
    // do not inject again.
    if (!injected) {
      injected = true;
      ((MicroBreakOverlayService_GeneratedInjector) this.generatedComponent()).injectMicroBreakOverlayService((MicroBreakOverlayService) this);
    }
  }

  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }
}
