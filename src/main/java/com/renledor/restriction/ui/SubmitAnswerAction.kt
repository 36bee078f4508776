/*
 * Drives the one submit button through its cycle: a first press grades the question passed in at
 * construction and reveals the answer, and a later press either clears every answer field and
 * moves to the next index or, on the last question, opens the results screen. Which branch runs
 * depends only on the revealed flag and the current index held in shared state. Each grading adds
 * one entry to the results list and, when correct, one point to the score.
 */
package com.renledor.restriction.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.renledor.core.common.domain.models.EvaluationResult
import com.renledor.core.common.domain.models.Question
import com.renledor.core.common.domain.models.QuizResultItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SubmitAnswerAction(
    private val currentQuestion: Question,
    private val coroutineScope: CoroutineScope,
    private val results: SnapshotStateList<QuizResultItem>,
    private val questions: List<Question>,
    private val isAnswerRevealedState: MutableState<Boolean>,
    private val isGradingState: MutableState<Boolean>,
    private val evaluateDescriptive: suspend (String, String, List<String>) -> EvaluationResult,
    private val descriptiveInputState: MutableState<String>,
    private val aiIsCorrectState: MutableState<Boolean>,
    private val scoreState: MutableState<Int>,
    private val aiFeedbackState: MutableState<String>,
    private val selectedOptionState: MutableState<String?>,
    private val integerInputState: MutableState<String>,
    private val selectedOptionsState: MutableState<Set<String>>,
    private val currentIndexState: MutableState<Int>,
    private val showResultsScreenState: MutableState<Boolean>
) : Function0<Unit> {
    override fun invoke() {
          val isAnswerRevealed = isAnswerRevealedState.value
          val currentIndex = currentIndexState.value
          if (!isAnswerRevealed) {
             val q = currentQuestion as? Question.Descriptive
             if (q != null) {
                   // Descriptive answers are graded asynchronously by the evaluator
                   isGradingState.value = true
                   coroutineScope.launch {
                      val evaluation = evaluateDescriptive(q.question, descriptiveInputState.value, q.keywords)
                      val isCorrect = evaluation.isCorrect
                      aiIsCorrectState.value = isCorrect
                      // Feedback is stored in both branches; only a correct verdict adds to the
                      // score.
                      if (isCorrect) {
                            scoreState.value = scoreState.value + 1
                            aiFeedbackState.value = evaluation.improvementFeedback
                      } else {
                            aiFeedbackState.value = evaluation.improvementFeedback
                      }
                      // The stored result copies the evaluator's marks and feedback but takes
                      // correctness from the verdict read above.
                      results.add(QuizResultItem(currentQuestion, descriptiveInputState.value, isCorrect, EvaluationResult(isCorrect = isCorrect, marksAwarded = evaluation.marksAwarded, totalMarks = evaluation.totalMarks, improvementFeedback = evaluation.improvementFeedback)))
                      // Grading is cleared and the answer revealed only after the result is added,
                      // so the button spinner stays until then.
                      isGradingState.value = false
                      isAnswerRevealedState.value = true
                   }
                    // Returns at once, so the synchronous grading below never runs for descriptive
                    // questions; the reveal happens when the coroutine finishes.
                    return
             }
             val isCorrect: Boolean
             var userAnswer: String
             if (currentQuestion is Question.MCQ) {
                   // Compares trimmed texts ignoring case; with no option selected the left side
                   // is null, the check is false and the stored answer is an empty string.
                   isCorrect = selectedOptionState.value?.trim().equals(currentQuestion.correctAnswer.trim(), ignoreCase = true)
                   userAnswer = selectedOptionState.value ?: ""
             } else if (currentQuestion is Question.IntegerType) {
                   // Exact comparison of trimmed text, so " 42 " matches 42 but "042" does not.
                   isCorrect = integerInputState.value.trim() == currentQuestion.correctAnswer.trim()
                   userAnswer = integerInputState.value
             } else if (currentQuestion is Question.MSQ) {
                   // Equal size plus containsAll demands an exact match: {A, C} against A and C
                   // passes, while {A, B, C} fails on size.
                   isCorrect = selectedOptionsState.value.size == currentQuestion.correctAnswers.size && selectedOptionsState.value.containsAll(currentQuestion.correctAnswers)
                   userAnswer = selectedOptionsState.value.joinToString(", ")
             } else {
                   // Any other question type is recorded as wrong with an empty answer.
                   isCorrect = false
                   userAnswer = ""
             }
             if (isCorrect) scoreState.value = scoreState.value + 1
             results.add(QuizResultItem(currentQuestion, userAnswer, isCorrect))
             isAnswerRevealedState.value = true
          } else if (currentIndex < questions.size - 1) {
             currentIndexState.value = currentIndex + 1
             selectedOptionState.value = null
             selectedOptionsState.value = emptySet()
             integerInputState.value = ""
             descriptiveInputState.value = ""
             aiFeedbackState.value = ""
             aiIsCorrectState.value = false
             isAnswerRevealedState.value = false
          } else {
             // On the last question, this press only switches to the results screen; index and
             // results stay as they are.
             showResultsScreenState.value = true
          }
    }
}
