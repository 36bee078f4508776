/*
 * Writes the flag as given, so a later false overrides an earlier acceptance.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun setFamilyAgreementAccepted(
    preferences: MutablePreferences,
    familyAgreementAccepted: Boolean,
) {
    preferences[SettingsManager.familyAgreementAcceptedKey] = familyAgreementAccepted
}
