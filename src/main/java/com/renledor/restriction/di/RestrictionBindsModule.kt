/*
 * Tells Hilt that any injection site asking for the RestrictionCacheRepository interface receives
 * a RestrictionCacheRepositoryImpl; the abstract @Binds method has no body because Dagger
 * generates the binding from its parameter and return types.
 */
package com.renledor.restriction.di

import androidx.compose.runtime.internal.StabilityInferred
import com.renledor.restriction.data.repository.RestrictionCacheRepositoryImpl
import com.renledor.restriction.domain.repository.RestrictionCacheRepository
import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * Hilt module installed in the singleton component; it binds the restriction cache repository.
 */
@Module
@StabilityInferred(parameters = 0)
@InstallIn(SingletonComponent::class)
abstract class RestrictionBindsModule {

    @Binds
    abstract fun bindRestrictionCacheRepository(impl: RestrictionCacheRepositoryImpl): RestrictionCacheRepository
}
