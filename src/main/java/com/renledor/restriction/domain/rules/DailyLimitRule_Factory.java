/*
 * Dagger factory for DailyLimitRule, which takes no dependencies. Every get() returns a newly
 * constructed rule, and any sharing is left to the component's scoping.
 */
package com.renledor.restriction.domain.rules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class DailyLimitRule_Factory implements Factory<DailyLimitRule> {
  @SuppressWarnings("KotlinInternalInJava")
  public DailyLimitRule_Factory() {
  }

  @Override
  public DailyLimitRule get() {
    return new DailyLimitRule();
  }

  public static final class InstanceHolder {
  }
}
