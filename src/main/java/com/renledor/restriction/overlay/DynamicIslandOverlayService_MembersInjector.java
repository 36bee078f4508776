/*
 * Fills the settingsManager and dao fields of an existing DynamicIslandOverlayService.
 * injectMembers resolves each provider and hands the value to a static helper that writes the
 * field directly, so the service is built first and receives its dependencies afterwards. The
 * helpers can also be called on their own to set one field.
 */
package com.renledor.restriction.overlay;

import com.renledor.database.dao.RenleDorDao;
import com.renledor.database.manager.SettingsManager;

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
public final class DynamicIslandOverlayService_MembersInjector implements MembersInjector<DynamicIslandOverlayService> {
  private final Provider<SettingsManager> settingsManagerProvider;

  private final Provider<RenleDorDao> daoProvider;

  public DynamicIslandOverlayService_MembersInjector(
      Provider<SettingsManager> settingsManagerProvider, Provider<RenleDorDao> daoProvider) {
    this.settingsManagerProvider = settingsManagerProvider;
    this.daoProvider = daoProvider;
  }

  public static MembersInjector<DynamicIslandOverlayService> create(
      Provider<SettingsManager> settingsManagerProvider, Provider<RenleDorDao> daoProvider) {
    return new DynamicIslandOverlayService_MembersInjector(settingsManagerProvider, daoProvider);
  }

  @Override
  public void injectMembers(DynamicIslandOverlayService instance) {
    // Both providers are resolved on each call, so a second injection overwrites both fields.
    injectSettingsManager(instance, settingsManagerProvider.get());
    injectDao(instance, daoProvider.get());
  }

  // The signature string must name the field being written, so renaming the field in the service
  // requires changing it too. The direct write from this class means the field cannot be private.
  @InjectedFieldSignature("com.renledor.restriction.overlay.DynamicIslandOverlayService.dao")
  public static void injectDao(DynamicIslandOverlayService instance, RenleDorDao dao) {
    instance.dao = dao;
  }

  @InjectedFieldSignature("com.renledor.restriction.overlay.DynamicIslandOverlayService.settingsManager")
  public static void injectSettingsManager(DynamicIslandOverlayService instance,
      SettingsManager settingsManager) {
    instance.settingsManager = settingsManager;
  }
}
