package com.renledor.database.manager

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// Function to Read the Saved Study Mode Start Time
val Context.studyModeStartTimeMs: Flow<Long>
    get() = dataStore.data.map { preferences ->
        preferences[SettingsManager.studyModeStartTimeMsKey] ?: 0L
    }
