/*
 * Sets a new account creation timestamp and removes the stored parent-link time.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.resetAccountCreationEdit(timestamp: Long) {
    this[SettingsManager.accountCreatedAtKey] = timestamp
    this.remove(SettingsManager.parentLinkedAtKey)
}
