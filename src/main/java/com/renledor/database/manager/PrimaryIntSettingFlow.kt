/*
 * Forwards the stored global unblock start hour from each Preferences snapshot, emitting null
 * while that key is unset, with no default or range check.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class PrimaryIntSettingFlow(private val source: Flow<Preferences>) : Flow<Int?> {
    override suspend fun collect(collector: FlowCollector<Int?>) {
        source.collect { preferences ->
            collector.emit(preferences[SettingsManager.globalUnblockStartHourKey])
        }
    }
}
