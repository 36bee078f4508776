package com.renledor.database.manager

import android.content.Context
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

// Function to Read and Flow the Student Goal
val Context.studentGoal: Flow<String?>
    get() = dataStore.data.map { preferences ->
        preferences[SettingsManager.studentGoalKey]
    }
