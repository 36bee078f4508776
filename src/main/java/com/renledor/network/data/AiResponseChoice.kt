/*
 * Serializable model of one choice; finish_reason may be null, and property names serve directly
 * as keys.
 */
package com.renledor.network.data

import kotlinx.serialization.Serializable

@Serializable
data class AiResponseChoice(
    val index: Int,
    val message: AiMessage,
    val finish_reason: String?
)
