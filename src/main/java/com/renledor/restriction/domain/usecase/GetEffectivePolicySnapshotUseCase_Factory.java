/*
 * Creates GetEffectivePolicySnapshotUseCase for Dagger from providers of the restriction cache
 * repository, the app usage tracker and the settings manager. Each get() resolves the three
 * providers in that order and hands them to newInstance, which forwards them unchanged to the use
 * case constructor.
 */
package com.renledor.restriction.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import com.renledor.database.manager.SettingsManager;
import com.renledor.restriction.domain.repository.RestrictionCacheRepository;
import com.renledor.restriction.manager.AppUsageTracker;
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
public final class GetEffectivePolicySnapshotUseCase_Factory implements Factory<GetEffectivePolicySnapshotUseCase> {
  // Typed as the RestrictionCacheRepository interface, so the component's bindings, not this
  // factory, decide which implementation arrives.
  private final Provider<RestrictionCacheRepository> repositoryProvider;

  private final Provider<AppUsageTracker> appUsageTrackerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  public GetEffectivePolicySnapshotUseCase_Factory(Provider<RestrictionCacheRepository> repositoryProvider, Provider<AppUsageTracker> appUsageTrackerProvider, Provider<SettingsManager> settingsManagerProvider) {
    this.repositoryProvider = repositoryProvider;
    this.appUsageTrackerProvider = appUsageTrackerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public GetEffectivePolicySnapshotUseCase get() {
    // A new use case is built on every call. The collaborators it receives are shared with other
    // consumers only if their own bindings are scoped.
    return newInstance(repositoryProvider.get(), appUsageTrackerProvider.get(), settingsManagerProvider.get());
  }

  public static GetEffectivePolicySnapshotUseCase_Factory create(Provider<RestrictionCacheRepository> repositoryProvider, Provider<AppUsageTracker> appUsageTrackerProvider, Provider<SettingsManager> settingsManagerProvider) {
    return new GetEffectivePolicySnapshotUseCase_Factory(repositoryProvider, appUsageTrackerProvider, settingsManagerProvider);
  }

  public static GetEffectivePolicySnapshotUseCase newInstance(RestrictionCacheRepository repository, AppUsageTracker appUsageTracker, SettingsManager settingsManager) {
    return new GetEffectivePolicySnapshotUseCase(repository, appUsageTracker, settingsManager);
  }
}
