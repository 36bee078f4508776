/*
 * Lets code outside Hilt injection fetch the singleton-scoped AiGradingRepository from the
 * application-wide component.
 */
package com.renledor.network.data

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

@EntryPoint
@InstallIn(SingletonComponent::class)
interface AiGradingEntryPoint {
    fun aiGradingRepository(): AiGradingRepository
}
