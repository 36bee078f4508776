/*
 * Emits the stored SMTP SSL flag from each Preferences snapshot, or null when the key is absent,
 * so callers must pick their own default.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

class SmtpUseSslFlow(private val source: Flow<Preferences>) : Flow<Boolean?> {
    override suspend fun collect(collector: FlowCollector<Boolean?>) {
        source.collect { preferences ->
            collector.emit(preferences[SettingsManager.smtpUseSslKey])
        }
    }
}
