/*
 * Maps each Preferences snapshot to the default-apps-initialized flag and emits it downstream,
 * reading a missing key as false.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class DefaultAppsInitializedCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[SettingsManager.defaultAppsInitializedKey] ?: false)
    }
}
