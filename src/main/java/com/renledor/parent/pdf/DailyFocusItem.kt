package com.renledor.parent.pdf

/**
 * Represents a single day's focus data in the weekly report.
 */
data class DailyFocusItem(
    val dayLabel: String,
    val dateString: String,
    val minutes: Int
)
