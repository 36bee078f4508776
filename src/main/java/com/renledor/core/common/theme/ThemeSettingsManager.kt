/*
 * Stores one dark-mode flag in a Preferences DataStore and exposes it as a flow; setDarkMode
 * writes the flag and darkModeFlow re-emits the stored value to its collectors. The flow yields
 * null until a value has been written, so callers can tell an unset choice from false.
 */
package com.renledor.core.common.theme

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Kept at top level so every Context shares one DataStore for this file.
 */
private val themeDataStoreDelegate = preferencesDataStore(name = "theme_settings")

// DataStore holding the theme settings
private val Context.themeDataStore: DataStore<Preferences> by themeDataStoreDelegate

@Singleton
class ThemeSettingsManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    private val darkModeKey = booleanPreferencesKey("is_dark_mode")

    // Exposes the dark mode preference state
    val darkModeFlow: Flow<Boolean?> = context.themeDataStore.data.map { preferences ->
        preferences[darkModeKey]
    }

    suspend fun setDarkMode(darkMode: Boolean) {
        context.themeDataStore.edit { settings ->
            settings[darkModeKey] = darkMode
        }
    }
}
