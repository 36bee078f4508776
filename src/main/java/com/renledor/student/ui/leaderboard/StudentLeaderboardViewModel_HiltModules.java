/*
 * Declares two empty Hilt modules tied to StudentLeaderboardViewModel: KeyModule in the singleton
 * component and the abstract BindsModule in the view-model component. Neither one contributes
 * bindings.
 */
package com.renledor.student.ui.leaderboard;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@OriginatingElement(
    topLevelClass = StudentLeaderboardViewModel.class
)
public final class StudentLeaderboardViewModel_HiltModules {
  @Module
  @InstallIn(SingletonComponent.class)
  public static final class KeyModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }
}
