/*
 * Exposes a read-only StateFlow of EngineHealthStatus that starts at HEALTHY; only this singleton
 * can change it, through its private mutable flow.
 */
package com.renledor.restriction.health

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class RestrictionHealthMonitor @Inject constructor(
    @ApplicationContext context: Context
) {
    private val _healthStatus = MutableStateFlow(EngineHealthStatus.HEALTHY)
    val healthStatus: StateFlow<EngineHealthStatus> = _healthStatus.asStateFlow()

    init {
        System.currentTimeMillis()
    }
}
