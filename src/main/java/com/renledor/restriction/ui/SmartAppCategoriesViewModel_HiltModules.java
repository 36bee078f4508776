/*
 * Registers SmartAppCategoriesViewModel for Hilt's view-model lookup. BindsModule, installed in
 * the view-model component, maps the class key to the view model itself. KeyModule, installed in
 * the activity-retained component, adds the same class key to the key set with the value true. The
 * outer holder and both modules have private constructors, so none of them is instantiated.
 */
package com.renledor.restriction.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = SmartAppCategoriesViewModel.class
)
public final class SmartAppCategoriesViewModel_HiltModules {
  private SmartAppCategoriesViewModel_HiltModules() {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(SmartAppCategoriesViewModel.class)
    @HiltViewModelMap
    public abstract ViewModel binds(SmartAppCategoriesViewModel vm);
  }

  @Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(SmartAppCategoriesViewModel.class)
    @HiltViewModelMap.KeySet
    public static boolean provide() {
      return true;
    }
  }
}
