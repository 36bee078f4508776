/*
 * Records one answered quiz question with its correctness and an optional evaluation.
 */
package com.renledor.core.common.domain.models

data class QuizResultItem(
    val question: Question,
    val studentAnswer: String,
    val isCorrect: Boolean,
    val evaluation: EvaluationResult? = null
) : java.io.Serializable
