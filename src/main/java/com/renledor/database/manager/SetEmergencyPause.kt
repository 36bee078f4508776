/*
 * Stores the given Long under the emergency pause key, replacing any earlier value outright.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun setEmergencyPause(
    preferences: MutablePreferences,
    emergencyPause: Long,
) {
    preferences[SettingsManager.emergencyPauseUntilMsKey] = emergencyPause
}
