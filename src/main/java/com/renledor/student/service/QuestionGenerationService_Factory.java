/*
 * Supplies QuestionGenerationService objects, which take no dependencies, so get() just calls
 * newInstance and create() always hands back one shared factory.
 */
package com.renledor.student.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QuestionGenerationService_Factory implements Factory<QuestionGenerationService> {
  @Override
  public QuestionGenerationService get() {
    return newInstance();
  }

  public static QuestionGenerationService_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static QuestionGenerationService newInstance() {
    return new QuestionGenerationService();
  }

  /**
   * The JVM initializes this holder only when create() first reads INSTANCE, so the shared factory
   * is built lazily and exactly once.
   */
  private static final class InstanceHolder {
    private static final QuestionGenerationService_Factory INSTANCE = new QuestionGenerationService_Factory();
  }
}
