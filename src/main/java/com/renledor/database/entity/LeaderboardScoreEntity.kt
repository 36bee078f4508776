/*
 * Room row in leaderboard_scores holding one student's weekly focus and mastery counts, total XP,
 * streak and league tier.
 */
package com.renledor.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * userId is the primary key and defaults to a random UUID; only studentName has no default.
 */
@Entity(tableName = "leaderboard_scores")
data class LeaderboardScoreEntity(
    @PrimaryKey
    val userId: String = UUID.randomUUID().toString(),
    val studentName: String,
    val avatarEmoji: String = "🎓",
    val weeklyFocusMinutes: Int = 0,
    val weeklyQuestionsMastered: Int = 0,
    val totalXp: Int = 0,
    val currentStreak: Int = 1,
    val leagueTier: String = "Gold",
    val isCurrentUser: Boolean = false,
    val updatedAt: Long = System.currentTimeMillis()
)
