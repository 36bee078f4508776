/*
 * Immutable value record for one learned document, with its study, credit and quiz figures.
 */
package com.renledor.database.manager

/**
 * Only sourceUrl is nullable, and data-class equality compares every field.
 */
data class LearnedDocumentRecord(
    val id: String,
    val title: String,
    val sourceType: String,
    val sourceUrl: String?,
    val summarySnippet: String,
    val studyDurationMinutes: Int,
    val creditsEarned: Int,
    val quizScore: Int,
    val totalQuestions: Int,
    val timestamp: Long
)
