package com.renledor.core.common.domain.models

/**
 * Outcome of evaluating an answer: correctness, marks awarded out of the
 * total, and feedback on how to improve.
 */
data class EvaluationResult(
    val isCorrect: Boolean,
    val marksAwarded: Int,
    val totalMarks: Int,
    val improvementFeedback: String
) : java.io.Serializable
