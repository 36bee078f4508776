/*
 * Declares two empty Hilt modules tied to LightningBattleViewModel through the originating-element
 * annotation. KeyModule is installed in the singleton component.
 */
package com.renledor.student.ui.battle;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = LightningBattleViewModel.class
)
public final class LightningBattleViewModel_HiltModules {
  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }

  /**
   * Abstract and installed in the view-model component, but empty, so it adds no bindings by
   * itself.
   */
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
