/*
 * Holds one reshuffle's outcome: tier label, apps added and freed, top usage, scan count and
 * message.
 */
package com.renledor.restriction.manager

data class ReshuffleResult(
    val tier: String,
    val newlyRestricted: List<String>,
    val newlyUnrestricted: List<String>,
    val topDistractions: List<AppUsageRecord>,
    val totalInstalledScanned: Int,
    val message: String
)
