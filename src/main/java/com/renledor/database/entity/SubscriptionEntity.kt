/*
 * Room row for a user's subscription, with an id that the caller supplies.
 */
package com.renledor.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * All fields are required, and status and planType are plain strings rather than enums.
 */
@Entity(tableName = "subscriptions")
data class SubscriptionEntity(
    @PrimaryKey val id: String,
    val userId: String,
    val planType: String,
    val status: String,
    val expiresAt: Long
)
