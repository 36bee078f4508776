/*
 * Dagger factory for QuestionRepository. create() or the constructor stores a Context provider,
 * and each get() resolves a Context and passes it to newInstance, which constructs the repository.
 */
package com.renledor.restriction.data;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import android.content.Context;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class QuestionRepository_Factory implements Factory<QuestionRepository> {
  private final Provider<Context> contextProvider;

  public QuestionRepository_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public QuestionRepository get() {
    // A new repository is built on every call. Whether callers share one depends on any scoping
    // the component applies around this factory.
    return newInstance(contextProvider.get());
  }

  public static QuestionRepository_Factory create(Provider<Context> contextProvider) {
    return new QuestionRepository_Factory(contextProvider);
  }

  public static QuestionRepository newInstance(Context context) {
    return new QuestionRepository(context);
  }
}
