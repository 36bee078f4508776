/*
 * Sets the alertRepository and settingsManager fields of an existing TamperDetectionReceiver.
 * injectMembers resolves the AlertRepository provider first, then the SettingsManager provider,
 * and passes each value to its own static helper, which writes the field directly. Each call
 * repeats both lookups and overwrites whatever the fields held before.
 */
package com.renledor.restriction.receiver;

import com.renledor.database.manager.SettingsManager;
import com.renledor.network.data.notifications.AlertRepository;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TamperDetectionReceiver_MembersInjector implements MembersInjector<TamperDetectionReceiver> {
  // Providers are kept rather than values, so nothing is resolved until injectMembers runs.
  private final Provider<AlertRepository> alertRepositoryProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  public TamperDetectionReceiver_MembersInjector(
      Provider<AlertRepository> alertRepositoryProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    this.alertRepositoryProvider = alertRepositoryProvider;
    this.settingsManagerProvider = settingsManagerProvider;
  }

  public static MembersInjector<TamperDetectionReceiver> create(
      Provider<AlertRepository> alertRepositoryProvider,
      Provider<SettingsManager> settingsManagerProvider) {
    return new TamperDetectionReceiver_MembersInjector(alertRepositoryProvider, settingsManagerProvider);
  }

  @Override
  public void injectMembers(TamperDetectionReceiver instance) {
    injectAlertRepository(instance, alertRepositoryProvider.get());
    injectSettingsManager(instance, settingsManagerProvider.get());
  }

  // The string records the field written below and must be updated if that field is renamed; the
  // direct assignment needs the field to be non-private.
  @InjectedFieldSignature("com.renledor.restriction.receiver.TamperDetectionReceiver.alertRepository")
  public static void injectAlertRepository(TamperDetectionReceiver instance,
      AlertRepository alertRepository) {
    instance.alertRepository = alertRepository;
  }

  @InjectedFieldSignature("com.renledor.restriction.receiver.TamperDetectionReceiver.settingsManager")
  public static void injectSettingsManager(TamperDetectionReceiver instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
