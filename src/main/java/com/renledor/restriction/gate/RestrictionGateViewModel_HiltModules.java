/*
 * Registers RestrictionGateViewModel with Hilt through two modules. BindsModule, in the ViewModel
 * component, puts the ViewModel into Hilt's map keyed by its class. KeyModule, in the
 * activity-retained component, adds the same class key to the key set Hilt checks to decide which
 * ViewModels it creates.
 */
package com.renledor.restriction.gate;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.hilt.codegen.OriginatingElement;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

@OriginatingElement(
    topLevelClass = RestrictionGateViewModel.class
)
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RestrictionGateViewModel_HiltModules {
  private RestrictionGateViewModel_HiltModules() {
  }

  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @HiltViewModelMap
    @Binds
    @LazyClassKey(RestrictionGateViewModel.class)
    @IntoMap
    public abstract ViewModel binds(RestrictionGateViewModel vm);
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
    private KeyModule() {
    }

    @HiltViewModelMap.KeySet
    @Provides
    @LazyClassKey(RestrictionGateViewModel.class)
    @IntoMap
    public static boolean provide() {
      return true;
    }
  }
}
