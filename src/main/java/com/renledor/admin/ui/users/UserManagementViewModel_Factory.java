package com.renledor.admin.ui.users;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserManagementViewModel_Factory implements Factory<UserManagementViewModel> {
  @Override
  public UserManagementViewModel get() {
    throw null;
  }
}
