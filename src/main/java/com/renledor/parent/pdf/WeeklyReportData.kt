package com.renledor.parent.pdf

/**
 * Encapsulates all data required to render the PDF.
 */
data class WeeklyReportData(
    val totalFocusMinutes: Int,
    val quizzesPassed: Int,
    val appUnlocks: Int,
    val blockedResisted: Int,
    val currentStreak: Int,
    val focusCredits: Int,
    val studentClass: String,
    val dailyDistribution: List<DailyFocusItem>,
    val academicAccuracy: Int
)
