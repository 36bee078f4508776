/*
 * Builds GateLaunchCoordinator for Dagger from providers of a Context, the DetectorCoordinator and
 * the ComposeOverlayManager. Each get() resolves all three and calls newInstance, which passes
 * them to the coordinator constructor in the same order.
 */
package com.renledor.restriction.engine;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import android.content.Context;
import com.renledor.restriction.detector.DetectorCoordinator;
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
public final class GateLaunchCoordinator_Factory implements Factory<GateLaunchCoordinator> {
  private final Provider<Context> contextProvider;

  // This provider and the one given to RestrictionEngine_Factory yield the same object only if the
  // component scopes that binding, because DetectorCoordinator_Factory on its own builds a new
  // coordinator on every call.
  private final Provider<DetectorCoordinator> detectorCoordinatorProvider;

  private final Provider<ComposeOverlayManager> composeOverlayManagerProvider;

  public GateLaunchCoordinator_Factory(Provider<Context> contextProvider, Provider<DetectorCoordinator> detectorCoordinatorProvider, Provider<ComposeOverlayManager> composeOverlayManagerProvider) {
    this.contextProvider = contextProvider;
    this.detectorCoordinatorProvider = detectorCoordinatorProvider;
    this.composeOverlayManagerProvider = composeOverlayManagerProvider;
  }

  @Override
  public GateLaunchCoordinator get() {
    // Each provider is resolved left to right before the constructor runs. An exception from any
    // of them means no coordinator is built.
    return newInstance(contextProvider.get(), detectorCoordinatorProvider.get(), composeOverlayManagerProvider.get());
  }

  public static GateLaunchCoordinator_Factory create(Provider<Context> contextProvider, Provider<DetectorCoordinator> detectorCoordinatorProvider, Provider<ComposeOverlayManager> composeOverlayManagerProvider) {
    return new GateLaunchCoordinator_Factory(contextProvider, detectorCoordinatorProvider, composeOverlayManagerProvider);
  }

  public static GateLaunchCoordinator newInstance(Context context, DetectorCoordinator detectorCoordinator, ComposeOverlayManager composeOverlayManager) {
    return new GateLaunchCoordinator(context, detectorCoordinator, composeOverlayManager);
  }
}
