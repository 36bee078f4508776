package com.renledor.database.manager

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// Whether study mode is active; false when it was never stored
val Context.isStudyModeActive: Flow<Boolean>
    get() = dataStore.data.map { preferences ->
        preferences[SettingsManager.isStudyModeActiveKey] ?: false
    }
