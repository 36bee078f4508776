/*
 * Emits downstream the entertainment minutes used today from each Preferences snapshot, reading 0
 * while the key has not been stored yet.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class EntertainmentMinsUsedTodayCollector(private val downstream: FlowCollector<Int>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[SettingsManager.entertainmentMinsUsedTodayKey] ?: 0)
    }
}
