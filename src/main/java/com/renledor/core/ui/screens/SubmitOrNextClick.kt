/*
 * Single click handler that either submits the current question or moves to the next one,
 * depending on isSubmitted. On submit, it scores by response time, checks the answer by question
 * type and appends a QuizResultItem to results. Descriptive answers are graded asynchronously
 * through grader on scope, with isGradingState held true meanwhile. On advance, it clears
 * per-question answer state and restarts the timer and start time, or raises quizFinished after
 * the last question.
 */
package com.renledor.core.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import com.renledor.core.common.domain.models.EvaluationResult
import com.renledor.core.common.domain.models.Question
import com.renledor.core.common.domain.models.QuizResultItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SubmitOrNextClick(
    private val haptic: HapticFeedback,
    private val question: Question,
    private val scope: CoroutineScope,
    private val selectedSet: Set<String>,
    private val results: SnapshotStateList<QuizResultItem>,
    private val questions: List<Question>,
    private val initialValue: Int?,
    private val isSubmitted: MutableState<Boolean>,
    private val startTime: MutableState<Long>,
    private val isGradingState: MutableState<Boolean>,
    private val grader: suspend (String, String, List<String>) -> EvaluationResult,
    private val shortAnswer: MutableState<String>,
    private val explanation: MutableState<String?>,
    private val hintShown: MutableState<Boolean>,
    private val score: MutableState<Int>,
    private val selectedOption: MutableState<String?>,
    private val integerAnswer: MutableState<String>,
    private val msqAnswer: MutableState<String>,
    private val questionIndex: MutableState<Int>,
    private val timerState: MutableState<Int?>,
    private val quizFinished: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() {
        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        val done = readFlag(isSubmitted)

        if (done.not()) {
            val time =
                (System.currentTimeMillis() - startTime.value) / 1000
            // Points come from whole seconds since startTime. For example, 14999 ms gives 14 and
            // earns 10 points, while 20 s earns 8. The points are computed before any grading
            // starts, so grading time does not count.
            val pointCorrect = when {
                time < 15 -> 10
                time < 30 -> 8
                time < 60 -> 5
                else -> 2
            }

            // Descriptive questions set isGradingState so the button shows a spinner. Scoring,
            // result recording and isSubmitted are only applied once the coroutine gets the
            // evaluation back.
            if (question is Question.Descriptive) {
                isGradingState.value = true
                scope.launch {
                    val evaluation = grader(

                        question.question,
                        shortAnswer.value,
                        question.keywords
                    )
                    // The grader's feedback becomes the shown explanation, and hintShown mirrors
                    // correctness.
                    explanation.value = evaluation.improvementFeedback
                    hintShown.value = evaluation.isCorrect
                    isGradingState.value = false

                    isSubmitted.value = true
                    if (evaluation.isCorrect) score.value += pointCorrect
                    // The descriptive answer is stored together with the full evaluation, unlike
                    // the other question types.
                    results.add(
                        QuizResultItem(
                            question,
                            shortAnswer.value,
                            evaluation.isCorrect,
                            evaluation
                        )
                    )
                }
            } else {
                // MCQ compares the selected option string exactly. Integer answers compare trimmed
                // strings, so " 42" matches "42" but "042" does not. MSQ compares sets, so order
                // and duplicates are ignored. Any other type counts as wrong.
                val isCorrect = when (question) {
                    is Question.MCQ -> selectedOption.value == question.correctAnswer
                    is Question.IntegerType -> integerAnswer.value.trim() == question.correctAnswer.trim()
                    is Question.MSQ -> selectedSet == question.correctAnswers.toSet()
                    else -> false
                }
                if (isCorrect) score.value += pointCorrect
                // A null or empty answer is recorded as "Unanswered". For MSQ the recorded text
                // comes from msqAnswer, while correctness comes from selectedSet.
                val userAnswer = when (question) {
                    is Question.MCQ -> selectedOption.value ?: "Unanswered"
                    is Question.IntegerType -> integerAnswer.value.ifEmpty { "Unanswered" }
                    is Question.MSQ -> msqAnswer.value.ifEmpty { "Unanswered" }
                    else -> "Unanswered"
                }
                results.add(QuizResultItem(question, userAnswer, isCorrect))
                // isSubmitted is set after the result is added, so the next click takes the
                // advance branch.
                isSubmitted.value = true
            }
        } else {
            // This uses the same last-question test as ButtonLabel, so the label and the action
            // agree.
            if (questionIndex.value < questions.size - 1) {
                questionIndex.value++
                selectedOption.value = null
                msqAnswer.value = ""
                integerAnswer.value = ""
                shortAnswer.value = ""
                isSubmitted.value = false
                explanation.value = ""
                hintShown.value = false
                // The timer goes back to initialValue, which may be null. The start time is reset
                // so the next question's points count from now.
                timerState.value = initialValue
                startTime.value = System.currentTimeMillis()
            } else {
                // On the last question, the index and answers are kept, and only the finished flag
                // is raised.
                quizFinished.value = true
            }
        }
    }
}
