/*
 * Builds PermissionsAlertViewModel instances for the dependency graph. create stores five
 * providers: the user and auth repositories, the restriction permission manager, the Supabase
 * client and the settings manager. Each get() reads every provider once and passes the results to
 * newInstance, which calls the view model constructor. Each get() builds a new view model, while
 * whether its dependencies are shared is decided by the providers.
 */
package com.renledor.app.permissions;

import com.renledor.database.manager.SettingsManager;
import com.renledor.network.data.AuthRepository;
import com.renledor.network.data.UserRepository;
import com.renledor.restriction.permissions.RestrictionPermissionManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import io.github.jan.supabase.SupabaseClient;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PermissionsAlertViewModel_Factory implements Factory<PermissionsAlertViewModel> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<RestrictionPermissionManager> permissionManagerProvider;

  private final Provider<SupabaseClient> supabaseClientProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  public PermissionsAlertViewModel_Factory(Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<RestrictionPermissionManager> permissionManagerProvider,
      Provider<SupabaseClient> supabaseClientProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.authRepositoryProvider = authRepositoryProvider;
    this.permissionManagerProvider = permissionManagerProvider;
    this.supabaseClientProvider = supabaseClientProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  @Override
  public PermissionsAlertViewModel get() {
    // Arguments go in the constructor's order: user repository, auth repository, permission
    // manager, Supabase client, settings manager. Adding a constructor parameter means adding a
    // provider field, a parameter to both the constructor and create, and a provider read here in
    // the matching position.
    return newInstance(userRepositoryProvider.get(), authRepositoryProvider.get(), permissionManagerProvider.get(), supabaseClientProvider.get(), settingsManagerProvider.get());
  }

  public static PermissionsAlertViewModel_Factory create(
      Provider<UserRepository> userRepositoryProvider,
      Provider<AuthRepository> authRepositoryProvider,
      Provider<RestrictionPermissionManager> permissionManagerProvider,
      Provider<SupabaseClient> supabaseClientProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    return new PermissionsAlertViewModel_Factory(userRepositoryProvider, authRepositoryProvider, permissionManagerProvider, supabaseClientProvider, settingsManagerProvider);
  }

  /**
   * Static and provider-free, so a view model can be built from objects already in hand. It is the
   * only place in this class that calls the constructor.
   */
  public static PermissionsAlertViewModel newInstance(UserRepository userRepository,
      AuthRepository authRepository, RestrictionPermissionManager permissionManager,
      SupabaseClient supabaseClient, SettingsManager settingsManager) {
    return new PermissionsAlertViewModel(userRepository, authRepository, permissionManager, supabaseClient, settingsManager);
  }
}
