package com.renledor.restriction.di

import androidx.compose.runtime.internal.StabilityInferred
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Installed in the singleton component; it provides nothing.
 */
@Module
@StabilityInferred(parameters = 0)
@InstallIn(SingletonComponent::class)
class RestrictionProvidesModule {
}
