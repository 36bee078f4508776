/*
 * Creates StudentRewardsViewModel for Dagger from three providers: SettingsManager, RenleDorDao
 * and UserRepository. The constructor stores them without calling them. Each get() call resolves
 * all three in that order and hands them to newInstance, which runs the view model constructor.
 * create() returns a new factory on every call.
 */
package com.renledor.student.ui.rewards;

import com.renledor.database.dao.RenleDorDao;
import com.renledor.database.manager.SettingsManager;
import com.renledor.network.data.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StudentRewardsViewModel_Factory implements Factory<StudentRewardsViewModel> {
  private final Provider<SettingsManager> settingsManagerProvider;

  /**
   * Named renleDorDaoProvider here, where other factories use daoProvider, because the name
   * follows the view model constructor parameter.
   */
  private final Provider<RenleDorDao> renleDorDaoProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  public StudentRewardsViewModel_Factory(Provider<SettingsManager> settingsManagerProvider,
      Provider<RenleDorDao> renleDorDaoProvider,
      Provider<UserRepository> userRepositoryProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.renleDorDaoProvider = renleDorDaoProvider;
    this.userRepositoryProvider = userRepositoryProvider;
  }

  @Override
  public StudentRewardsViewModel get() {
    // Settings are fetched first, then the dao, then the user repository. An exception from any of
    // them leaves no view model built.
    return newInstance(settingsManagerProvider.get(), renleDorDaoProvider.get(), userRepositoryProvider.get());
  }

  public static StudentRewardsViewModel_Factory create(Provider<SettingsManager> settingsManagerProvider,
      Provider<RenleDorDao> renleDorDaoProvider,
      Provider<UserRepository> userRepositoryProvider) {
    return new StudentRewardsViewModel_Factory(settingsManagerProvider, renleDorDaoProvider, userRepositoryProvider);
  }

  /**
   * The parameter order must match the StudentRewardsViewModel constructor and the order used in
   * get().
   */
  public static StudentRewardsViewModel newInstance(SettingsManager settingsManager,
      RenleDorDao renleDorDao,
      UserRepository userRepository) {
    return new StudentRewardsViewModel(settingsManager, renleDorDao, userRepository);
  }
}
