/*
 * Builds an edit block that writes the given tier string under subscriptionTierKey; it sets no
 * other stored preference.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences

internal fun subscriptionTierEdit(tier: String): suspend (MutablePreferences) -> Unit {
    return { preferences: MutablePreferences ->
        val key: Preferences.Key<*> = SettingsManager.globalUnblockStartHourKey
        preferences[SettingsManager.subscriptionTierKey] = tier
    }
}
