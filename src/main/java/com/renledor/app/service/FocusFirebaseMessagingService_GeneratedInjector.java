/*
 * Declares the entry point that the service component exposes for field injection.
 * Hilt_FocusFirebaseMessagingService casts its component to this interface and calls the method
 * from onCreate, at most once per service instance.
 */
package com.renledor.app.service;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(ServiceComponent.class)
@OriginatingElement(
    topLevelClass = FocusFirebaseMessagingService.class
)
public interface FocusFirebaseMessagingService_GeneratedInjector {
  void injectFocusFirebaseMessagingService(FocusFirebaseMessagingService focusFirebaseMessagingService);
}
