/*
 * Adapts the RestrictionProvidesModule method that builds a RestrictionRuleEvaluator into a Dagger
 * Factory. The factory keeps the module instance and a provider of the rule list. get() resolves
 * the list and calls the static provideRestrictionRuleEvaluator, which invokes the module method
 * and null-checks what it returns.
 */
package com.renledor.restriction.di;

import com.renledor.restriction.domain.engine.RestrictionRuleEvaluator;
import com.renledor.restriction.domain.rules.RestrictionRule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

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
public final class RestrictionProvidesModule_ProvideRestrictionRuleEvaluatorFactory implements Factory<RestrictionRuleEvaluator> {
  private final RestrictionProvidesModule module;

  private final Provider<List<RestrictionRule>> rulesProvider;

  public RestrictionProvidesModule_ProvideRestrictionRuleEvaluatorFactory(
      RestrictionProvidesModule module, Provider<List<RestrictionRule>> rulesProvider) {
    this.module = module;
    this.rulesProvider = rulesProvider;
  }

  @Override
  public RestrictionRuleEvaluator get() {
    // The rule list is resolved on each call, so each evaluator is built from whatever list the
    // bound provider yields at that time.
    return provideRestrictionRuleEvaluator(module, rulesProvider.get());
  }

  public static RestrictionProvidesModule_ProvideRestrictionRuleEvaluatorFactory create(
      RestrictionProvidesModule module, Provider<List<RestrictionRule>> rulesProvider) {
    return new RestrictionProvidesModule_ProvideRestrictionRuleEvaluatorFactory(module, rulesProvider);
  }

  public static RestrictionRuleEvaluator provideRestrictionRuleEvaluator(
      RestrictionProvidesModule instance, List<RestrictionRule> rules) {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null, so
    // a null evaluator never reaches its consumers.
    return Preconditions.checkNotNullFromProvides(instance.provideRestrictionRuleEvaluator(rules));
  }
}
