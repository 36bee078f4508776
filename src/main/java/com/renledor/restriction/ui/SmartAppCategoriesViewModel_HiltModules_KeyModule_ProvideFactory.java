/*
 * Supplies KeyModule's Boolean key-set value as a factory. create always returns one shared
 * instance, held in the nested InstanceHolder and created when that class is first loaded.
 */
package com.renledor.restriction.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmartAppCategoriesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive true returned by the module method.
    return provide();
  }

  public static SmartAppCategoriesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SmartAppCategoriesViewModel_HiltModules.KeyModule.provide();
  }

  public static final class InstanceHolder {
    private static final SmartAppCategoriesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SmartAppCategoriesViewModel_HiltModules_KeyModule_ProvideFactory();

    private InstanceHolder() {
    }
  }
}
