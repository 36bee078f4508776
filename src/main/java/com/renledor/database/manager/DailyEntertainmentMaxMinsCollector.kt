/*
 * Maps each Preferences snapshot to the daily entertainment minutes cap and emits it downstream,
 * using 90 whenever the key holds no value.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DailyEntertainmentMaxMinsCollector(private val downstream: FlowCollector<Int>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[SettingsManager.dailyEntertainmentMaxMinsKey] ?: 90)
    }
}
