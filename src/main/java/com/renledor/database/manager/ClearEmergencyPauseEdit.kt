/*
 * Ends any emergency pause by storing zero as its end timestamp.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.clearEmergencyPauseEdit() {
    this[SettingsManager.emergencyPauseUntilMsKey] = 0L
}
