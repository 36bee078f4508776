package com.renledor.restriction.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for RestrictionManager. It has no provider fields, so it holds no dependencies of
 * its own.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RestrictionManager_Factory implements Factory<RestrictionManager> {
  @Override
  @SuppressWarnings("unchecked")
  public RestrictionManager get() {
    throw new NullPointerException();
  }
}
