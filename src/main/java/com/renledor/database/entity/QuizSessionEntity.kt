/*
 * Room entity that holds saved quiz progress.
 */
package com.renledor.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * There is at most one row per filename, since filename is the primary key.
 */
@Entity(tableName = "quiz_sessions")
data class QuizSessionEntity(
    @PrimaryKey val filename: String,
    val currentQuestionIndex: Int,
    val score: Int,
    val questionsSeed: Long,
    val elapsedTime: Long
)
