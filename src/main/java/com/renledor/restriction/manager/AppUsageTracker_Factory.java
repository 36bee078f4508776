/*
 * Creates an AppUsageTracker from a Context. create() wraps a Context provider in a factory, and
 * get() resolves that provider and forwards the value to newInstance, which runs the constructor.
 * Every get() yields a fresh tracker.
 */
package com.renledor.restriction.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import android.content.Context;
import javax.inject.Provider;

/**
 * Dagger factory for AppUsageTracker. It holds one provider per
 * constructor argument.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppUsageTracker_Factory implements Factory<AppUsageTracker> {
  private final Provider<Context> contextProvider;

  public AppUsageTracker_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * The provider is resolved at call time, not when the factory is built, so a Context is fetched
   * once per tracker.
   */
  @Override
  public AppUsageTracker get() {
    return newInstance(contextProvider.get());
  }

  public static AppUsageTracker_Factory create(Provider<Context> contextProvider) {
    return new AppUsageTracker_Factory(contextProvider);
  }

  public static AppUsageTracker newInstance(Context context) {
    return new AppUsageTracker(context);
  }
}
