/*
 * Describes one promo code record that kotlinx.serialization decodes, mapping snake_case JSON keys
 * onto camelCase properties.
 */
package com.renledor.network.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default or a nullable type, so decoding fails when any key is missing.
 */
@Serializable
data class PromoCodeDto(
    val id: String,
    val code: String,
    @SerialName("discount_text") val discountText: String,
    @SerialName("is_active") val isActive: Boolean,
    @SerialName("uses_count") val usesCount: Int
)
