/*
 * Room table row for a user-defined reward. A row inserted with the default id of 0 gets its id
 * generated by Room.
 */
package com.renledor.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "custom_rewards")
data class CustomRewardEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val title: String,
    val description: String,
    val creditsRequired: Int
)
