/*
 * Turns each Preferences snapshot from the source flow into a list of learned-document records,
 * parsed from a JSON array stored under one key and sorted newest first. Each upstream snapshot
 * yields exactly one emitted list. Fields missing from an entry fall back to fixed defaults, and
 * any parsing failure yields an empty list.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.Preferences
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect
import org.json.JSONArray

class LearnedDocumentsFlow(private val source: Flow<Preferences>) : Flow<List<LearnedDocumentRecord>> {
    override suspend fun collect(collector: FlowCollector<List<LearnedDocumentRecord>>) {
        source.collect { preferences ->
            val jsonString = preferences[SettingsManager.learnedDocumentsJsonKey] ?: "[]"
            val records = try {
                val array = JSONArray(jsonString)
                val list = mutableListOf<LearnedDocumentRecord>()
                for (i in 0 until array.length()) {
                    // getJSONObject throws on an element that is not an object, so one bad entry
                    // makes the catch below discard every record.
                    val obj = array.getJSONObject(i)
                    // When an entry has no id or timestamp, a fresh random id and the current time
                    // are filled in on every emission, so those values change between emissions of
                    // the same stored data.
                    list.add(
                        LearnedDocumentRecord(
                            id = obj.optString("id", UUID.randomUUID().toString()),
                            title = obj.optString("title", "Study Material"),
                            sourceType = obj.optString("sourceType", "DOCUMENT"),
                            sourceUrl = if (obj.has("sourceUrl") && !obj.isNull("sourceUrl")) obj.getString("sourceUrl") else null,
                            summarySnippet = obj.optString("summarySnippet", ""),
                            studyDurationMinutes = obj.optInt("studyDurationMinutes", 0),
                            creditsEarned = obj.optInt("creditsEarned", 0),
                            quizScore = obj.optInt("quizScore", 0),
                            totalQuestions = obj.optInt("totalQuestions", 5),
                            timestamp = obj.optLong("timestamp", System.currentTimeMillis())
                        )
                    )
                }
                list.sortedByDescending { it.timestamp } // Sort reverse chronological (newest first)
            } catch (e: Exception) {
                // All-or-nothing: records parsed before the failure are dropped, not kept.
                emptyList()
            }
            collector.emit(records)
        }
    }
}
