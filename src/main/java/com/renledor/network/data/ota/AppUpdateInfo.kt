package com.renledor.network.data.ota

import kotlinx.serialization.Serializable

/**
 * App update metadata.
 */
@Serializable
data class AppUpdateInfo(
    val id: String? = null,
    val version_code: Int,
    val version_name: String,
    val download_url: String,        // APK download URL
    val release_notes: String? = null,
    val is_mandatory: Boolean = false,
    val created_at: String? = null,

    /**
     * SHA-256 digest of the APK published at [download_url].
     */
    val sha256: String? = null,

    /**
     * Size of the APK file in bytes.
     */
    val size_bytes: Long? = null
)
