package com.renledor.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id 0 lets the database assign the key on insert. failedAt is
 * stamped when the object is built, not when it is inserted.
 */
@Entity(tableName = "mistakes")
data class MistakeEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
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
