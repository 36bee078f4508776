/*
 * Room row of a class keyed by a caller-supplied id, holding teacherId, name, subject and invite
 * code.
 */
package com.renledor.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "classes")
data class ClassEntity(
    @PrimaryKey val id: String,
    val teacherId: String,
    val name: String,
    val subject: String,
    val inviteCode: String
)
