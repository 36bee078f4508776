/*
 * Wires Hilt injection into RestrictionGateActivity. Construction registers a context-available
 * listener that calls inject(), which casts the lazily created activity component to the generated
 * injector and injects the activity once. onCreate then attaches a SavedStateHandleHolder from the
 * same component manager, and onDestroy clears it. The default ViewModel factory is wrapped so
 * that Hilt ViewModels come from the component.
 */
package com.renledor.restriction.gate;

import android.content.Context;
import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.CallSuper;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

@SuppressWarnings({
  "unchecked",
  "rawtypes",
  "KotlinInternal",
  "KotlinInternalInJava",
  "cast",
  "deprecation",
  "nullness:initialization.field.uninitialized"
})
public abstract class Hilt_RestrictionGateActivity extends ComponentActivity implements GeneratedComponentManagerHolder {
  // Volatile so that the unlocked null test in getActivityComponentManager sees a fully built
  // manager published by another thread.
  private volatile ActivityComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_RestrictionGateActivity() {
    _initHiltInternal();
  }

  @Override
  public GeneratedComponentManager componentManager() {
    return getActivityComponentManager();
  }

  public final  ActivityComponentManager getActivityComponentManager() {
    // Double-checked locking: the first test skips the lock once the manager exists, and the
    // second test, inside the lock, stops two racing threads from both creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  private void _initHiltInternal() {
  // ComponentActivity dispatches these listeners at the start of its onCreate, so fields are
  // injected before the code that follows super.onCreate in the subclass.
  addOnContextAvailableListener(new OnContextAvailableListener() {
  @Override
  public void onContextAvailable(Context context) {
       inject(); 
  }
});
  }

  public Hilt_RestrictionGateActivity(int contentLayoutId) {
    super(contentLayoutId);
    _initHiltInternal();
  }

  private void initSavedStateHandleHolder(){
      // Make sure that the SavedStateRegistry is accessed after onCreate().
      if (getApplication() instanceof GeneratedComponentManager) {
          savedStateHandleHolder = getActivityComponentManager().getSavedStateHandleHolder();
          // Only filled while it holds no extras, so a value already present is kept.
          if (savedStateHandleHolder.isInvalid()) {
              savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
          }
      }
  }

  private SavedStateHandleHolder savedStateHandleHolder;

  @CallSuper
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // The holder stays null when the application is not a GeneratedComponentManager, and this
    // check keeps onDestroy from dereferencing it in that case.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  @Override
  public final Object generatedComponent() {
    return getActivityComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's factory creates the ViewModels it has bindings for and hands every other request to
    // the default factory passed in.
    ViewModelProvider.Factory factory = super.getDefaultViewModelProviderFactory();
    return DefaultViewModelFactories.getActivityFactory(this, factory);
  }

  // The flag is set before injecting, so later calls do nothing. The casts require this object to
  // be a RestrictionGateActivity and the component to implement the generated injector; otherwise
  // they throw ClassCastException.
  public void inject() {
    if (!injected) {
      injected = true;
      ((RestrictionGateActivity_GeneratedInjector) generatedComponent()).injectRestrictionGateActivity((RestrictionGateActivity) this);
    }
  }
}
