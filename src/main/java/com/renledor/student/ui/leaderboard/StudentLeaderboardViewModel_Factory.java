/*
 * Creates StudentLeaderboardViewModel for Dagger from a RenleDorDao provider and a SettingsManager
 * provider. The constructor stores both. Each get() call reads the dao first and the settings
 * second, then passes them to newInstance. create() and newInstance give static ways to build the
 * factory or the view model directly.
 */
package com.renledor.student.ui.leaderboard;

import com.renledor.database.dao.RenleDorDao;
import com.renledor.database.manager.SettingsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StudentLeaderboardViewModel_Factory implements Factory<StudentLeaderboardViewModel> {
  private final Provider<RenleDorDao> daoProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  public StudentLeaderboardViewModel_Factory(Provider<RenleDorDao> daoProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    this.daoProvider = daoProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public StudentLeaderboardViewModel get() {
    // Both providers are read on every call, so each view model gets values fetched at that
    // moment.
    return newInstance(daoProvider.get(), settingsManagerProvider.get());
  }

  public static StudentLeaderboardViewModel_Factory create(Provider<RenleDorDao> daoProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    return new StudentLeaderboardViewModel_Factory(daoProvider, settingsManagerProvider);
  }

  /**
   * The parameter order, dao then settings, must match the view model constructor.
   */
  public static StudentLeaderboardViewModel newInstance(RenleDorDao dao,
      SettingsManager settingsManager) {
    return new StudentLeaderboardViewModel(dao, settingsManager);
  }
}
