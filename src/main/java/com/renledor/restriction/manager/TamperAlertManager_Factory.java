package com.renledor.restriction.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for TamperAlertManager. It has no provider fields, so it holds no dependencies of
 * its own.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TamperAlertManager_Factory implements Factory<TamperAlertManager> {
  @Override
  @SuppressWarnings("unchecked")
  public TamperAlertManager get() {
    throw new NullPointerException();
  }
}
