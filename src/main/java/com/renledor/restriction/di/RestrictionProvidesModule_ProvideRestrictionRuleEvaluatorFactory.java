package com.renledor.restriction.di;

import com.renledor.restriction.domain.engine.RestrictionRuleEvaluator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger Factory for the RestrictionRuleEvaluator binding declared by RestrictionProvidesModule.
 */
@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RestrictionProvidesModule_ProvideRestrictionRuleEvaluatorFactory implements Factory<RestrictionRuleEvaluator> {
  @Override
  public RestrictionRuleEvaluator get() {
    throw null;
  }
}
