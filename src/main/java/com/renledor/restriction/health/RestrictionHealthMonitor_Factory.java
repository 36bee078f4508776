package com.renledor.restriction.health;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for RestrictionHealthMonitor. It has no provider fields, so it holds no
 * dependencies of its own.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RestrictionHealthMonitor_Factory implements Factory<RestrictionHealthMonitor> {
  @Override
  @SuppressWarnings("unchecked")
  public RestrictionHealthMonitor get() {
    throw new NullPointerException();
  }
}
