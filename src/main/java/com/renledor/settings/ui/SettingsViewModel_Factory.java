/*
 * Builds SettingsViewModel instances from eight sources: authentication, user, the local database,
 * notifications, settings, alerts, links and remote apps. The constructor or create only stores
 * the providers. Each get() resolves every provider once and passes the values to newInstance,
 * which calls the view model's constructor. Nothing is cached, so each get() builds a new view
 * model.
 */
package com.renledor.settings.ui;

import com.renledor.database.entity.RenleDorDatabase;
import com.renledor.database.manager.SettingsManager;
import com.renledor.network.data.AuthRepository;
import com.renledor.network.data.LinkRepository;
import com.renledor.network.data.RemoteAppRepository;
import com.renledor.network.data.UserRepository;
import com.renledor.network.data.notifications.AlertRepository;
import com.renledor.network.data.notifications.NotificationRepository;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

/**
 * Dagger factory for SettingsViewModel. It holds one provider per constructor argument, in the
 * constructor's order.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  private final Provider<AuthRepository> authRepositoryProvider;

  private final Provider<UserRepository> userRepositoryProvider;

  /**
   * Supplies the whole RenleDorDatabase rather than a single DAO.
   */
  private final Provider<RenleDorDatabase> databaseProvider;

  private final Provider<NotificationRepository> notificationRepositoryProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<AlertRepository> alertRepositoryProvider;

  private final Provider<LinkRepository> linkRepositoryProvider;

  private final Provider<RemoteAppRepository> remoteAppRepositoryProvider;

  /**
   * Only stores the providers; no dependency is resolved until get() is called.
   */
  public SettingsViewModel_Factory(Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<RenleDorDatabase> databaseProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<AlertRepository> alertRepositoryProvider,
      Provider<LinkRepository> linkRepositoryProvider,
      Provider<RemoteAppRepository> remoteAppRepositoryProvider) {
    this.authRepositoryProvider = authRepositoryProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.databaseProvider = databaseProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.alertRepositoryProvider = alertRepositoryProvider;
    this.linkRepositoryProvider = linkRepositoryProvider;
    this.remoteAppRepositoryProvider = remoteAppRepositoryProvider;
  }

  @Override
  public final SettingsViewModel get() {
    // Providers are asked in declaration order; if one throws, the later ones are never called and
    // no view model is built.
    return newInstance(authRepositoryProvider.get(), userRepositoryProvider.get(), databaseProvider.get(), notificationRepositoryProvider.get(), settingsManagerProvider.get(), alertRepositoryProvider.get(), linkRepositoryProvider.get(), remoteAppRepositoryProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the providers in the same order.
   */
  public static SettingsViewModel_Factory create(Provider<AuthRepository> authRepositoryProvider,
      Provider<UserRepository> userRepositoryProvider, Provider<RenleDorDatabase> databaseProvider,
      Provider<NotificationRepository> notificationRepositoryProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<AlertRepository> alertRepositoryProvider,
      Provider<LinkRepository> linkRepositoryProvider,
      Provider<RemoteAppRepository> remoteAppRepositoryProvider) {
    return new SettingsViewModel_Factory(authRepositoryProvider, userRepositoryProvider, databaseProvider, notificationRepositoryProvider, settingsManagerProvider, alertRepositoryProvider, linkRepositoryProvider, remoteAppRepositoryProvider);
  }

  /**
   * Builds the view model from values that are already resolved, bypassing the providers; the
   * argument order follows SettingsViewModel's constructor.
   */
  public static SettingsViewModel newInstance(AuthRepository authRepository,
      UserRepository userRepository, RenleDorDatabase database,
      NotificationRepository notificationRepository, SettingsManager settingsManager,
      AlertRepository alertRepository, LinkRepository linkRepository,
      RemoteAppRepository remoteAppRepository) {
    return new SettingsViewModel(authRepository, userRepository, database, notificationRepository, settingsManager, alertRepository, linkRepository, remoteAppRepository);
  }
}
