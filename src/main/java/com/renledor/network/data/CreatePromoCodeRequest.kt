package com.renledor.network.data

import kotlinx.serialization.EncodeDefault
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Defaults make a new code active with zero uses unless overridden; they are always sent, since
 * the client's Json leaves default values out otherwise.
 */
@OptIn(ExperimentalSerializationApi::class)
@Serializable
data class CreatePromoCodeRequest(
    @SerialName("code")
    val code: String,

    @SerialName("discount_text")
    val discountText: String,

    @SerialName("is_active")
    @EncodeDefault
    val isActive: Boolean = true,

    @SerialName("uses_count")
    @EncodeDefault
    val usesCount: Int = 0
)
