/*
 * Emits the stored per-key practice counts, parsed from a JSON object, once for each Preferences
 * snapshot. It emits an empty map instead once a week or more has passed since the last recorded
 * reset.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import org.json.JSONObject

class PracticeCountsFlow(private val source: Flow<Preferences>) : Flow<Map<String, Int>> {
    override suspend fun collect(collector: FlowCollector<Map<String, Int>>) {
        source.collect { preferences ->
            val lastReset = preferences[SettingsManager.lastPracticeResetTimeKey] ?: 0L
            // 7 × 24 × 60 × 60 × 1000 = 604,800,000 ms.
            val oneWeekMillis = 7L * 24 * 60 * 60 * 1000
            // A reset time of 0 (never set) never counts as expired. The check runs only when
            // preferences emit, so the map is not cleared at the one-week mark without a new
            // snapshot.
            val map = if (System.currentTimeMillis() - lastReset >= oneWeekMillis && lastReset != 0L) {
                emptyMap()
            } else {
                val jsonString = preferences[SettingsManager.practiceCountsKey]
                try {
                    val jsonObject = JSONObject(jsonString ?: "{}")
                    val parsed = mutableMapOf<String, Int>()
                    // getInt throws on a value that can't be read as an int, which sends the whole
                    // parse to the empty-map fallback.
                    jsonObject.keys().forEach { key ->
                        parsed[key] = jsonObject.getInt(key)
                    }
                    parsed
                } catch (e: Exception) {
                    emptyMap()
                }
            }
            collector.emit(map)
        }
    }
}
