/*
 * One chat message, a role plus its text, serialized with kotlinx.
 */
package com.renledor.network.data

import kotlinx.serialization.Serializable

@Serializable
data class AiMessage(
    val role: String,
    val content: String
)
