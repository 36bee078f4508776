package com.renledor.student.ui.battle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for LightningBattleViewModel; empty scope and qualifier metadata mark it
 * unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LightningBattleViewModel_Factory implements Factory<LightningBattleViewModel> {
  @Override
  public LightningBattleViewModel get() {
    throw new NullPointerException();
  }
}
