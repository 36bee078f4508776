package com.renledor.restriction.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory binding for GetEffectivePolicySnapshotUseCase, registered as the provider for
 * that type.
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
public final class GetEffectivePolicySnapshotUseCase_Factory implements Factory<GetEffectivePolicySnapshotUseCase> {
  @Override
  public GetEffectivePolicySnapshotUseCase get() {
    throw null;
  }
}
