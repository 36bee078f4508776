/*
 * Registers PermissionsAlertViewModel for Hilt's view-model lookup in the activity-retained
 * component. BindsModule puts the view model into the map of ViewModel bindings under a lazy class
 * key. KeyModule puts true into the key set under that same key. The shared key ties the two
 * entries together, so the class is listed in the set and resolvable in the map.
 */
package com.renledor.app.permissions;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = PermissionsAlertViewModel.class
)
public final class PermissionsAlertViewModel_HiltModules {
  private PermissionsAlertViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @HiltViewModelMap
    @LazyClassKey(PermissionsAlertViewModel.class)
    public abstract ViewModel binds(PermissionsAlertViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @HiltViewModelMap.KeySet
    @LazyClassKey(PermissionsAlertViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
