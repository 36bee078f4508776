/*
 * Creates StudentProgressViewModel for Dagger from a SettingsManager provider and an Android
 * Context provider. The constructor stores both. Each get() call reads settings first, then the
 * context, and passes them to newInstance. The static create and newInstance methods offer direct
 * construction of the factory or the view model.
 */
package com.renledor.student.ui.progress;

import android.content.Context;
import com.renledor.database.manager.SettingsManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StudentProgressViewModel_Factory implements Factory<StudentProgressViewModel> {
  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<Context> contextProvider;

  public StudentProgressViewModel_Factory(Provider<SettingsManager> settingsManagerProvider,
      Provider<Context> contextProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public StudentProgressViewModel get() {
    // Both providers are read on each call, and a provider that throws stops construction before
    // the view model exists.
    return newInstance(settingsManagerProvider.get(), contextProvider.get());
  }

  public static StudentProgressViewModel_Factory create(Provider<SettingsManager> settingsManagerProvider,
      Provider<Context> contextProvider) {
    return new StudentProgressViewModel_Factory(settingsManagerProvider, contextProvider);
  }

  /**
   * Settings come before context, matching the view model constructor parameters.
   */
  public static StudentProgressViewModel newInstance(SettingsManager settingsManager,
      Context context) {
    return new StudentProgressViewModel(settingsManager, context);
  }
}
