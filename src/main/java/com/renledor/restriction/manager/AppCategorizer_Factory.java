package com.renledor.restriction.manager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for AppCategorizer. It has no provider fields, so it holds no dependencies of its
 * own.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppCategorizer_Factory implements Factory<AppCategorizer> {
  @Override
  @SuppressWarnings("unchecked")
  public AppCategorizer get() {
    throw new NullPointerException();
  }
}
