package com.renledor.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class CustomRewardEntity(
    @PrimaryKey val id: Int = 0,
    val title: String,
    val description: String,
    val creditsRequired: Int
)
