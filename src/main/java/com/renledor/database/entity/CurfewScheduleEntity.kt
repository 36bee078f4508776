/*
 * Room table row for a recurring curfew window. Start and end are plain clock-time text and the
 * days are a comma-separated list, so the entity itself validates nothing.
 */
package com.renledor.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.UUID

@Entity(tableName = "curfew_schedules")
data class CurfewScheduleEntity(
    @PrimaryKey val id: String = UUID.randomUUID().toString(),
    val title: String,
    val startTime: String, // "22:00"
    val endTime: String,   // "07:00"
    val daysOfWeek: String = "1,2,3,4,5,6,7",
    val isBedtimeMode: Boolean = true,
    val isEnabled: Boolean = true,
    val createdAt: Long = System.currentTimeMillis()
)
