/*
 * Holds two empty modules, each installed in Hilt's ViewModelComponent and tied by
 * OriginatingElement to UserManagementViewModel; neither declares any binding.
 */
package com.renledor.admin.ui.users;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = UserManagementViewModel.class
)
public final class UserManagementViewModel_HiltModules {
  @Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @Module
  @InstallIn(ViewModelComponent.class)
  public static final class KeyModule {
  }
}
