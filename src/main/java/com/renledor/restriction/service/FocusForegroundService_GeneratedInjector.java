/*
 * Hilt entry point in the service component: casting that component to this interface lets the
 * service base class fill a FocusForegroundService's dependency fields.
 */
package com.renledor.restriction.service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
@OriginatingElement(
    topLevelClass = FocusForegroundService.class
)
public interface FocusForegroundService_GeneratedInjector {
  void injectFocusForegroundService(FocusForegroundService focusForegroundService);
}
