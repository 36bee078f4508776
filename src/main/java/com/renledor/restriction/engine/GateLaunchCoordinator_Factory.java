package com.renledor.restriction.engine;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory binding for GateLaunchCoordinator, registered as the provider for that type.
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
public final class GateLaunchCoordinator_Factory implements Factory<GateLaunchCoordinator> {
  @Override
  public GateLaunchCoordinator get() {
    throw null;
  }
}
