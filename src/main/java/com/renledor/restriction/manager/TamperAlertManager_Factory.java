/*
 * Builds a TamperAlertManager from a Context and a SettingsManager. get() resolves both providers,
 * Context first, and forwards them through newInstance to the constructor. Every call creates a
 * new manager, since nothing is stored beyond the two providers.
 */
package com.renledor.restriction.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import android.content.Context;
import com.renledor.database.manager.SettingsManager;
import javax.inject.Provider;

/**
 * Dagger factory for TamperAlertManager. It holds one provider per
 * constructor argument.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TamperAlertManager_Factory implements Factory<TamperAlertManager> {
  private final Provider<Context> contextProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  /**
   * Providers are only stored here; none is resolved until get() runs, so creating the factory
   * builds neither dependency.
   */
  public TamperAlertManager_Factory(Provider<Context> contextProvider, Provider<SettingsManager> settingsManagerProvider) {
    this.contextProvider = contextProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public TamperAlertManager get() {
    return newInstance(contextProvider.get(), settingsManagerProvider.get());
  }

  public static TamperAlertManager_Factory create(Provider<Context> contextProvider, Provider<SettingsManager> settingsManagerProvider) {
    return new TamperAlertManager_Factory(contextProvider, settingsManagerProvider);
  }

  /**
   * Takes already-resolved values and does no lookup of its own.
   */
  public static TamperAlertManager newInstance(Context context, SettingsManager settingsManager) {
    return new TamperAlertManager(context, settingsManager);
  }
}
