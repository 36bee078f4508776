/*
 * Entry point, installed in the service component, that injects a DynamicIslandOverlayService's
 * fields; Hilt_DynamicIslandOverlayService casts the component to it inside inject().
 */
package com.renledor.restriction.overlay;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
@OriginatingElement(
    topLevelClass = DynamicIslandOverlayService.class
)
public interface DynamicIslandOverlayService_GeneratedInjector {
  void injectDynamicIslandOverlayService(DynamicIslandOverlayService unused);
}
