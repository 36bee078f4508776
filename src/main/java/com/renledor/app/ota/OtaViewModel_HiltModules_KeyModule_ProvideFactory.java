/*
 * Supplies the Boolean for OtaViewModel's key-set entry. get() and the static provide() both
 * forward to KeyModule.provide(), which returns true. The factory holds no state, so create()
 * returns the single instance kept in InstanceHolder, built when that holder class is first
 * loaded.
 */
package com.renledor.app.ota;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OtaViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OtaViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.instance();
  }

  public static boolean provide() {
    return OtaViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final OtaViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OtaViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }

    public static OtaViewModel_HiltModules_KeyModule_ProvideFactory instance() {
      return INSTANCE;
    }
  }
}
