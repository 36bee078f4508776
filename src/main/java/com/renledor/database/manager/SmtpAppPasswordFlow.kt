package com.renledor.database.manager

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// Function to Read the SMTP Password
val Context.smtpAppPassword: Flow<String?>
    get() = dataStore.data.map { preferences ->
        preferences[SettingsManager.smtpAppPasswordKey]
    }
