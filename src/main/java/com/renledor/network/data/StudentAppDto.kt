/*
 * Carries one app entry tied to a student; student_uid, package_name and app_name are the wire
 * keys for the camelCase properties.
 */
package com.renledor.network.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Decoding accepts a missing id, which becomes null, but fails if any of the other three fields is
 * absent.
 */
@Serializable
data class StudentAppDto(
    val id: String? = null,
    @SerialName("student_uid") val studentUid: String,
    @SerialName("package_name") val packageName: String,
    @SerialName("app_name") val appName: String,
)
