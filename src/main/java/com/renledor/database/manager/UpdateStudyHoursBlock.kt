/*
 * An edit block that stores dailyStudyTime under the study hour start key and weeklyStudyTime
 * under the end key, in one edit.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.MutablePreferences

internal class UpdateStudyHoursBlock(
    private val dailyStudyTime: String,
    private val weeklyStudyTime: String
) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(prefs: MutablePreferences) {
        prefs[SettingsManager.studyHourStartKey] = dailyStudyTime
        prefs[SettingsManager.studyHourEndKey] = weeklyStudyTime
    }
}
