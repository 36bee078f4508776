/*
 * Entry point installed in SingletonComponent; the application component implements it, which lets
 * Hilt_RenleDorApp cast that component to reach RenleDorApp.
 */
package com.renledor.app;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RenleDorApp.class
)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface RenleDorApp_GeneratedInjector {
  /**
   * Called once from Hilt_RenleDorApp.hiltInternalInject to fill RenleDorApp's injected
   * fields.
   */
  void injectRenleDorApp(RenleDorApp renleDorApp);
}
