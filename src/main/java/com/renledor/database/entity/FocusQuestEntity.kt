/*
 * Room row for one quest in focus_quests: a subject, a target question count, a credit or
 * custom-text reward, a status string and a progress counter.
 */
package com.renledor.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * Only title must be given; id defaults to a random UUID string and createdAt to the current time.
 */
@Entity(tableName = "focus_quests")
data class FocusQuestEntity(
    @PrimaryKey
    val id: String = UUID.randomUUID().toString(),
    val parentId: String = "",
    val studentId: String = "",
    val title: String,
    val description: String = "",
    val targetSubject: String = "General",
    val targetQuestionsCount: Int = 10,
    val rewardCredits: Int = 50,
    val rewardCustomText: String? = null,
    val status: String = "active",
    val progress: Int = 0,
    val createdAt: Long = System.currentTimeMillis()
)
