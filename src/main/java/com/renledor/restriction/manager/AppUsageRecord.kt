/*
 * One app's foreground time in whole minutes, keyed by package name.
 */
package com.renledor.restriction.manager

data class AppUsageRecord(
    val packageName: String,
    val appName: String,
    val foregroundMinutes: Long
)
