package com.renledor.database.manager

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// Function to get the target end time in milliseconds
val Context.studyModeEndTimeMs: Flow<Long>
    get() = dataStore.data.map { preferences ->
        preferences[SettingsManager.studyModeEndTimeMsKey] ?: 0L
    }
