/*
 * Maps each upstream Preferences snapshot to the total study time in minutes, emitting one value
 * per snapshot.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class SettingsManagerSpecialInlinedMap23<out T : Any>(
    private val upstream: Flow<Preferences>
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // A missing key emits 0, and any stored value, negative included, is passed on as it is.
        upstream.collect { value ->
           collector.emit(
               (value[SettingsManager.totalStudyTimeMinsKey]
                 ?: 0
            ) as T)
        }
    }
}
