/*
 * Wraps RestrictionProvidesModule.provideRestrictionRules as a Dagger Factory of the rule list.
 * get() forwards to the static provideRestrictionRules, which calls the module and null-checks the
 * result.
 */
package com.renledor.restriction.di;

import com.renledor.restriction.domain.rules.RestrictionRule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class RestrictionProvidesModule_ProvideRestrictionRulesFactory implements Factory<List<RestrictionRule>> {
  // Held for the factory's lifetime. Every get() runs the module method again unless the component
  // caches the result.
  private final RestrictionProvidesModule module;

  public RestrictionProvidesModule_ProvideRestrictionRulesFactory(RestrictionProvidesModule module) {
    this.module = module;
  }

  @Override
  public List<RestrictionRule> get() {
    return provideRestrictionRules(module);
  }

  public static RestrictionProvidesModule_ProvideRestrictionRulesFactory create(
      RestrictionProvidesModule module) {
    return new RestrictionProvidesModule_ProvideRestrictionRulesFactory(module);
  }

  public static List<RestrictionRule> provideRestrictionRules(RestrictionProvidesModule instance) {
    // A null list from the module throws a NullPointerException here instead of reaching whatever
    // consumes the rules.
    return Preconditions.checkNotNullFromProvides(instance.provideRestrictionRules());
  }
}
