/*
 * Base class for FocusForegroundService. It builds its component manager lazily and performs
 * injection in onCreate before the platform's own onCreate runs. generatedComponent and inject
 * both go through componentManager, which creates the manager at most once.
 */
package com.renledor.restriction.service;

import android.app.Service;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_FocusForegroundService extends Service implements
    GeneratedComponentManagerHolder {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  @Override
  public final ServiceComponentManager componentManager() {
    // Double-checked locking: the volatile field lets other threads see a fully built manager, and
    // the second check under the lock stops two threads from each creating one.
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
    // The flag turns repeated calls into no-ops, so the fields are injected only once per service
    // object.
    if (!injected) {
      injected = true;
      ((FocusForegroundService_GeneratedInjector) generatedComponent()).injectFocusForegroundService(
      (FocusForegroundService) this);
    }
  }

  @CallSuper
  @Override
  public void onCreate() {
    // Injection runs first, so a subclass that calls super.onCreate, as CallSuper requires, has
    // its fields set before its own code continues.
    inject();
    super.onCreate();
  }
}
