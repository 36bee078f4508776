package com.renledor.student.ui.progress;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for StudentProgressViewModel; empty scope and qualifier metadata mark it
 * unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StudentProgressViewModel_Factory implements Factory<StudentProgressViewModel> {
  @Override
  public StudentProgressViewModel get() {
    throw new NullPointerException();
  }
}
