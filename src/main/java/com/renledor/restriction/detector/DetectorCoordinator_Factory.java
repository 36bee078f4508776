/*
 * Dagger factory for DetectorCoordinator, which needs no dependencies. Each get() constructs a new
 * coordinator, so a single shared instance exists only if the component scopes this binding.
 */
package com.renledor.restriction.detector;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DetectorCoordinator_Factory implements Factory<DetectorCoordinator> {
  @SuppressWarnings("KotlinInternalInJava")
  public DetectorCoordinator_Factory() {
  }

  @Override
  public DetectorCoordinator get() {
    return new DetectorCoordinator();
  }

  public static final class InstanceHolder {
  }
}
