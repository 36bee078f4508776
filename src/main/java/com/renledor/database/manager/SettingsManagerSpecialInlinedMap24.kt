/*
 * Maps each upstream Preferences snapshot to the total screen time in minutes, emitting one value
 * per snapshot.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class SettingsManagerSpecialInlinedMap24<out T : Any>(
    private val upstream: Flow<Preferences>
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // Each collect call starts its own collection of upstream, and a missing key emits 0.
        upstream.collect { value ->
           collector.emit(
               (value[SettingsManager.totalScreenTimeMinsKey]
                 ?: 0
            ) as T)
        }
    }
}
