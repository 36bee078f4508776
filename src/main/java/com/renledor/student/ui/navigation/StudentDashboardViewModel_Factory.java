package com.renledor.student.ui.navigation;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for StudentDashboardViewModel; empty scope and qualifier metadata mark it
 * unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StudentDashboardViewModel_Factory implements Factory<StudentDashboardViewModel> {
  @Override
  public StudentDashboardViewModel get() {
    throw new NullPointerException();
  }
}
