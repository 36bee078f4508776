/*
 * Adds minutes to today's entertainment usage total, treating a missing value as zero.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.recordEntertainmentUsageEdit(minutes: Int) {
    val current = this[SettingsManager.entertainmentMinsUsedTodayKey] ?: 0
    this[SettingsManager.entertainmentMinsUsedTodayKey] = current + minutes
}
