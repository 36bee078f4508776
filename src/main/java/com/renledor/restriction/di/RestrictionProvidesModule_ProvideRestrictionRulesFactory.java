package com.renledor.restriction.di;

import com.renledor.restriction.domain.rules.RestrictionRule;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.List;

/**
 * Dagger Factory for the List of RestrictionRule bindings declared by RestrictionProvidesModule.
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
public final class RestrictionProvidesModule_ProvideRestrictionRulesFactory implements Factory<List<RestrictionRule>> {
  @Override
  public List<RestrictionRule> get() {
    throw null;
  }
}
