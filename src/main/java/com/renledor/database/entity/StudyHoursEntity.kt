package com.renledor.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id defaults to 0 without autoGenerate, so rows created without an id share one key.
 */
@Entity
data class StudyHoursEntity(
    @PrimaryKey val id: Int = 0,
    val dayOfWeek: Int,
    val startTime: Long,
    val endTime: Long
)
