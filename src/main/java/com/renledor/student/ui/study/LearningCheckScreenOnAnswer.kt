/*
 * Builds the click handler for an answer, which acts in two taps on caller-owned state: the first
 * locks in and scores the selection, the next advances or ends the check.
 */
package com.renledor.student.ui.study

import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

import com.renledor.core.common.domain.models.Question

internal fun LearningCheckScreenOnAnswer(
    hapticFeedback: HapticFeedback,
    mcq: Question.MCQ?,
    answered: MutableState<Boolean>,
    selectedAnswer: MutableState<String?>,
    score: MutableState<Int>,
    questionIndex: MutableState<Int>,
    questions: MutableState<List<Question>>,
    finished: MutableState<Boolean>,
): () -> Unit = {
    hapticFeedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
    if (!answered.value) {
        answered.value = true
        if (selectedAnswer.value == mcq?.correctAnswer) score.value++
    } else {
        // With 5 questions, index 3 moves to 4 and clears the selection; at index 4, 5 is not
        // below 5, so finished is set instead.
        if (questionIndex.value + 1 < questions.value.size) {
            questionIndex.value++
            selectedAnswer.value = null
            answered.value = false
        } else finished.value = true
    }
}
