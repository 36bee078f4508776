/*
 * Maps each upstream Preferences snapshot to the current streak count, emitting one value per
 * snapshot.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class SettingsManagerSpecialInlinedMap22<out T : Any>(
    private val upstream: Flow<Preferences>
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // A missing key emits 0, and stored values, negative ones included, pass through
        // unclamped.
        upstream.collect { value ->
           collector.emit(
               (value[SettingsManager.currentStreakKey]
                 ?: 0
            ) as T)
        }
    }
}
