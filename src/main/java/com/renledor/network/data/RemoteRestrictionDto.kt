/*
 * Holds one per-app restriction record for a student, serialized with snake_case JSON keys.
 */
package com.renledor.network.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only id may be missing when decoding, since it alone has a default; the other three keys are
 * required.
 */
@Serializable
data class RemoteRestrictionDto(
    val id: String? = null,
    @SerialName("student_uid") val studentUid: String,
    @SerialName("package_name") val packageName: String,
    @SerialName("is_restricted") val isRestricted: Boolean
)
