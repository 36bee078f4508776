/*
 * Room row for one package's unlock window and its credit cost; id 0 lets the database assign the
 * key.
 */
package com.renledor.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "unlock_sessions")
data class UnlockSessionEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val packageName: String,
    val unlockTime: Long,
    val expiryTime: Long,
    val creditsUsed: Int,
    val remainingTimeMs: Long = 0,
    val isPaused: Boolean = false
)
