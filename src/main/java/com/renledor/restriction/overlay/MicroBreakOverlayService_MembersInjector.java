/*
 * Sets the dao field of an already constructed MicroBreakOverlayService. injectMembers resolves
 * the DAO provider and passes the result to injectDao, which assigns the field directly. Calling
 * it again overwrites the field with a fresh lookup.
 */
package com.renledor.restriction.overlay;

import com.renledor.database.dao.RenleDorDao;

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
public final class MicroBreakOverlayService_MembersInjector implements MembersInjector<MicroBreakOverlayService> {
  private final Provider<RenleDorDao> daoProvider;

  public MicroBreakOverlayService_MembersInjector(Provider<RenleDorDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  public static MembersInjector<MicroBreakOverlayService> create(
      Provider<RenleDorDao> daoProvider) {
    return new MicroBreakOverlayService_MembersInjector(daoProvider);
  }

  @Override
  public void injectMembers(MicroBreakOverlayService instance) {
    injectDao(instance, daoProvider.get());
  }

  // The string names the target field and must change with it; the plain assignment requires dao
  // to be visible within this package.
  @InjectedFieldSignature("com.renledor.restriction.overlay.MicroBreakOverlayService.dao")
  public static void injectDao(MicroBreakOverlayService instance, RenleDorDao dao) {
    instance.dao = dao;
  }
}
