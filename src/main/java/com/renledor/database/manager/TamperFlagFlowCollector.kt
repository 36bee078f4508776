/*
 * Emits, for each Preferences snapshot, the Boolean stored under initialSetupCompletedKey, falling
 * back to false when that key has never been written.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

class TamperFlagFlowCollector(
    private val downstream: FlowCollector<Boolean>,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        val flag: Boolean = value[SettingsManager.initialSetupCompletedKey] ?: false
        downstream.emit(flag)
    }
}
