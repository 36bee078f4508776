package com.renledor.database.manager

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

// DataStore extension setup
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "focus_settings")
