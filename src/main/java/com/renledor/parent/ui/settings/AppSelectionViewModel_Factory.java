package com.renledor.parent.ui.settings;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory binding for AppSelectionViewModel, registered as the provider for that type.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppSelectionViewModel_Factory implements Factory<AppSelectionViewModel> {
  @Override
  public AppSelectionViewModel get() {
    throw null;
  }
}
