/*
 * Room row of one package's foreground time for one dateMs; an id of 0 lets Room assign the key.
 */
package com.renledor.database.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "app_usage")
data class AppUsageEntity(
    @PrimaryKey(autoGenerate = true) val id: Int = 0,
    val dateMs: Long,
    val packageName: String,
    val totalTimeInForeground: Long
)
