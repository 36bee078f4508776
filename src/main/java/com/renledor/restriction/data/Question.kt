package com.renledor.restriction.data

/**
 * A single question with its type, text, answer options, correct answer,
 * keywords and chapter.
 */
@Suppress("UNUSED")
data class Question(
    val type: String,
    val questionText: String,
    val options: Map<String, String>?,
    val correctAnswer: String?,
    val keywords: List<String>?,
    val chapter: String
)
