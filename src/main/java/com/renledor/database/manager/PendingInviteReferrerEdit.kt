/*
 * Builds an edit block for the pending invite referrer key, where a non-null referrer overwrites
 * any earlier stored value.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.MutablePreferences

internal fun pendingInviteReferrerEdit(referrer: String?): suspend (MutablePreferences) -> Unit {
    return { preferences: MutablePreferences ->
        if (referrer != null) {
            preferences[SettingsManager.pendingInviteReferrerKey] = referrer
        } else {
            // A null referrer clears the entry, so PendingInviteReferrerFlowCollector then emits
            // null.
            preferences.remove(SettingsManager.pendingInviteReferrerKey)
        }
        Unit
    }
}
