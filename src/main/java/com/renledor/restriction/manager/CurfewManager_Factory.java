package com.renledor.restriction.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for CurfewManager. It has no provider fields, so it holds no dependencies of its
 * own.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CurfewManager_Factory implements Factory<CurfewManager> {
  @Override
  @SuppressWarnings("unchecked")
  public CurfewManager get() {
    throw new NullPointerException();
  }
}
