package com.renledor.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * id 0 means a new row: the database assigns its key on insert.
 */
@Entity(tableName = "study_hours")
data class StudyHoursEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val dayOfWeek: Int,
    val startTime: Long,
    val endTime: Long
)
