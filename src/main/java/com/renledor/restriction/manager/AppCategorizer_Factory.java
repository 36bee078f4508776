/*
 * Builds an AppCategorizer from a Context and a RenleDorDao. get() pulls one value from each
 * provider, in the same order as the constructor parameters, and hands them to newInstance. No
 * instance is kept, so every get() constructs a new categorizer.
 */
package com.renledor.restriction.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import android.content.Context;
import com.renledor.database.dao.RenleDorDao;
import javax.inject.Provider;

/**
 * Dagger factory for AppCategorizer. It holds one provider per constructor
 * argument.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppCategorizer_Factory implements Factory<AppCategorizer> {
  private final Provider<Context> contextProvider;

  private final Provider<RenleDorDao> daoProvider;

  public AppCategorizer_Factory(Provider<Context> contextProvider, Provider<RenleDorDao> daoProvider) {
    this.contextProvider = contextProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public AppCategorizer get() {
    return newInstance(contextProvider.get(), daoProvider.get());
  }

  public static AppCategorizer_Factory create(Provider<Context> contextProvider, Provider<RenleDorDao> daoProvider) {
    return new AppCategorizer_Factory(contextProvider, daoProvider);
  }

  /**
   * Static path that skips the providers; callers must supply both arguments already resolved.
   */
  public static AppCategorizer newInstance(Context context, RenleDorDao dao) {
    return new AppCategorizer(context, dao);
  }
}
