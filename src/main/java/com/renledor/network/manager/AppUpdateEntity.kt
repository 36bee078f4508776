/*
 * Holds one app_updates row decoded from JSON. SerialName maps the snake_case keys, and id,
 * release_notes and is_mandatory fall back to defaults when a key is absent.
 */
package com.renledor.network.manager

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AppUpdateEntity(
    @SerialName("id") val id: Int = 0,
    @SerialName("version_code") val version_code: Int,
    @SerialName("version_name") val version_name: String,
    @SerialName("apk_url") val apk_url: String,
    @SerialName("release_notes") val release_notes: String? = null,
    @SerialName("is_mandatory") val is_mandatory: Boolean = false
)
