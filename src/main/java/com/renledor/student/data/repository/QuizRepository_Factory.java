package com.renledor.student.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for QuizRepository; empty scope and qualifier metadata mark it unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QuizRepository_Factory implements Factory<QuizRepository> {
  @Override
  public QuizRepository get() {
    throw new NullPointerException();
  }
}
