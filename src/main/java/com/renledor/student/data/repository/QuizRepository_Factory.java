/*
 * Builds QuizRepository objects for Dagger from a single Context provider. Each get() call reads a
 * Context from the stored provider and passes it to newInstance. The static create and newInstance
 * methods let wiring code build the factory, or the repository itself, without going through
 * get().
 */
package com.renledor.student.data.repository;

import android.content.Context;
import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;
import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class QuizRepository_Factory implements Factory<QuizRepository> {
  private final Provider<Context> contextProvider;

  public QuizRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public QuizRepository get() {
    return newInstance(contextProvider.get());
  }

  public static QuizRepository_Factory create(Provider<Context> contextProvider) {
    return new QuizRepository_Factory(contextProvider);
  }

  public static QuizRepository newInstance(Context context) {
    return new QuizRepository(context);
  }
}
