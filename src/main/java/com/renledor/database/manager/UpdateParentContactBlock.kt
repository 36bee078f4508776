/*
 * An edit block that writes the parent email and phone together in one preferences edit,
 * overwriting whatever was stored.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.MutablePreferences

internal class UpdateParentContactBlock(
    private val email: String,
    private val phone: String
) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(prefs: MutablePreferences) {
        prefs[SettingsManager.parentEmailKey] = email
        prefs[SettingsManager.parentPhoneKey] = phone
    }
}
