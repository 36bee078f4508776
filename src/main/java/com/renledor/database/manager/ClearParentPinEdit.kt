/*
 * Deletes the stored parent PIN hash key from the edited preferences.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.clearParentPinEdit() {
    this.remove(SettingsManager.parentPinHashKey)
}
