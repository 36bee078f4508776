/*
 * Adds one per focus type to a weekly tally stored as a JSON object string. A fresh tally and
 * reset time start when no reset time exists or seven whole days have passed.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.MutablePreferences
import org.json.JSONObject

internal fun MutablePreferences.incrementPracticeCountsEdit(focusTypes: List<String>) {
    val prefs = this
    val lastResetTime = prefs[SettingsManager.lastPracticeResetTimeKey] ?: 0L
    val now = System.currentTimeMillis()
    // Elapsed time is cut to whole days, so 6 days 23 hours still counts as the same week.
    val isNewWeek = lastResetTime == 0L || (now - lastResetTime) / (24 * 60 * 60 * 1000) >= 7
    
    val currentJson = if (isNewWeek) "{}" else (prefs[SettingsManager.practiceCountsKey] ?: "{}")
    
    if (isNewWeek) {
        prefs[SettingsManager.lastPracticeResetTimeKey] = now
    }
    
    try {
        val json = JSONObject(currentJson)
        for (type in focusTypes) {
            val count = if (json.has(type)) json.getInt(type) else 0
            json.put(type, count + 1)
        }
        prefs[SettingsManager.practiceCountsKey] = json.toString()
    } catch (e: Exception) {
        val json = JSONObject()
        for (type in focusTypes) {
            json.put(type, 1)
        }
        prefs[SettingsManager.practiceCountsKey] = json.toString()
    }
}
