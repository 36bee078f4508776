package com.renledor.restriction.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A single question with its type, text, answer options, correct answer,
 * keywords and chapter, as the asset quiz files store it.
 */
@Suppress("UNUSED")
@Serializable
data class Question(
    val type: String,
    @SerialName("question")
    val questionText: String,
    val options: List<String>? = null,
    val correctAnswer: String? = null,
    val keywords: List<String>? = null,
    val chapter: String = "",
    val explanation: String? = null
)
