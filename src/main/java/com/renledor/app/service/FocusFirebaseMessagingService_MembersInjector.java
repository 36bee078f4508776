/*
 * Fills the three injected fields of a FocusFirebaseMessagingService. create stores providers for
 * the user repository, the DAO and the settings manager. injectMembers reads each provider once
 * and writes the results into the service through the static inject methods. Those methods assign
 * the fields directly from this class, so the fields cannot be private.
 */
package com.renledor.app.service;

import com.renledor.database.dao.RenleDorDao;
import com.renledor.database.manager.SettingsManager;
import com.renledor.network.data.UserRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class FocusFirebaseMessagingService_MembersInjector implements MembersInjector<FocusFirebaseMessagingService> {
  private final Provider<UserRepository> userRepositoryProvider;

  private final Provider<RenleDorDao> daoProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  public FocusFirebaseMessagingService_MembersInjector(
      Provider<UserRepository> userRepositoryProvider, Provider<RenleDorDao> daoProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.daoProvider = daoProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  public static MembersInjector<FocusFirebaseMessagingService> create(
      Provider<UserRepository> userRepositoryProvider, Provider<RenleDorDao> daoProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    return new FocusFirebaseMessagingService_MembersInjector(userRepositoryProvider, daoProvider, settingsManagerProvider);
  }

  @Override
  public void injectMembers(FocusFirebaseMessagingService instance) {
    // Fields are set in this order: user repository, DAO, settings manager. If one get() throws,
    // the fields after it stay unset while the earlier ones keep their values.
    injectUserRepository(instance, userRepositoryProvider.get());
    injectDao(instance, daoProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  /**
   * The annotation names, in fully qualified form, the service field that this method writes.
   */
  @InjectedFieldSignature("com.renledor.app.service.FocusFirebaseMessagingService.dao")
  public static void injectDao(FocusFirebaseMessagingService instance, RenleDorDao dao) {
    instance.dao = dao;
  }

  @InjectedFieldSignature("com.renledor.app.service.FocusFirebaseMessagingService.settingsManager")
  public static void injectSettingsManager(FocusFirebaseMessagingService instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }

  @InjectedFieldSignature("com.renledor.app.service.FocusFirebaseMessagingService.userRepository")
  public static void injectUserRepository(FocusFirebaseMessagingService instance,
      UserRepository userRepository) {
    instance.userRepository = userRepository;
  }
}
