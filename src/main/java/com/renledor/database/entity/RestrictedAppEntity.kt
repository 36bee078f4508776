/*
 * Room row describing one restricted app, keyed by its package name.
 */
package com.renledor.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * No field has a default, so callers must supply every value, including creditsRequired and
 * dailyLimitMinutes.
 */
@Entity(tableName = "restricted_apps")
data class RestrictedAppEntity(
    @PrimaryKey val packageName: String,
    val appName: String,
    val category: String,
    val creditsRequired: Int,
    val dailyLimitMinutes: Int
)
