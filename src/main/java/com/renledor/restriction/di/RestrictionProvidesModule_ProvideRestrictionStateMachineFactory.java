/*
 * Dagger factory for RestrictionStateMachine. get() calls the no-argument constructor directly
 * rather than going through RestrictionProvidesModule, and returns a new machine on every call.
 */
package com.renledor.restriction.di;

import com.renledor.restriction.domain.engine.RestrictionStateMachine;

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
public final class RestrictionProvidesModule_ProvideRestrictionStateMachineFactory implements Factory<RestrictionStateMachine> {
  @Override
  public RestrictionStateMachine get() {
    return new RestrictionStateMachine();
  }

  public static final class InstanceHolder {
  }
}
