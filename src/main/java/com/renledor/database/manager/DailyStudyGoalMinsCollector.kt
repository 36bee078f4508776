/*
 * Maps each DataStore Preferences snapshot to its daily study goal in minutes, using 60 when
 * unset, and emits that downstream.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.Preferences

class DailyStudyGoalMinsCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Int>
) : kotlinx.coroutines.flow.FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val goal = value[SettingsManager.dailyStudyGoalMinsKey] ?: 60
        downstream.emit(goal)
    }
}
