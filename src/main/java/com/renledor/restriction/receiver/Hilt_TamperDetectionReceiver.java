/*
 * Injects TamperDetectionReceiver's fields from the component reached through the received
 * Context, at most once, using a volatile flag checked again under a lock.
 */
package com.renledor.restriction.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.CallSuper;

import dagger.hilt.android.internal.OnReceiveBytecodeInjectionMarker;
import dagger.hilt.android.internal.managers.BroadcastReceiverComponentManager;

@OnReceiveBytecodeInjectionMarker
public abstract class Hilt_TamperDetectionReceiver extends BroadcastReceiver {
  private volatile boolean injected = false;

  private final Object injectedLock = new Object();

  public void inject(Context context) {
    if (!injected) {
      synchronized (injectedLock) {
        if (!injected) {
          ((TamperDetectionReceiver_GeneratedInjector) BroadcastReceiverComponentManager.generatedComponent(context)).injectTamperDetectionReceiver((TamperDetectionReceiver) this);
          // Written after injection, so other threads see true only once the fields are set.
          injected = true;
        }
      }
    }
  }

  @CallSuper
  @Override
  public void onReceive(Context context, Intent intent) {
    // BroadcastReceiver.onReceive is abstract, so there is no superclass call; injection is all
    // this method does.
    inject(context);
  }
}
