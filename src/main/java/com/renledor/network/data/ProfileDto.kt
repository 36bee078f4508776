package com.renledor.network.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A row of the `profiles` table. Every field has a default, so a partial row still decodes;
 * fields left at their default are not sent on insert, so the table's own defaults apply.
 */
@Serializable
data class ProfileDto(
    val id: String = "",
    val email: String = "",
    @SerialName("first_name") val firstName: String = "",
    @SerialName("last_name") val lastName: String = "",
    val role: String = "STUDENT",
    val tier: String = "free",
    @SerialName("focus_credits") val focusCredits: Int = 0,
    val stream: String? = null,
    val goal: String? = null,
    @SerialName("fcm_token") val fcmToken: String? = null,
    val status: String? = null,
    @SerialName("created_at") val createdAt: String? = null
)
