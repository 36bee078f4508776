package com.renledor.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room does not generate the id here, so each row needs a distinct caller-supplied id. failedAt is
 * stamped when the object is built, not when it is inserted.
 */
@Entity
data class MistakeEntity(
    @PrimaryKey val id: Long = 0,
    val questionId: String,
    val questionText: String,
    val optionsJson: String = "[]",
    val correctAnswer: String = "",
    val userSelectedAnswer: String = "",
    val explanation: String = "",
    val subject: String = "General",
    val chapter: String = "",
    val failedAt: Long = System.currentTimeMillis(),
    val lastReviewedAt: Long = 0,
    val reviewStage: Int = 0,
    val consecutiveCorrect: Int = 0,
    val isMastered: Boolean = false
)
