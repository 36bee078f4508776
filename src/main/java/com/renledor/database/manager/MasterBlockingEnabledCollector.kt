/*
 * Maps each Preferences snapshot to the Boolean stored under
 * SettingsManager.masterBlockingEnabledKey and passes it to the wrapped downstream collector.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class MasterBlockingEnabledCollector(private val downstreamCollector: FlowCollector<Boolean>) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // An absent key counts as true, so blocking reads as enabled until a value is stored.
        val enabled: Boolean = value[SettingsManager.masterBlockingEnabledKey] ?: true

        downstreamCollector.emit(enabled)
    }

}
