/*
 * Builds a RestrictionHealthMonitor on demand: get() asks the stored Context provider for a value
 * and passes it to newInstance, which calls the constructor. Nothing is cached, so each get()
 * yields a new monitor.
 */
package com.renledor.restriction.health;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import android.content.Context;
import javax.inject.Provider;

/**
 * Dagger factory for RestrictionHealthMonitor. It holds one provider per
 * constructor argument.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RestrictionHealthMonitor_Factory implements Factory<RestrictionHealthMonitor> {
  /**
   * Queried afresh on every get(); whatever it returns goes straight into the constructor.
   */
  private final Provider<Context> contextProvider;

  public RestrictionHealthMonitor_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RestrictionHealthMonitor get() {
    return newInstance(contextProvider.get());
  }

  public static RestrictionHealthMonitor_Factory create(Provider<Context> contextProvider) {
    return new RestrictionHealthMonitor_Factory(contextProvider);
  }

  public static RestrictionHealthMonitor newInstance(Context context) {
    return new RestrictionHealthMonitor(context);
  }
}
