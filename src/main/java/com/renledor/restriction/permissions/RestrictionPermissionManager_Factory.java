package com.renledor.restriction.permissions;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for RestrictionPermissionManager. It has no provider fields, so it holds no
 * dependencies of its own.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class RestrictionPermissionManager_Factory implements Factory<RestrictionPermissionManager> {
  @Override
  @SuppressWarnings("unchecked")
  public RestrictionPermissionManager get() {
    throw new NullPointerException();
  }
}
