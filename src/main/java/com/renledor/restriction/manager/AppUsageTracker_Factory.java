package com.renledor.restriction.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for AppUsageTracker. It has no provider fields, so it holds no dependencies of
 * its own.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppUsageTracker_Factory implements Factory<AppUsageTracker> {
  @Override
  @SuppressWarnings("unchecked")
  public AppUsageTracker get() {
    throw new NullPointerException();
  }
}
