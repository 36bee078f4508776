/*
 * Builds a DynamicAppReshuffleEngine from three dependencies: a Context, a RenleDorDao and a
 * SettingsManager. create() captures one provider for each, and get() resolves all three at call
 * time and passes them to newInstance. newInstance then calls the constructor with them in that
 * same order. The factory holds no engine, so each get() gives a new one.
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
 * Dagger factory for DynamicAppReshuffleEngine. It holds one provider per
 * constructor argument.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DynamicAppReshuffleEngine_Factory implements Factory<DynamicAppReshuffleEngine> {
  private final Provider<Context> contextProvider;

  private final Provider<RenleDorDao> daoProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  public DynamicAppReshuffleEngine_Factory(Provider<Context> contextProvider, Provider<RenleDorDao> daoProvider, Provider<SettingsManager> settingsManagerProvider) {
    this.contextProvider = contextProvider;
    this.daoProvider = daoProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public DynamicAppReshuffleEngine get() {
    // Arguments are resolved left to right (Context, then DAO, then SettingsManager), matching the
    // constructor's parameter order.
    return newInstance(contextProvider.get(), daoProvider.get(), settingsManagerProvider.get());
  }

  public static DynamicAppReshuffleEngine_Factory create(Provider<Context> contextProvider, Provider<RenleDorDao> daoProvider, Provider<SettingsManager> settingsManagerProvider) {
    return new DynamicAppReshuffleEngine_Factory(contextProvider, daoProvider, settingsManagerProvider);
  }

  /**
   * Direct construction path for callers that already hold all three values.
   */
  public static DynamicAppReshuffleEngine newInstance(Context context, RenleDorDao dao, SettingsManager settingsManager) {
    return new DynamicAppReshuffleEngine(context, dao, settingsManager);
  }
}
