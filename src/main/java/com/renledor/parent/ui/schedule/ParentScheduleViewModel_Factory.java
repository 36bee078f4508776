/*
 * Builds ParentScheduleViewModel instances for Dagger. The component hands a RenleDorDao provider
 * to create() or the constructor. Each get() then pulls a DAO from that provider and passes it to
 * newInstance, which calls the ViewModel constructor.
 */
package com.renledor.parent.ui.schedule;

import com.renledor.database.dao.RenleDorDao;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ParentScheduleViewModel_Factory implements Factory<ParentScheduleViewModel> {
  private final Provider<RenleDorDao> daoProvider;

  public ParentScheduleViewModel_Factory(Provider<RenleDorDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public ParentScheduleViewModel get() {
    // The DAO is resolved on every call and nothing is cached here, so whether ViewModels share a
    // DAO depends on how the component scopes that provider.
    return newInstance(daoProvider.get());
  }

  public static ParentScheduleViewModel_Factory create(Provider<RenleDorDao> daoProvider) {
    return new ParentScheduleViewModel_Factory(daoProvider);
  }

  public static ParentScheduleViewModel newInstance(RenleDorDao dao) {
    return new ParentScheduleViewModel(dao);
  }
}
