package com.renledor.student.ui.leaderboard;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for StudentLeaderboardViewModel; empty scope and qualifier metadata mark it
 * unscoped.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class StudentLeaderboardViewModel_Factory implements Factory<StudentLeaderboardViewModel> {
  @Override
  public StudentLeaderboardViewModel get() {
    throw new NullPointerException();
  }
}
