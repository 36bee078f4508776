/*
 * One selectable app row, with its block state and limits.
 */
package com.renledor.parent.ui.settings

data class AppItem(
    val packageName: String,
    val appName: String,
    val isBlocked: Boolean,
    val dailyLimitMinutes: Int,
    val creditsRequired: Int
)
