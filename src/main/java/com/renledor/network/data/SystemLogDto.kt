/*
 * Holds one log entry, with level, message, time text and an is_error flag.
 */
package com.renledor.network.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id has a default, so decoding fails if any other field is missing.
 */
@Serializable
data class SystemLogDto(
    val id: String? = null,
    val level: String,
    val message: String,
    val time: String,
    @SerialName("is_error") val isError: Boolean
)
