/*
 * Serializable request body holding a model name, ordered chat messages, sampling settings, a
 * token limit and a streaming flag.
 */
package com.renledor.network.data

import kotlinx.serialization.Serializable

@Serializable
data class AiRequest(
    val model: String,
    val messages: List<AiMessage>,
    val temperature: Double,
    val top_p: Double,
    val max_tokens: Int,
    val stream: Boolean
)
