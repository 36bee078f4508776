/*
 * Maps each upstream Preferences snapshot to the study-mode-active flag, emitting one value per
 * snapshot.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class SettingsManagerSpecialInlinedMap25<out T : Any>(
    private val upstream: Flow<Preferences>
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // A missing key emits false, so study mode reads as inactive until the key is written.
        upstream.collect { value ->
           collector.emit(
               (value[SettingsManager.isStudyModeActiveKey]
                 ?: false
            ) as T)
        }
    }
}
