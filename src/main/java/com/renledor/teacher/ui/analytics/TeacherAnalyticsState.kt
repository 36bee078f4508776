package com.renledor.teacher.ui.analytics

/**
 * Class-wide totals over all linked students. totalFocusTimeHours is truncated whole hours;
 * classOverallScore lies within 0..100; focusTrendData holds 7 daily points and
 * topicStrengthData pairs a topic with a 0..1 strength.
 */
data class TeacherAnalyticsState(
    val isLoading: Boolean,
    val totalFocusTimeHours: Int,
    val totalQuizzesPassed: Int,
    val totalAppUnlocks: Int,
    val totalBlockedResisted: Int,
    val classOverallScore: Int,
    val focusTrendData: List<Float>,
    val topicStrengthData: List<Pair<String, Float>>
)
