/*
 * Records the outcome of one finished study session.
 */
package com.renledor.student.domain.model

/**
 * Unless it is given, completedAt is the epoch-millisecond time when this object is built.
 */
data class StudySessionResult(
    val material: LearningMaterial,
    val durationMinutes: Int,
    val totalQuestions: Int,
    val correctAnswers: Int,
    val learningConfidence: LearningConfidence,
    val focusCreditsAwarded: Int,
    val streakBonus: Int = 0,
    val completedAt: Long = System.currentTimeMillis()
)
