/*
 * Creates a CurfewManager whose only dependency is a RenleDorDao. get() resolves the DAO provider
 * and passes the result to newInstance. The factory keeps no instance, so repeated get() calls
 * build separate managers.
 */
package com.renledor.restriction.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import com.renledor.database.dao.RenleDorDao;
import javax.inject.Provider;

/**
 * Dagger factory for CurfewManager. It holds one provider per constructor
 * argument.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CurfewManager_Factory implements Factory<CurfewManager> {
  private final Provider<RenleDorDao> daoProvider;

  public CurfewManager_Factory(Provider<RenleDorDao> daoProvider) {
    this.daoProvider = daoProvider;
  }

  @Override
  public CurfewManager get() {
    return newInstance(daoProvider.get());
  }

  public static CurfewManager_Factory create(Provider<RenleDorDao> daoProvider) {
    return new CurfewManager_Factory(daoProvider);
  }

  /**
   * Usable without any provider, for example when a DAO is already in hand.
   */
  public static CurfewManager newInstance(RenleDorDao dao) {
    return new CurfewManager(dao);
  }
}
