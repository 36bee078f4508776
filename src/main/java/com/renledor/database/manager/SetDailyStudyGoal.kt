/*
 * Replaces the stored daily study goal with the given Int, as passed.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun setDailyStudyGoal(
    preferences: MutablePreferences,
    studyGoal: Int,
) {
    preferences[SettingsManager.dailyStudyGoalMinsKey] = studyGoal
}
