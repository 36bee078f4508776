/*
 * Appends one learned-document record as a JSON object to the stored JSON array string, so records
 * keep their insertion order.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.MutablePreferences
import org.json.JSONArray
import org.json.JSONObject

internal fun MutablePreferences.recordLearnedDocumentEdit(record: LearnedDocumentRecord) {
    val currentJson = this[SettingsManager.learnedDocumentsJsonKey] ?: "[]"
    // An unparsable stored value becomes an empty array, so earlier records are lost and only the
    // new one is saved.
    val array = try { JSONArray(currentJson) } catch (e: Exception) { JSONArray() }
    val obj = JSONObject().apply {
        put("id", record.id)
        put("title", record.title)
        put("sourceType", record.sourceType)
        put("sourceUrl", record.sourceUrl)
        put("summarySnippet", record.summarySnippet)
        put("studyDurationMinutes", record.studyDurationMinutes)
        put("creditsEarned", record.creditsEarned)
        put("quizScore", record.quizScore)
        put("totalQuestions", record.totalQuestions)
        put("timestamp", record.timestamp)
    }
    array.put(obj)
    this[SettingsManager.learnedDocumentsJsonKey] = array.toString()
}
