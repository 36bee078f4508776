/*
 * Forwards the stored parent PIN hash from each Preferences snapshot without change, emitting null
 * whenever the key is unset.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.Preferences

class ParentPinHashCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<String?>
) : kotlinx.coroutines.flow.FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val hash = value[SettingsManager.parentPinHashKey]
        downstream.emit(hash)
    }
}
