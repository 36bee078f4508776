/*
 * Serializable reward record tying a parent to a title, a description and a credit cost, with an
 * id that defaults to null.
 */
package com.renledor.network.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RewardDto(
    val id: String? = null,
    @SerialName("parent_uid") val parentUid: String,
    val title: String,
    val description: String,
    @SerialName("credits_required") val creditsRequired: Int
)
