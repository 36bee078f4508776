/*
 * Stores the flag as given, so a later false replaces an earlier true.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun setInitialSetupCompleted(
    preferences: MutablePreferences,
    setupCompleted: Boolean,
) {
    preferences[SettingsManager.initialSetupCompletedKey] = setupCompleted
}
