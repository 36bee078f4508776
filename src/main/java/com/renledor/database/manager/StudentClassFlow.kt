package com.renledor.database.manager

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// Function to Read and Flow the Student Class
val Context.studentClass: Flow<String?>
    get() = dataStore.data.map { preferences ->
        preferences[SettingsManager.studentClassKey]
    }
