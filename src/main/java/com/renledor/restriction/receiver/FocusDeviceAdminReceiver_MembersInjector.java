/*
 * Gives an existing FocusDeviceAdminReceiver its tamperAlertManager field. injectMembers asks the
 * provider for a TamperAlertManager and passes it to injectTamperAlertManager, which writes the
 * field directly; nothing else on the receiver is touched. Each call performs a new lookup and
 * overwrites the field.
 */
package com.renledor.restriction.receiver;

import com.renledor.restriction.manager.TamperAlertManager;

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
public final class FocusDeviceAdminReceiver_MembersInjector implements MembersInjector<FocusDeviceAdminReceiver> {
  private final Provider<TamperAlertManager> tamperAlertManagerProvider;

  public FocusDeviceAdminReceiver_MembersInjector(
      Provider<TamperAlertManager> tamperAlertManagerProvider) {
    this.tamperAlertManagerProvider = tamperAlertManagerProvider;
  }

  public static MembersInjector<FocusDeviceAdminReceiver> create(
      Provider<TamperAlertManager> tamperAlertManagerProvider) {
    return new FocusDeviceAdminReceiver_MembersInjector(tamperAlertManagerProvider);
  }

  @Override
  public void injectMembers(FocusDeviceAdminReceiver instance) {
    injectTamperAlertManager(instance, tamperAlertManagerProvider.get());
  }

  // Must keep naming the receiver's field, and the direct assignment from this class requires that
  // field to be non-private and reachable from this package.
  @InjectedFieldSignature("com.renledor.restriction.receiver.FocusDeviceAdminReceiver.tamperAlertManager")
  public static void injectTamperAlertManager(FocusDeviceAdminReceiver instance,
      TamperAlertManager tamperAlertManager) {
    instance.tamperAlertManager = tamperAlertManager;
  }
}
