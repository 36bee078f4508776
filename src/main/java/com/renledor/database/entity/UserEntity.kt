/*
 * Room row for one user, keyed by its string id, with role, email and creation time required.
 */
package com.renledor.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "users")
data class UserEntity(
    @PrimaryKey val id: String,
    val role: String,
    val email: String,
    val createdAt: Long,
    val uid: String = "",
    val stream: String? = null,
    val goal: String? = null
)
