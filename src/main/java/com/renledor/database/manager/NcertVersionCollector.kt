/*
 * Forwards each Preferences snapshot downstream as the String stored under ncertVersionKey, or
 * null when that key has never been written.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class NcertVersionCollector(private val downstream: FlowCollector<String?>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[SettingsManager.ncertVersionKey])
    }
}
