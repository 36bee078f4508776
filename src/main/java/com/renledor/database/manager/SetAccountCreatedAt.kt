package com.renledor.database.manager

import androidx.datastore.preferences.core.MutablePreferences

/**
 * Write-once: later calls never replace an existing value, whatever createdAt they pass.
 */
internal suspend fun setAccountCreatedAt(
    preferences: MutablePreferences,
    createdAt: Long,
) {
    // Keep the first recorded creation time; never overwrite it.
    if (preferences[SettingsManager.accountCreatedAtKey] == null) {
        preferences[SettingsManager.accountCreatedAtKey] = createdAt
    }
}
