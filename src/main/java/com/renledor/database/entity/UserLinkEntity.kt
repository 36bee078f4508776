package com.renledor.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Each row links one parentOrTeacherId to one studentId; id 0 lets the database assign the key.
 */
@Entity(tableName = "user_links")
data class UserLinkEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val parentOrTeacherId: String,
    val studentId: String
)
