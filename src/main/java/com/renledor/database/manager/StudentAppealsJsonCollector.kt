/*
 * Extracts the student appeals JSON text from each Preferences snapshot, emitting "[]", an empty
 * JSON array, when unset.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.Preferences

class StudentAppealsJsonCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<String>
) : kotlinx.coroutines.flow.FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val json = value[SettingsManager.studentAppealsJsonKey] ?: "[]"
        downstream.emit(json)
    }
}
