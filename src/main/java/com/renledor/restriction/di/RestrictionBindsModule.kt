package com.renledor.restriction.di

import androidx.compose.runtime.internal.StabilityInferred
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module installed in the singleton component; it declares no bindings.
 */
@Module
@StabilityInferred(parameters = 0)
@InstallIn(SingletonComponent::class)
abstract class RestrictionBindsModule {
}
