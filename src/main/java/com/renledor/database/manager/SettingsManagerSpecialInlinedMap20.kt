/*
 * Maps each upstream Preferences snapshot to the alerts-enabled flag, emitting one value per
 * snapshot.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class SettingsManagerSpecialInlinedMap20<out T : Any>(
    private val upstream: Flow<Preferences>
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // A missing key emits false, and the unchecked cast assumes T is Boolean.
        upstream.collect { value ->
           collector.emit(
               (value[SettingsManager.enableAlertsKey]
                 ?: false
            ) as T)
        }
    }
}
