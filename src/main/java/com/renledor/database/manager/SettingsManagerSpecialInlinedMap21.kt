/*
 * Maps each upstream Preferences snapshot to the focus credits count, emitting one value per
 * snapshot.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class SettingsManagerSpecialInlinedMap21<out T : Any>(
    private val upstream: Flow<Preferences>
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // A missing key becomes 0 before clamping, so a stored -5 emits 0 and a stored 12 emits
        // 12.
        upstream.collect { value ->
           collector.emit(
               // negative stored values are reported as 0
               (value[SettingsManager.focusCreditsKey]
                 ?: 0).coerceAtLeast(0
            ) as T)
        }
    }
}
