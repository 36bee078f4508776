package com.renledor.student.ui.battle

/**
 * BattleUiState — Immutable state for the Lightning Battle screen.
 */
data class BattleUiState(
    val questions: List<BattleQuestion> = emptyList(),
    val currentIndex: Int = 0,
    val selectedOption: String? = null,
    val isAnswerSubmitted: Boolean = false,
    val score: Int = 0,
    val streak: Int = 0,
    val correctCount: Int = 0,
    val timeLeftSeconds: Int = 15,
    val isGameOver: Boolean = false,
    val totalXpEarned: Int = 0,
    val creditsEarned: Int = 0
)
