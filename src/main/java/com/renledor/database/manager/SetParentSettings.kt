/*
 * Writes the five arguments, one assignment each, into five SettingsManager keys of the caller's
 * MutablePreferences, so all of them change together in that one preferences object.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun setParentSettings(
    preferences: MutablePreferences,
    parentType: Int,
    parentName: String,
    parentContact: String,
    startHour: Int,
    endHour: Int,
) {
    preferences[SettingsManager.creditConversionRateKey] = parentType
    preferences[SettingsManager.studyHourStartKey] = parentName
    preferences[SettingsManager.studyHourEndKey] = parentContact
    preferences[SettingsManager.socialCreditCostKey] = startHour
    preferences[SettingsManager.gamingCreditCostKey] = endHour
}
