/*
 * Dagger factory for the KeyModule boolean. create() returns one shared instance held in
 * InstanceHolder, and get() forwards to KeyModule.provide(), which returns true.
 */
package com.renledor.restriction.gate;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RestrictionGateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RestrictionGateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RestrictionGateViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    /**
     * Created once by JVM class initialization the first time InstanceHolder is used, so every
     * create() call returns this same object.
     */
    private static final RestrictionGateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RestrictionGateViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
