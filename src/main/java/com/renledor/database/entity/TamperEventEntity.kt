/*
 * Room row for one tamper event: its time, type string and free-text details.
 */
package com.renledor.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "tamper_events")
data class TamperEventEntity(
    @PrimaryKey val id: Int = 0,
    val timestamp: Long,
    val eventType: String,
    val details: String
)
