/*
 * Writes the flag as given, so passing false replaces an earlier true.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun setMasterBlockingEnabled(
    preferences: MutablePreferences,
    masterBlockingEnabled: Boolean,
) {
    preferences[SettingsManager.masterBlockingEnabledKey] = masterBlockingEnabled
}
