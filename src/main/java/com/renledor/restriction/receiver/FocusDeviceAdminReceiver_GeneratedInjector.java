/*
 * Entry point in the singleton component whose one method injects a FocusDeviceAdminReceiver;
 * Hilt_FocusDeviceAdminReceiver casts the component obtained for the receiver's Context to it.
 */
package com.renledor.restriction.receiver;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = FocusDeviceAdminReceiver.class
)
public interface FocusDeviceAdminReceiver_GeneratedInjector {
  void injectFocusDeviceAdminReceiver(FocusDeviceAdminReceiver unused);
}
