/*
 * Injects FocusDeviceAdminReceiver's fields at the start of onReceive, before
 * DeviceAdminReceiver's own dispatch, using the component obtained from the received Context.
 */
package com.renledor.restriction.receiver;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

public abstract class Hilt_FocusDeviceAdminReceiver extends DeviceAdminReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  public void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((FocusDeviceAdminReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectFocusDeviceAdminReceiver((FocusDeviceAdminReceiver) this);
          // Set only after injection succeeds, so a call that throws leaves the receiver to be
          // injected again next time.
          injected = true;
        }
      }
    }
  }

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    inject(context);
    super.onReceive(context, intent);
  }
}
