/*
 * Describes an app detected in the foreground, with when and by which source.
 */
package com.renledor.restriction.domain.model

data class ForegroundApp(
    val packageName: String,
    val appLabel: String,
    val detectedAt: Long,
    val detectorSource: String,
    val confidence: Float
)
