/*
 * Produces a RestrictionManager from a Context, a RenleDorDao and a SettingsManager. The three
 * providers are stored at construction, and each get() resolves them once and hands the values to
 * newInstance, which forwards them to the constructor unchanged. No result is cached here, so two
 * get() calls return two distinct managers.
 */
package com.renledor.restriction.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import android.content.Context;
import com.renledor.database.dao.RenleDorDao;
import com.renledor.database.manager.SettingsManager;
import javax.inject.Provider;

/**
 * Dagger factory for RestrictionManager. It holds one provider per
 * constructor argument.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RestrictionManager_Factory implements Factory<RestrictionManager> {
  private final Provider<Context> contextProvider;

  private final Provider<RenleDorDao> daoProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  public RestrictionManager_Factory(Provider<Context> contextProvider, Provider<RenleDorDao> daoProvider, Provider<SettingsManager> settingsManagerProvider) {
    this.contextProvider = contextProvider;
    this.daoProvider = daoProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public RestrictionManager get() {
    // Each provider is asked exactly once per call, so a provider that builds new objects yields
    // fresh dependencies for each manager.
    return newInstance(contextProvider.get(), daoProvider.get(), settingsManagerProvider.get());
  }

  public static RestrictionManager_Factory create(Provider<Context> contextProvider, Provider<RenleDorDao> daoProvider, Provider<SettingsManager> settingsManagerProvider) {
    return new RestrictionManager_Factory(contextProvider, daoProvider, settingsManagerProvider);
  }

  public static RestrictionManager newInstance(Context context, RenleDorDao dao, SettingsManager settingsManager) {
    return new RestrictionManager(context, dao, settingsManager);
  }
}
