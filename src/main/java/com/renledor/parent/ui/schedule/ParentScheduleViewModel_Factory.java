package com.renledor.parent.ui.schedule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory binding for ParentScheduleViewModel, registered as the provider for that type.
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
public final class ParentScheduleViewModel_Factory implements Factory<ParentScheduleViewModel> {
  @Override
  public ParentScheduleViewModel get() {
    throw null;
  }
}
