package com.renledor.app.service;

import androidx.annotation.CallSuper;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_FocusFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  /**
   * Volatile, so the double-checked creation below publishes a fully built manager to other
   * threads.
   */
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so repeat calls to inject() do nothing.
   */
  private boolean injected = false;

  /**
   * Returns the component manager for this service.
   */
  public final ServiceComponentManager componentManager() {
    // Checked again under the lock so that only one manager is ever created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager. This method can be overridden by subclasses to provide a
   * different manager implementation.
   */
  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  /**
   * Returns the Hilt component held by the component manager.
   */
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((FocusFirebaseMessagingService_GeneratedInjector) generatedComponent()).injectFocusFirebaseMessagingService((FocusFirebaseMessagingService) this);
    }
  }

  /**
   * Fields are injected before super.onCreate(), so they are set before any messaging callback
   * runs. Subclasses that override this must call super.
   */
  @CallSuper
  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }
}
