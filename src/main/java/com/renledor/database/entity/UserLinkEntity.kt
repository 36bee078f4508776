package com.renledor.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Each row links one parentOrTeacherId to one studentId; ids are not generated, so they must
 * differ.
 */
@Entity
data class UserLinkEntity(
    @PrimaryKey val id: Int = 0,
    val parentOrTeacherId: String,
    val studentId: String
)
