package com.renledor.student.service

import com.renledor.core.common.domain.models.Question
import com.renledor.student.domain.model.LearningMaterial
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Makes the learning-check questions from the text the student studied: each question takes one
 * sentence of the material, blanks out its key term, and offers that term among other key terms
 * of the same text. It also works out the credits a finished check earns.
 */
class QuestionGenerationService @Inject constructor() {

    /**
     * Up to [count] multiple-choice questions from the material's text (its raw content, else its
     * title and detected concepts). A text with fewer than two distinct key terms gives none.
     */
    suspend fun generateQuestions(material: LearningMaterial, count: Int = 5): List<Question> = withContext(Dispatchers.Default) {
        val text = material.rawContent.ifBlank { (listOf(material.title) + material.detectedConcepts).joinToString(". ") }
        val sentences = text.split(Regex("(?<=[.!?])\\s+|\\n+"))
            .map { it.trim() }
            .filter { it.split(Regex("\\s+")).size >= 4 }
        // Key terms: the longer words that are not common words, counted over the whole text.
        val termCounts = LinkedHashMap<String, Int>()
        for (word in Regex("[\\p{L}][\\p{L}\\p{N}-]*").findAll(text).map { it.value }) {
            if (word.length >= 5 && word.lowercase() !in STOP_WORDS) {
                termCounts[word.lowercase()] = (termCounts[word.lowercase()] ?: 0) + 1
            }
        }
        val terms = termCounts.keys.toList()
        if (terms.size < 2) return@withContext emptyList()

        val questions = mutableListOf<Question>()
        val usedTerms = mutableSetOf<String>()
        for (sentence in sentences) {
            if (questions.size >= count) break
            // The sentence's rarest-but-longest key term is the answer.
            val answer = Regex("[\\p{L}][\\p{L}\\p{N}-]*").findAll(sentence).map { it.value }
                .filter { it.lowercase() in termCounts && it.lowercase() !in usedTerms }
                .maxByOrNull { it.length * 10 - (termCounts[it.lowercase()] ?: 0) } ?: continue
            usedTerms.add(answer.lowercase())
            val distractors = terms.filter { it != answer.lowercase() }
                .sortedBy { kotlin.math.abs(it.length - answer.length) }
                .take(3)
                .map { d -> if (answer.first().isUpperCase()) d.replaceFirstChar { it.uppercase() } else d }
            val options = (distractors + answer).sortedBy { (it.hashCode() xor sentence.hashCode()) }
            val blanked = sentence.replaceFirst(Regex("\\b${Regex.escape(answer)}\\b"), "_____")
            questions.add(
                Question.MCQ(
                    question = "Fill in the blank: $blanked",
                    options = options,
                    correctAnswer = answer,
                    difficulty = if (answer.length >= 9) "HARD" else "STANDARD",
                    explanation = sentence
                )
            )
        }
        questions
    }

    /**
     * Credits for a finished check: 20 for the study time, 10 for each correct answer and a
     * streak bonus of 5 a day up to 5 days. Returns (total credits, streak bonus).
     */
    fun evaluateResults(studyMinutes: Int, correctCount: Int, streakDays: Int): Pair<Int, Int> {
        val streakBonus = streakDays.coerceIn(0, 5) * 5
        val total = (if (studyMinutes > 0) 20 else 0) + correctCount * 10 + streakBonus
        return total to streakBonus
    }

    private companion object {
        val STOP_WORDS = setOf(
            "about", "above", "after", "again", "against", "because", "before", "being", "below", "between",
            "could", "doing", "during", "every", "further", "having", "their", "there", "these", "those",
            "through", "under", "until", "where", "which", "while", "would", "other", "should", "shall",
            "called", "into", "also", "such", "than", "then", "them", "they", "this", "that", "what", "when", "with"
        )
    }
}
