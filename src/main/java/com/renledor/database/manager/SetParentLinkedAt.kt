/*
 * Overwrites the parent-linked time on every call, unlike setAccountCreatedAt, which keeps its
 * first value.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.MutablePreferences

internal suspend fun setParentLinkedAt(
    preferences: MutablePreferences,
    parentLinkedAt: Long,
) {
    preferences[SettingsManager.parentLinkedAtKey] = parentLinkedAt
}
