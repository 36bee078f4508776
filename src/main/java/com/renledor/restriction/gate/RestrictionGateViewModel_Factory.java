/*
 * Creates RestrictionGateViewModel for Dagger from five providers: the DAO, the quiz repository,
 * the settings manager, the AI grading repository and the curfew manager. create() or the
 * constructor stores them. Each get() resolves them in field order and passes the results to
 * newInstance, which calls the ViewModel constructor with the same order.
 */
package com.renledor.restriction.gate;

import com.renledor.core.common.data.QuizRepository;
import com.renledor.database.dao.RenleDorDao;
import com.renledor.database.manager.SettingsManager;
import com.renledor.network.data.AiGradingRepository;
import com.renledor.restriction.manager.CurfewManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RestrictionGateViewModel_Factory implements Factory<RestrictionGateViewModel> {
  private final Provider<RenleDorDao> daoProvider;

  private final Provider<QuizRepository> quizRepositoryProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<AiGradingRepository> aiGradingRepositoryProvider;

  // Resolved along with the others for each ViewModel, so every ViewModel gets a new CurfewManager
  // unless the component scopes that binding.
  private final Provider<CurfewManager> curfewManagerProvider;

  public RestrictionGateViewModel_Factory(Provider<RenleDorDao> daoProvider,
      Provider<QuizRepository> quizRepositoryProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<AiGradingRepository> aiGradingRepositoryProvider,
      Provider<CurfewManager> curfewManagerProvider) {
    this.daoProvider = daoProvider;
    this.quizRepositoryProvider = quizRepositoryProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.aiGradingRepositoryProvider = aiGradingRepositoryProvider;
    this.curfewManagerProvider = curfewManagerProvider;
  }

  @Override
  public RestrictionGateViewModel get() {
    // All five values are obtained before the constructor runs. If any provider throws, no
    // ViewModel is built and the exception propagates to the caller of get().
    return newInstance(daoProvider.get(), quizRepositoryProvider.get(), settingsManagerProvider.get(), aiGradingRepositoryProvider.get(), curfewManagerProvider.get());
  }

  public static RestrictionGateViewModel_Factory create(Provider<RenleDorDao> daoProvider,
      Provider<QuizRepository> quizRepositoryProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<AiGradingRepository> aiGradingRepositoryProvider,
      Provider<CurfewManager> curfewManagerProvider) {
    return new RestrictionGateViewModel_Factory(daoProvider, quizRepositoryProvider, settingsManagerProvider, aiGradingRepositoryProvider, curfewManagerProvider);
  }

  // Static so that generated component code can build the ViewModel from values it already holds,
  // without a factory instance.
  public static RestrictionGateViewModel newInstance(RenleDorDao dao,
      QuizRepository quizRepository, SettingsManager settingsManager,
      AiGradingRepository aiGradingRepository, CurfewManager curfewManager) {
    return new RestrictionGateViewModel(dao, quizRepository, settingsManager, aiGradingRepository, curfewManager);
  }
}
