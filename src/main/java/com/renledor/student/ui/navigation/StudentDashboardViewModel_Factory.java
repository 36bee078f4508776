/*
 * Creates StudentDashboardViewModel for Dagger from five providers: settings, user, link and auth
 * repositories, and the RenleDorDatabase. The constructor only stores the providers. Each get()
 * call resolves all five in field order and forwards them to newInstance, which invokes the view
 * model constructor. The static create() returns a new factory per call, so several factories may
 * exist side by side.
 */
package com.renledor.student.ui.navigation;

import com.renledor.database.entity.RenleDorDatabase;
import com.renledor.database.manager.SettingsManager;
import com.renledor.network.data.AuthRepository;
import com.renledor.network.data.LinkRepository;
import com.renledor.network.data.UserRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StudentDashboardViewModel_Factory implements Factory<StudentDashboardViewModel> {
  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LinkRepository> linkRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  /**
   * Supplies the whole RenleDorDatabase, taken from the database entity package, rather than a
   * single dao as the other view model factories do.
   */
  private final Provider<RenleDorDatabase> databaseProvider;

  public StudentDashboardViewModel_Factory(Provider<SettingsManager> settingsManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LinkRepository> linkRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<RenleDorDatabase> databaseProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.linkRepositoryProvider = linkRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public StudentDashboardViewModel get() {
    // Resolution runs from settings to database. If an earlier provider throws, the database
    // provider is never called and no view model is created.
    return newInstance(settingsManagerProvider.get(), userRepositoryProvider.get(), linkRepositoryProvider.get(), authRepositoryProvider.get(), databaseProvider.get());
  }

  /**
   * Mirrors the constructor, and nothing is cached between calls.
   */
  public static StudentDashboardViewModel_Factory create(Provider<SettingsManager> settingsManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LinkRepository> linkRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<RenleDorDatabase> databaseProvider) {
    return new StudentDashboardViewModel_Factory(settingsManagerProvider, userRepositoryProvider, linkRepositoryProvider, authRepositoryProvider, databaseProvider);
  }

  /**
   * Arguments are handed to the constructor unchanged and in the same order, so reordering
   * parameters here or in the constructor must be done in both places.
   */
  public static StudentDashboardViewModel newInstance(SettingsManager settingsManager,
      UserRepository userRepository,
      LinkRepository linkRepository,
      AuthRepository authRepository,
      RenleDorDatabase database) {
    return new StudentDashboardViewModel(settingsManager, userRepository, linkRepository, authRepository, database);
  }
}
