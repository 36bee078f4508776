/*
 * Writes start and end hours under their own keys in one call, so both change together in the
 * caller's preferences.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun setGlobalUnblockSchedule(
    preferences: MutablePreferences,
    unblockStart: Int,
    unblockEnd: Int,
) {
    preferences[SettingsManager.globalUnblockStartHourKey] = unblockStart
    preferences[SettingsManager.globalUnblockEndHourKey] = unblockEnd
}
