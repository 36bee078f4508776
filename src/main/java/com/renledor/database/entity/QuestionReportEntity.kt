/*
 * Defines a Room table row for a user's report about a question, with its answers, reason and an
 * isSynced flag that starts false.
 */
package com.renledor.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only selectedOption and correctAnswer are nullable; every other text field is required or
 * defaults to an empty string.
 */
@Entity(tableName = "question_reports")
data class QuestionReportEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val questionId: String = "",
    val questionText: String,
    val selectedOption: String? = null,
    val correctAnswer: String? = null,
    val reportReason: String,
    val additionalComments: String = "",
    val subject: String = "",
    val chapter: String = "",
    val timestamp: Long = System.currentTimeMillis(),
    val isSynced: Boolean = false
)
