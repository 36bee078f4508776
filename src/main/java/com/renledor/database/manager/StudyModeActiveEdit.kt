/*
 * Builds an edit block that sets the study mode flag and, when active, records start and end
 * timestamps; turning it off removes both timestamps.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.MutablePreferences

internal fun studyModeActiveEdit(
    active: Boolean,
    startMillis: Long,
    durationMillis: Long,
): suspend (MutablePreferences) -> Unit {
    return { preferences: MutablePreferences ->
        preferences[SettingsManager.isStudyModeActiveKey] = active
        if (active) {
            preferences[SettingsManager.studyModeStartTimeMsKey] = startMillis
            // A positive duration gives an end time, for example start 1000 plus 500 gives 1500; a
            // zero or negative duration stores 0 instead.
            if (durationMillis > 0L) {
                preferences[SettingsManager.studyModeEndTimeMsKey] = startMillis + durationMillis
            } else {
                preferences[SettingsManager.studyModeEndTimeMsKey] = 0L
            }
        } else {
            preferences.remove(SettingsManager.studyModeEndTimeMsKey)
            preferences.remove(SettingsManager.studyModeStartTimeMsKey)
        }
    }
}
