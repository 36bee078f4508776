/*
 * Maps each Preferences snapshot to the study minutes completed today and emits it downstream,
 * defaulting to 0 when the key is missing.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class StudyMinsCompletedTodayCollector(private val downstream: FlowCollector<Int>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[SettingsManager.studyMinsCompletedTodayKey] ?: 0)
    }
}
