package com.renledor.app.ota;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Unscoped, so Dagger gets no caching from this class.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class OtaUpdateManager_Factory implements Factory<OtaUpdateManager> {
  private final Provider<Context> contextProvider;

  public OtaUpdateManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  /**
   * Each get() asks the provider for a Context and builds a new OtaUpdateManager.
   */
  @Override
  public OtaUpdateManager get() {
    return newInstance(contextProvider.get());
  }

  public static OtaUpdateManager_Factory create(Provider<Context> contextProvider) {
    return new OtaUpdateManager_Factory(contextProvider);
  }

  /**
   * Static path for callers that already hold a Context.
   */
  public static OtaUpdateManager newInstance(Context context) {
    return new OtaUpdateManager(context);
  }
}
