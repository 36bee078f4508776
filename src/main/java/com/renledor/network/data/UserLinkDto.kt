/*
 * Serializable record linking a requester user to a target user, with snake_case JSON keys mapped
 * to Kotlin properties.
 */
package com.renledor.network.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Because createdAt defaults to null, JSON without a created_at key still decodes.
 */
@Serializable
data class UserLinkDto(
    val id: String,
    @SerialName("requester_uid") val requesterUid: String,
    @SerialName("target_uid") val targetUid: String,
    val status: String,
    @SerialName("created_at") val createdAt: String? = null
)
