/*
 * Serializable payload for creating a promo code, with snake_case JSON keys.
 */
package com.renledor.network.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Unless set, a new code starts active with zero uses.
 */
@Serializable
data class CreatePromoCodeRequest(
    @SerialName("code")
    val code: String,

    @SerialName("discount_text")
    val discountText: String,

    @SerialName("is_active")
    val isActive: Boolean = true,

    @SerialName("uses_count")
    val usesCount: Int = 0
)
