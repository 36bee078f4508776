/*
 * Replaces the stored daily entertainment maximum with the given Int, stored exactly as passed.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun setDailyEntertainmentMax(
    preferences: MutablePreferences,
    entertainmentMax: Int,
) {
    preferences[SettingsManager.dailyEntertainmentMaxMinsKey] = entertainmentMax
}
