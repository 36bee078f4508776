/*
 * Holds one graded answer: correctness, marks out of a total, and feedback.
 */
package com.renledor.network.data

import kotlinx.serialization.Serializable

@Serializable
data class AiEvaluation(
    val isCorrect: Boolean,
    val marksAwarded: Int,
    val totalMarks: Int,
    val improvementFeedback: String
)
