/*
 * Converts each Preferences snapshot into the emergency pause end value in milliseconds, emitting
 * 0L when the key is absent.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.Preferences

class EmergencyPauseUntilMsCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Long>
) : kotlinx.coroutines.flow.FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val until = value[SettingsManager.emergencyPauseUntilMsKey] ?: 0L
        downstream.emit(until)
    }
}
