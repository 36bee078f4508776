package com.renledor.database.manager

import androidx.datastore.preferences.core.MutablePreferences

/**
 * No hashing happens here; the string is stored exactly as passed.
 */
internal suspend fun setParentPin(
    preferences: MutablePreferences,
    parentPin: String,
) {
    preferences[SettingsManager.parentPinHashKey] = parentPin
}
