/*
 * Entry point in the singleton component whose one method injects a TamperDetectionReceiver;
 * Hilt_TamperDetectionReceiver reaches it by casting the component for the received Context.
 */
package com.renledor.restriction.receiver;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = TamperDetectionReceiver.class
)
public interface TamperDetectionReceiver_GeneratedInjector {
  void injectTamperDetectionReceiver(TamperDetectionReceiver unused);
}
