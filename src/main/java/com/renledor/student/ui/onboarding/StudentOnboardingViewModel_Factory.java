package com.renledor.student.ui.onboarding;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for StudentOnboardingViewModel; empty scope and qualifier metadata mark it
 * unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StudentOnboardingViewModel_Factory implements Factory<StudentOnboardingViewModel> {
  @Override
  public StudentOnboardingViewModel get() {
    throw new NullPointerException();
  }
}
