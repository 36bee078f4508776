package com.renledor.student.ui.home;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for StudentHomeViewModel; empty scope and qualifier metadata mark it unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StudentHomeViewModel_Factory implements Factory<StudentHomeViewModel> {
  @Override
  public StudentHomeViewModel get() {
    throw new NullPointerException();
  }
}
