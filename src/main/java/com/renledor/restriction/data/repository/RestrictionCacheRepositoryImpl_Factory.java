/*
 * Builds RestrictionCacheRepositoryImpl for Dagger from a RenleDorDao provider. get() resolves the
 * DAO and delegates to newInstance, which generated component code can also call directly when it
 * already holds a DAO.
 */
package com.renledor.restriction.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import com.renledor.database.dao.RenleDorDao;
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
public final class RestrictionCacheRepositoryImpl_Factory implements Factory<RestrictionCacheRepositoryImpl> {
  private final Provider<RenleDorDao> daoProvider;

  public RestrictionCacheRepositoryImpl_Factory(Provider<RenleDorDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public RestrictionCacheRepositoryImpl get() {
    // The DAO is fetched at each get(), so a failure in the DAO provider shows up here rather than
    // when the factory is created.
    return newInstance(daoProvider.get());
  }

  public static RestrictionCacheRepositoryImpl_Factory create(Provider<RenleDorDao> daoProvider) {
    return new RestrictionCacheRepositoryImpl_Factory(daoProvider);
  }

  public static RestrictionCacheRepositoryImpl newInstance(RenleDorDao dao) {
    return new RestrictionCacheRepositoryImpl(dao);
  }
}
