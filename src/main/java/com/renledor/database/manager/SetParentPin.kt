package com.renledor.database.manager

import androidx.datastore.preferences.core.MutablePreferences

/**
 * The PIN is stored as its hashPin hash, the form verifyParentPin compares against.
 */
internal suspend fun setParentPin(
    preferences: MutablePreferences,
    parentPin: String,
) {
    preferences[SettingsManager.parentPinHashKey] = SettingsManager.hashPin(parentPin)
}
