/*
 * Assembles StudentHomeViewModel for Dagger from ten providers. They cover the user, link, remote
 * app and wellbeing repositories, the local dao and settings, restriction permissions, quizzes,
 * the FocusAIOrchestrator and an Android Context. The constructor only stores the providers. get()
 * resolves all ten in field order and forwards them to newInstance, which calls the view model
 * constructor. The static create() mirrors the constructor for wiring code that uses a factory
 * method.
 */
package com.renledor.student.ui.home;

import android.content.Context;
import com.renledor.core.common.ai.FocusAIOrchestrator;
import com.renledor.core.common.data.QuizRepository;
import com.renledor.database.dao.RenleDorDao;
import com.renledor.database.manager.SettingsManager;
import com.renledor.network.data.LinkRepository;
import com.renledor.network.data.RemoteAppRepository;
import com.renledor.network.data.RemoteWellbeingRepository;
import com.renledor.network.data.UserRepository;
import com.renledor.restriction.permissions.RestrictionPermissionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StudentHomeViewModel_Factory implements Factory<StudentHomeViewModel> {
  /**
   * All ten provider fields are final and set once in the constructor, and none is called until
   * get() runs.
   */
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<LinkRepository> linkRepositoryProvider;

  private final Provider<RemoteAppRepository> remoteAppRepositoryProvider;

  private final Provider<RemoteWellbeingRepository> remoteWellbeingRepositoryProvider;

  private final Provider<RenleDorDao> daoProvider;

  private final Provider<RestrictionPermissionManager> permissionManagerProvider;

  /**
   * This QuizRepository is the core common type, not the one in the student data repository
   * package.
   */
  private final Provider<QuizRepository> quizRepositoryProvider;

  private final Provider<FocusAIOrchestrator> focusAIOrchestratorProvider;

  /**
   * Context comes last, matching the last parameter of the view model constructor.
   */
  private final Provider<Context> contextProvider;

  /**
   * No provider is called here, so building the factory creates no dependencies yet. A null
   * provider is accepted now and only fails with a NullPointerException later, inside get().
   */
  public StudentHomeViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<LinkRepository> linkRepositoryProvider,
      Provider<RemoteAppRepository> remoteAppRepositoryProvider,
      Provider<RemoteWellbeingRepository> remoteWellbeingRepositoryProvider,
      Provider<RenleDorDao> daoProvider,
      Provider<RestrictionPermissionManager> permissionManagerProvider,
      Provider<QuizRepository> quizRepositoryProvider,
      Provider<FocusAIOrchestrator> focusAIOrchestratorProvider,
      Provider<Context> contextProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.linkRepositoryProvider = linkRepositoryProvider;
    this.remoteAppRepositoryProvider = remoteAppRepositoryProvider;
    this.remoteWellbeingRepositoryProvider = remoteWellbeingRepositoryProvider;
    this.daoProvider = daoProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.quizRepositoryProvider = quizRepositoryProvider;
    this.focusAIOrchestratorProvider = focusAIOrchestratorProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public StudentHomeViewModel get() {
    // Each call resolves all ten providers from left to right, then builds a new view model. If
    // one provider throws, the later ones are never called and nothing is built.
    return newInstance(userRepositoryProvider.get(), settingsManagerProvider.get(), linkRepositoryProvider.get(), remoteAppRepositoryProvider.get(), remoteWellbeingRepositoryProvider.get(), daoProvider.get(), permissionManagerProvider.get(), quizRepositoryProvider.get(), focusAIOrchestratorProvider.get(), contextProvider.get());
  }

  /**
   * Returns a fresh factory on every call, with nothing cached, unlike the no-argument
   * QuestionGenerationService factory.
   */
  public static StudentHomeViewModel_Factory create(Provider<UserRepository> userRepositoryProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<LinkRepository> linkRepositoryProvider,
      Provider<RemoteAppRepository> remoteAppRepositoryProvider,
      Provider<RemoteWellbeingRepository> remoteWellbeingRepositoryProvider,
      Provider<RenleDorDao> daoProvider,
      Provider<RestrictionPermissionManager> permissionManagerProvider,
      Provider<QuizRepository> quizRepositoryProvider,
      Provider<FocusAIOrchestrator> focusAIOrchestratorProvider,
      Provider<Context> contextProvider) {
    return new StudentHomeViewModel_Factory(userRepositoryProvider, settingsManagerProvider, linkRepositoryProvider, remoteAppRepositoryProvider, remoteWellbeingRepositoryProvider, daoProvider, permissionManagerProvider, quizRepositoryProvider, focusAIOrchestratorProvider, contextProvider);
  }

  /**
   * A plain constructor call, separate from get(), so a caller that already holds the values can
   * build the view model without providers. The parameter order mirrors the constructor exactly.
   */
  public static StudentHomeViewModel newInstance(UserRepository userRepository,
      SettingsManager settingsManager,
      LinkRepository linkRepository,
      RemoteAppRepository remoteAppRepository,
      RemoteWellbeingRepository remoteWellbeingRepository,
      RenleDorDao dao,
      RestrictionPermissionManager permissionManager,
      QuizRepository quizRepository,
      FocusAIOrchestrator focusAIOrchestrator,
      Context context) {
    return new StudentHomeViewModel(userRepository, settingsManager, linkRepository, remoteAppRepository, remoteWellbeingRepository, dao, permissionManager, quizRepository, focusAIOrchestrator, context);
  }
}
