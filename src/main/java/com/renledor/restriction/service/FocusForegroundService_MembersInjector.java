/*
 * Fills seven dependency fields of a FocusForegroundService from seven providers. The constructor
 * or the static create method only stores the providers. injectMembers then asks each provider for
 * a value and hands it to a matching static setter, which writes the field directly. The setters
 * are public and static, so a caller can also set a single field from a value it already has.
 * Because the setters write the fields from another class in the same package, those fields cannot
 * be private.
 */
package com.renledor.restriction.service;

import com.renledor.database.dao.RenleDorDao;
import com.renledor.database.manager.SettingsManager;
import com.renledor.network.data.RemoteAppRepository;
import com.renledor.network.data.UserRepository;
import com.renledor.network.data.notifications.AlertRepository;
import com.renledor.restriction.manager.CurfewManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import io.github.jan.supabase.SupabaseClient;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FocusForegroundService_MembersInjector implements MembersInjector<FocusForegroundService> {
  /**
   * Providers are kept instead of instances, so each injectMembers call asks for a value again;
   * whether get() returns a shared object depends on how that type is bound.
   */
  private final Provider<RenleDorDao> daoProvider;

  private final Provider<AlertRepository> alertRepositoryProvider;

  private final Provider<SupabaseClient> supabaseClientProvider;

  private final Provider<RemoteAppRepository> remoteAppRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<CurfewManager> curfewManagerProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  /**
   * Only stores the providers in parameter order; no dependency is created until injectMembers
   * runs.
   */
  public FocusForegroundService_MembersInjector(Provider<RenleDorDao> daoProvider,
      Provider<AlertRepository> alertRepositoryProvider,
      Provider<SupabaseClient> supabaseClientProvider,
      Provider<RemoteAppRepository> remoteAppRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CurfewManager> curfewManagerProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    this.daoProvider = daoProvider;
    this.alertRepositoryProvider = alertRepositoryProvider;
    this.supabaseClientProvider = supabaseClientProvider;
    this.remoteAppRepositoryProvider = remoteAppRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.curfewManagerProvider = curfewManagerProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  /**
   * Static equivalent of the constructor; it takes the providers in the same order.
   */
  public static MembersInjector<FocusForegroundService> create(
      Provider<RenleDorDao> daoProvider,
      Provider<AlertRepository> alertRepositoryProvider,
      Provider<SupabaseClient> supabaseClientProvider,
      Provider<RemoteAppRepository> remoteAppRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<CurfewManager> curfewManagerProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    return new FocusForegroundService_MembersInjector(daoProvider, alertRepositoryProvider, supabaseClientProvider, remoteAppRepositoryProvider, userRepositoryProvider, curfewManagerProvider, settingsManagerProvider);
  }

  @Override
  public void injectMembers(FocusForegroundService instance) {
    // Fields are resolved and assigned in this fixed order; if one provider's get() throws, the
    // fields after it stay unassigned.
    injectDao(instance, daoProvider.get());
    injectAlertRepository(instance, alertRepositoryProvider.get());
    injectSupabaseClient(instance, supabaseClientProvider.get());
    injectRemoteAppRepository(instance, remoteAppRepositoryProvider.get());
    injectUserRepository(instance, userRepositoryProvider.get());
    injectCurfewManager(instance, curfewManagerProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  /**
   * The annotation records the full name of the field this setter writes. The value is assigned
   * with no check, so passing null stores null.
   */
  @InjectedFieldSignature("com.renledor.restriction.service.FocusForegroundService.dao")
  public static void injectDao(FocusForegroundService instance, RenleDorDao dao) {
    instance.dao = dao;
  }

  @InjectedFieldSignature("com.renledor.restriction.service.FocusForegroundService.alertRepository")
  public static void injectAlertRepository(FocusForegroundService instance,
      AlertRepository alertRepository) {
    instance.alertRepository = alertRepository;
  }

  @InjectedFieldSignature("com.renledor.restriction.service.FocusForegroundService.supabaseClient")
  public static void injectSupabaseClient(FocusForegroundService instance,
      SupabaseClient supabaseClient) {
    instance.supabaseClient = supabaseClient;
  }

  @InjectedFieldSignature("com.renledor.restriction.service.FocusForegroundService.remoteAppRepository")
  public static void injectRemoteAppRepository(FocusForegroundService instance,
      RemoteAppRepository remoteAppRepository) {
    instance.remoteAppRepository = remoteAppRepository;
  }

  @InjectedFieldSignature("com.renledor.restriction.service.FocusForegroundService.userRepository")
  public static void injectUserRepository(FocusForegroundService instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }

  @InjectedFieldSignature("com.renledor.restriction.service.FocusForegroundService.curfewManager")
  public static void injectCurfewManager(FocusForegroundService instance,
      CurfewManager curfewManager) {
    instance.curfewManager = curfewManager;
  }

  @InjectedFieldSignature("com.renledor.restriction.service.FocusForegroundService.settingsManager")
  public static void injectSettingsManager(FocusForegroundService instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
