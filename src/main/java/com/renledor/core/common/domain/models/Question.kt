package com.renledor.core.common.domain.models

/**
 * Sealed class covering the supported question formats.
 * Each variant carries the data specific to its format:
 *   - MCQ          → options with a single correct answer
 *   - MSQ          → options with several correct answers
 *   - IntegerType  → a single correct answer entered as a value
 *   - Descriptive  → a list of keywords
 */
sealed class Question : java.io.Serializable {
    /**
     * Every variant is a data class, so questions with identical fields compare equal and hash
     * alike.
     */
    abstract val question: String
    abstract val isPYQ: Boolean
    /**
     * Independent of isPYQ: nothing ties the two together, so readers must allow null even when
     * isPYQ is true.
     */
    abstract val pyqYear: String?
    abstract val difficulty: String? 
    abstract val explanation: String?

    data class MCQ(
        override val question: String,
        val options: List<String>,
        val correctAnswer: String,
        override val isPYQ: Boolean = false,
        override val pyqYear: String? = null,
        override val difficulty: String? = null,
        override val explanation: String? = null
    ) : Question()

    /**
     * Answers are matched as strings, and nothing here requires each entry to appear in options or
     * rules out duplicates or an empty list.
     */
    data class MSQ(
        override val question: String,
        val options: List<String>,
        val correctAnswers: List<String>,
        override val isPYQ: Boolean = false,
        override val pyqYear: String? = null,
        override val difficulty: String? = null,
        override val explanation: String? = null
    ) : Question()

    /**
     * The answer is held as a String rather than a number, keeping the value exactly as entered.
     */
    data class IntegerType(
        override val question: String,
        val correctAnswer: String,
        override val isPYQ: Boolean = false,
        override val pyqYear: String? = null,
        override val difficulty: String? = null,
        override val explanation: String? = null
    ) : Question()

    data class Descriptive(
        override val question: String,
        val keywords: List<String>,
        override val isPYQ: Boolean = false,
        override val pyqYear: String? = null,
        override val difficulty: String? = null,
        override val explanation: String? = null
    ) : Question()
}
