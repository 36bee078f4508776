/*
 * Builds an edit block that stores the YouTube study mode flag as given; unlike
 * studyModeActiveEdit, it writes no start or end timestamps.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal fun youTubeStudyModeActiveEdit(active: Boolean): suspend (MutablePreferences) -> Unit {
    return { preferences: MutablePreferences ->
        val key: Preferences.Key<*> = SettingsManager.globalUnblockStartHourKey
        preferences[SettingsManager.isYouTubeStudyModeActiveKey] = active
    }
}
