/*
 * Builds a RestrictionPermissionManager from a Context: get() resolves the provider and forwards
 * the value to newInstance, which calls the constructor.
 */
package com.renledor.restriction.permissions;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

/**
 * Dagger factory for RestrictionPermissionManager.
 */
@ScopeMetadata("javax.inject.Singleton")
@QualifierMetadata("dagger.hilt.android.qualifiers.ApplicationContext")
@DaggerGenerated
public final class RestrictionPermissionManager_Factory implements Factory<RestrictionPermissionManager> {
  /**
   * Supplies the Context bound under the ApplicationContext qualifier recorded in the class
   * metadata. get() itself returns a new manager on each call; keeping a single one, as the
   * Singleton scope metadata records, is left to whatever holds this factory.
   */
  private final Provider<Context> contextProvider;

  public RestrictionPermissionManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public RestrictionPermissionManager get() {
    return newInstance(contextProvider.get());
  }

  public static RestrictionPermissionManager_Factory create(Provider<Context> contextProvider) {
    return new RestrictionPermissionManager_Factory(contextProvider);
  }

  public static RestrictionPermissionManager newInstance(Context context) {
    return new RestrictionPermissionManager(context);
  }
}
