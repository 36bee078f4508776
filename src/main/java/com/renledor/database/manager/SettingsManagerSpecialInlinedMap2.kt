/*
 * Maps each upstream Preferences snapshot to the stored SMTP sender email entry, emitting one
 * value per snapshot.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

@Suppress("UNCHECKED_CAST")
class SettingsManagerSpecialInlinedMap2<out T>(
    private val upstream: Flow<Preferences>
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        // No default applies, so a missing key emits null.
        upstream.collect { value ->
           collector.emit(
               (value[SettingsManager.smtpSenderEmailKey]
            ) as T)
        }
    }
}
