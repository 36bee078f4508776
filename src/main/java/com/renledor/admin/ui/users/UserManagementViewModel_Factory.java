/*
 * Builds UserManagementViewModel instances: create wraps a provider of AdminRepository, and each
 * get resolves that provider and passes the repository to newInstance, which calls the
 * constructor.
 */
package com.renledor.admin.ui.users;

import com.renledor.network.data.AdminRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UserManagementViewModel_Factory implements Factory<UserManagementViewModel> {
  private final Provider<AdminRepository> adminRepositoryProvider;

  public UserManagementViewModel_Factory(Provider<AdminRepository> adminRepositoryProvider) {
    this.adminRepositoryProvider = adminRepositoryProvider;
  }

  @Override
  public UserManagementViewModel get() {
    // The provider is read on every call, so each get yields a new view model; whether the
    // repository itself is shared depends on its binding.
    return newInstance(adminRepositoryProvider.get());
  }

  public static UserManagementViewModel_Factory create(
      Provider<AdminRepository> adminRepositoryProvider) {
    return new UserManagementViewModel_Factory(adminRepositoryProvider);
  }

  public static UserManagementViewModel newInstance(AdminRepository adminRepository) {
    return new UserManagementViewModel(adminRepository);
  }
}
