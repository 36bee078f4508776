/*
 * Stores the flag as given, so passing false clears an earlier true.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun setDefaultAppsInitialized(
    preferences: MutablePreferences,
    initialized: Boolean,
) {
    preferences[SettingsManager.defaultAppsInitializedKey] = initialized
}
