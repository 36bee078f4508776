/*
 * Holds one dated wellbeing record for a student as a kotlinx.serialization data class that maps
 * snake_case keys to Kotlin properties.
 */
package com.renledor.network.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The four permission flags default to false, so input without those keys still decodes, while a
 * missing string or count field makes decoding fail.
 */
@Serializable
data class WellbeingDto(
    @SerialName("student_uid") val studentUid: String,
    @SerialName("date_recorded") val dateRecorded: String,
    @SerialName("focus_hours_minutes") val focusHoursMinutes: Int,
    @SerialName("quizzes_passed") val quizzesPassed: Int,
    @SerialName("app_unlocks") val appUnlocks: Int,
    @SerialName("blocked_resisted") val blockedResisted: Int,
    @SerialName("accessibility_enabled") val accessibilityEnabled: Boolean = false,
    @SerialName("device_admin_enabled") val deviceAdminEnabled: Boolean = false,
    @SerialName("overlay_enabled") val overlayEnabled: Boolean = false,
    @SerialName("usage_access_enabled") val usageAccessEnabled: Boolean = false
)
