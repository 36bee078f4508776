package com.renledor.student.ui.rewards;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for StudentRewardsViewModel; empty scope and qualifier metadata mark it unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StudentRewardsViewModel_Factory implements Factory<StudentRewardsViewModel> {
  @Override
  public StudentRewardsViewModel get() {
    throw new NullPointerException();
  }
}
