/*
 * Bundles an overall percentage, three sub-scores and feedback text, and every field has a
 * filled-in default.
 */
package com.renledor.student.domain.model

data class LearningConfidence(
    val overallPercentage: Int = 85,
    val conceptUnderstandingScore: Int = 88,
    val reasoningScore: Int = 82,
    val accuracyScore: Int = 90,
    val summaryFeedback: String = "Strong understanding demonstrated across core concepts."
)
