/*
 * Entry point in the service component whose one method injects a MicroBreakOverlayService;
 * Hilt_MicroBreakOverlayService reaches it by casting the result of generatedComponent().
 */
package com.renledor.restriction.overlay;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
@OriginatingElement(
    topLevelClass = MicroBreakOverlayService.class
)
public interface MicroBreakOverlayService_GeneratedInjector {
  void injectMicroBreakOverlayService(MicroBreakOverlayService unused);
}
