package com.renledor.restriction.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for DynamicAppReshuffleEngine. It has no provider fields, so it holds no
 * dependencies of its own.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DynamicAppReshuffleEngine_Factory implements Factory<DynamicAppReshuffleEngine> {
  @Override
  @SuppressWarnings("unchecked")
  public DynamicAppReshuffleEngine get() {
    throw new NullPointerException();
  }
}
