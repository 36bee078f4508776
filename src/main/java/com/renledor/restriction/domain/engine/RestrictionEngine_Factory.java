package com.renledor.restriction.domain.engine;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory binding for RestrictionEngine, registered as the provider for that type.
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
public final class RestrictionEngine_Factory implements Factory<RestrictionEngine> {
  @Override
  public RestrictionEngine get() {
    throw null;
  }
}
