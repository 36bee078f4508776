/*
 * Maps each Preferences snapshot to the Int stored under SettingsManager.creditConversionRateKey
 * and passes it to the wrapped downstream collector.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class CreditConversionRateCollector(private val downstreamCollector: FlowCollector<Int>) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // An absent key falls back to 1, so downstream never receives null.
        val rate: Int = value[SettingsManager.creditConversionRateKey] ?: 1

        downstreamCollector.emit(rate)
    }

}
