/*
 * Serializable response model holding an id and a list of choices.
 */
package com.renledor.network.data

import kotlinx.serialization.Serializable

@Serializable
data class AiResponse(
    val id: String,
    val choices: List<AiResponseChoice>
)
