/*
 * Builds SmartAppCategoriesViewModel instances from an AppCategorizer and the RenleDorDao. create
 * wraps the two providers in a new factory. Each get() asks both providers for a value and passes
 * them to newInstance, which calls the constructor, so every call returns a new view model.
 */
package com.renledor.restriction.ui;

import com.renledor.database.dao.RenleDorDao;
import com.renledor.restriction.manager.AppCategorizer;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SmartAppCategoriesViewModel_Factory implements Factory<SmartAppCategoriesViewModel> {
  private final Provider<AppCategorizer> appCategorizerProvider;

  private final Provider<RenleDorDao> daoProvider;

  public SmartAppCategoriesViewModel_Factory(Provider<AppCategorizer> appCategorizerProvider,
      Provider<RenleDorDao> daoProvider) {
    this.appCategorizerProvider = appCategorizerProvider;
    this.daoProvider = daoProvider;
  }

  @Override
  public SmartAppCategoriesViewModel get() {
    // The categorizer comes first and the dao second, matching the view model's constructor.
    return newInstance(appCategorizerProvider.get(), daoProvider.get());
  }

  public static SmartAppCategoriesViewModel_Factory create(
      Provider<AppCategorizer> appCategorizerProvider, Provider<RenleDorDao> daoProvider) {
    return new SmartAppCategoriesViewModel_Factory(appCategorizerProvider, daoProvider);
  }

  public static SmartAppCategoriesViewModel newInstance(AppCategorizer appCategorizer,
      RenleDorDao dao) {
    return new SmartAppCategoriesViewModel(appCategorizer, dao);
  }
}
