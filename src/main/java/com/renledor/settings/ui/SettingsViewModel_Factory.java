package com.renledor.settings.ui;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for SettingsViewModel. It holds no providers, so it takes no constructor
 * arguments.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  // Always throws a NullPointerException.
  @Override
  public final SettingsViewModel get() {
    throw null;
  }
}
