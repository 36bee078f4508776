/*
 * Models a quiz decoded from JSON, where subject, chapter and questions are required.
 */
package com.renledor.student.domain.model

import com.renledor.restriction.data.Question

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Field classNum reads the JSON key "class", which is a Kotlin keyword.
 */
@Serializable
data class QuizData(
    val board: String? = null,
    val exam: String? = null,
    @SerialName("class")
    val classNum: Int? = null,
    val subject: String,
    val chapter: String,
    val questions: List<Question>
)
