/*
 * Models one recorded app metrics snapshot with snake_case JSON keys.
 */
package com.renledor.network.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only total_revenue may be absent when decoding; it then becomes 0.0.
 */
@Serializable
data class AppMetricsDto(
    @SerialName("id")
    val id: String,

    @SerialName("active_users_today")
    val activeUsersToday: Int,

    @SerialName("total_focus_hours")
    val totalFocusHours: Double,

    @SerialName("total_revenue")
    val totalRevenue: Double = 0.0,

    @SerialName("recorded_at")
    val recordedAt: String
)
