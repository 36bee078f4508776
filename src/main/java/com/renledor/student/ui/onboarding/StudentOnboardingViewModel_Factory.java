/*
 * Creates StudentOnboardingViewModel for Dagger from three providers: SettingsManager,
 * UserRepository and LinkRepository. The constructor keeps the providers without calling them.
 * Each get() call resolves all three, settings first, and passes them to newInstance. create()
 * builds a fresh factory per call, and newInstance builds the view model from ready values.
 */
package com.renledor.student.ui.onboarding;

import com.renledor.database.manager.SettingsManager;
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
public final class StudentOnboardingViewModel_Factory implements Factory<StudentOnboardingViewModel> {
  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<LinkRepository> linkRepositoryProvider;

  public StudentOnboardingViewModel_Factory(Provider<SettingsManager> settingsManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LinkRepository> linkRepositoryProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.linkRepositoryProvider = linkRepositoryProvider;
  }

  @Override
  public StudentOnboardingViewModel get() {
    // Values are fetched anew on every call, so two view models from the same factory may receive
    // different instances if a provider returns a new object each time.
    return newInstance(settingsManagerProvider.get(), userRepositoryProvider.get(), linkRepositoryProvider.get());
  }

  public static StudentOnboardingViewModel_Factory create(Provider<SettingsManager> settingsManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LinkRepository> linkRepositoryProvider) {
    return new StudentOnboardingViewModel_Factory(settingsManagerProvider, userRepositoryProvider, linkRepositoryProvider);
  }

  /**
   * Parameter order, settings then user then link, must stay in step with both get() and the view
   * model constructor.
   */
  public static StudentOnboardingViewModel newInstance(SettingsManager settingsManager,
      UserRepository userRepository,
      LinkRepository linkRepository) {
    return new StudentOnboardingViewModel(settingsManager, userRepository, linkRepository);
  }
}
