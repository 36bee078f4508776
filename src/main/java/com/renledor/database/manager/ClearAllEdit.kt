/*
 * Removes every stored preference key in this edit, resetting all settings.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.clearAllEdit() {
    this.clear()
}
