/*
 * Stores the appeals string as given under the student appeals key, replacing any earlier value.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun saveStudentAppeals(preferences: MutablePreferences, appeals: String) {
    preferences[SettingsManager.studentAppealsJsonKey] = appeals
}
