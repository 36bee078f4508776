/*
 * Room row of an assignment keyed by a caller-supplied id, carrying classId, title, due date and
 * credits.
 */
package com.renledor.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "assignments")
data class AssignmentEntity(
    @PrimaryKey val id: String,
    val classId: String,
    val title: String,
    val dueDate: Long,
    val credits: Int
)
