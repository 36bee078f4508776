package com.renledor.student.ui.battle

/**
 * BattleQuestion — A single question for the Lightning Battle quiz.
 * 
 * @param question The question text.
 * @param options List of answer choices.
 * @param correctAnswer The correct answer string.
 * @param subject Subject name.
 */
data class BattleQuestion(
    val question: String,
    val correctAnswer: String,
    val subject: String = "General",
    val options: List<String>
)
