package com.renledor.teacher.domain.repository

/**
 * One student's latest wellbeing figures as the teacher sees them; focus time is in minutes.
 */
data class StudentAttackProfile(
    val quizzesPassed: Int,
    val focusHoursMinutes: Int,
    val appUnlocks: Int,
    val blockedResisted: Int
)
