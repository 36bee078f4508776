/*
 * Creates LightningBattleViewModel for Dagger from three providers: a QuizRepository from the core
 * common package, a SettingsManager and a RenleDorDao. The constructor only stores the providers.
 * Each get() call then asks all three for a value, in constructor order, and forwards them to
 * newInstance.
 */
package com.renledor.student.ui.battle;

import com.renledor.core.common.data.QuizRepository;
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
public final class LightningBattleViewModel_Factory implements Factory<LightningBattleViewModel> {
  /**
   * This QuizRepository is the core common type, not the one in the student data repository
   * package.
   */
  private final Provider<QuizRepository> quizRepositoryProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<RenleDorDao> daoProvider;

  public LightningBattleViewModel_Factory(Provider<QuizRepository> quizRepositoryProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<RenleDorDao> daoProvider) {
    this.quizRepositoryProvider = quizRepositoryProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public LightningBattleViewModel get() {
    // Providers are read when get() runs, not at construction. If one throws, the ones after it
    // are not called and no view model is built.
    return newInstance(quizRepositoryProvider.get(), settingsManagerProvider.get(), daoProvider.get());
  }

  public static LightningBattleViewModel_Factory create(Provider<QuizRepository> quizRepositoryProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<RenleDorDao> daoProvider) {
    return new LightningBattleViewModel_Factory(quizRepositoryProvider, settingsManagerProvider, daoProvider);
  }

  /**
   * Argument order must match the LightningBattleViewModel constructor, and get() relies on that
   * order.
   */
  public static LightningBattleViewModel newInstance(QuizRepository quizRepository,
      SettingsManager settingsManager,
      RenleDorDao dao) {
    return new LightningBattleViewModel(quizRepository, settingsManager, dao);
  }
}
