package com.renledor.restriction.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory binding for RestrictionCacheRepositoryImpl, registered as the provider for that
 * concrete type.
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
public final class RestrictionCacheRepositoryImpl_Factory implements Factory<RestrictionCacheRepositoryImpl> {
  @Override
  public RestrictionCacheRepositoryImpl get() {
    throw null;
  }
}
