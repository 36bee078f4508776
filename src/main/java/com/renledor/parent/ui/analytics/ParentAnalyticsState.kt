/*
 * Immutable snapshot of the totals and score that the analytics view model publishes.
 */
package com.renledor.parent.ui.analytics

data class ParentAnalyticsState(
    val isLoading: Boolean,
    val totalFocusHours: Int,
    val totalQuizzes: Int,
    val totalUnlocks: Int,
    val totalBlocked: Int,
    val score: Int
)
