/*
 * Room row for a quick pass request, keyed by a random UUID string and stamped with its creation
 * time.
 */
package com.renledor.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * Only packageName and appName lack defaults; status starts as PENDING and resolvedAt stays null
 * until set.
 */
@Entity(tableName = "quick_pass_requests")
data class QuickPassRequestEntity(
    @PrimaryKey val id: String = UUID.randomUUID().toString(),
    val studentUid: String = "",
    val studentName: String = "Student",
    val packageName: String,
    val appName: String,
    val requestedMinutes: Int = 15,
    val reason: String = "",
    val status: String = "PENDING",
    val createdAt: Long = System.currentTimeMillis(),
    val resolvedAt: Long? = null
)
