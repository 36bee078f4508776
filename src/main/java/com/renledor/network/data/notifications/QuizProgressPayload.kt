/*
 * Serializable record of a student's current question text, its index and etaSeconds.
 */
package com.renledor.network.data.notifications

import kotlinx.serialization.Serializable

@Serializable
data class QuizProgressPayload(
    val studentId: String,
    val currentQuestionText: String,
    val etaSeconds: Int,
    val questionIndex: Int
)
