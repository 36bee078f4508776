/*
 * Runs a short quiz on a study material and shows the score at the end. When the material arrives,
 * a launched effect fetches the questions from the question generation service and clears the
 * loading flag. The remembered state moves in a fixed order: a question is shown, an answer is
 * selected and submitted, then the screen advances or completes. Completion sends the correct
 * count to the service's result evaluation and records the session in settings. A report sheet can
 * be opened on any question and writes a report row to the local database.
 */
package com.renledor.student.ui.study

import android.widget.Toast
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.renledor.core.common.domain.models.Question
import com.renledor.core.ui.components.PremiumBackground
import com.renledor.database.entity.RenleDorDatabase
import com.renledor.database.entity.QuestionReportEntity
import com.renledor.database.manager.SettingsManager
import com.renledor.student.domain.model.LearningMaterial
import com.renledor.student.service.QuestionGenerationService

import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LearningCheckScreen(
    material: LearningMaterial,
    materialIndex: Int,
    questionGenService: QuestionGenerationService,
    settingsManager: SettingsManager,
    onBack: () -> Unit = {},
    onRetry: () -> Unit = {}
) {
    // Stays true until generation returns, so the spinner hides every other branch of the body.
    var isLoading by remember { mutableStateOf(true) }
    var questions by remember { mutableStateOf<List<Question>>(emptyList()) }
    // Index into questions; the button only advances it while index + 1 < size, so it never passes
    // the last element.
    var currentQuestionIndex by remember { mutableStateOf(0) }

    // Null until an option is picked; compared by string equality against the MCQ's correct
    // answer.
    var selectedAnswer by remember { mutableStateOf<String?>(null) }
    // Once true, the radio buttons ignore clicks and the main button's next click advances instead
    // of scoring.
    var isSubmitted by remember { mutableStateOf(false) }
    // Incremented at most once per question, because the scoring path runs only while isSubmitted
    // is false.
    var correctAnswersCount by remember { mutableStateOf(0) }
    var isCompleted by remember { mutableStateOf(false) }

    // Security sensitivity flags from settings
    val sensitivityFlags by settingsManager.sensitivityFlags.collectAsState(initial = 8)

    // Needed outside composition: the report coroutine uses it to open the database and show the
    // toast.
    val context = LocalContext.current
    var showReportBottomSheet by remember { mutableStateOf(false) }

    // Tied to this composition, so coroutines launched from it are cancelled when the screen
    // leaves composition.
    val scope = rememberCoroutineScope()
    val haptic = LocalHapticFeedback.current

    // Keyed on material, so the questions are generated again only when a different material is
    // passed in.
    LaunchedEffect(material) {
        isLoading = true
        questions = questionGenService.generateQuestions(material)
        isLoading = false
    }

    // getOrNull gives null while the list is empty; if generation returns no questions, the body
    // shows nothing under the top bar.
    val currentQuestionData = questions.getOrNull(currentQuestionIndex)

    // Null for any non-MCQ question, so a submit on such a question never adds to the score.
    val correctAnswer = questions.getOrNull(currentQuestionIndex)?.let {
        if (it is Question.MCQ) {
            it.correctAnswer
        } else null
    }

    // =======================================
    // QUESTION REPORT BOTTOM SHEET
    // =======================================
    if (showReportBottomSheet && currentQuestionData != null) {
        // Receives an empty string for the correct answer when the question is not an MCQ.
        QuestionReportBottomSheet(
            question = currentQuestionData.question,
            subject = material.sourceType.name,
            chapter = material.title,
            currentAnswer = selectedAnswer,
            correctAnswer = correctAnswer ?: "",
            onDismiss = { showReportBottomSheet = false },
            onSubmit = { reason, comments ->
                scope.launch {
                    try {
                        // The database is looked up again on every submit rather than kept in the
                        // composable.
                        val dao = RenleDorDatabase.getDatabase(context).focusShieldDao()
                        // The id joins the question text's hash code and the material title, e.g.
                        // hash 12345 and title "Cells" give "12345_Cells". Identical question
                        // texts in one material therefore share an id.
                        val report = QuestionReportEntity(
                            questionId = "${currentQuestionData.question.hashCode()}_${material.title}",
                            questionText = currentQuestionData.question,
                            selectedOption = selectedAnswer,
                            correctAnswer = if (currentQuestionData is Question.MCQ) currentQuestionData.correctAnswer else null,
                            reportReason = reason,
                            additionalComments = comments,
                            subject = material.sourceType.name,
                            chapter = material.title,
                            timestamp = System.currentTimeMillis()
                        )
                        // Nothing on the success path closes the sheet; only onDismiss sets the
                        // flag back to false.
                        dao.insertQuestionReport(report)
                    } catch (e: Exception) {
                        // A failed insert is logged and the user is told; the sheet stays open either way.
                        e.printStackTrace()
                        Toast.makeText(context, "Could not submit the report", Toast.LENGTH_SHORT).show()
                    }
                }
            }
        )
    }

    // The Scaffold sits inside this background and uses a transparent app bar, so the background
    // shows through behind the bar.
    PremiumBackground {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = {
                        Text(
                            text = if (isCompleted) "Study Complete 🎉" else "Concept Understanding Verification",
                            color = MaterialTheme.colorScheme.onBackground,
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleLarge
                        )
                    },
                    navigationIcon = {
                        IconButton(onClick = onBack) {
                            Icon(Icons.Filled.ArrowBack, contentDescription = "Back")
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(
                        containerColor = Color.Transparent
                    )
                )
            }
        ) { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .padding(16.dp)
            ) {
                // The branches are exclusive and checked in order: loading first, then the
                // completed summary, then the current question.
                if (isLoading) {
                    CircularProgressIndicator()
                } else if (isCompleted) {
                    // A finished check pays its credits and records the study minutes and the
                    // learned document once.
                    LaunchedEffect(Unit) {
                        // Only the first element of the pair returned by evaluateResults is used,
                        // as the credit amount.
                        val credits = questionGenService.evaluateResults(material.estimatedStudyMinutes, correctAnswersCount, 0).first
                        // The count and the question list are passed in new state holders, so they
                        // carry the values from the moment this runs.
                        recordStudySession(settingsManager, credits, material.estimatedStudyMinutes, material, mutableStateOf(correctAnswersCount), mutableStateOf(questions))
                    }
                    // The denominator is the full list size, e.g. 2 correct out of 5 shows "Score:
                    // 2 / 5".
                    Text(text = "Score: $correctAnswersCount / ${questions.size}")
                    // Retry only calls the caller's callback; no local state is reset here.
                    Button(onClick = onRetry) {
                        Text(text = "Retry")
                    }
                } else if (currentQuestionData != null) {
                    Text(
                        text = currentQuestionData.question,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // Only MCQ questions get options; other types show just the text and the
                    // buttons.
                    if (currentQuestionData is Question.MCQ) {
                        currentQuestionData.options.forEach { option ->
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // Selection is a plain string match, so two options with the same
                                // text would both appear selected.
                                RadioButton(
                                    selected = selectedAnswer == option,
                                    onClick = { if (!isSubmitted) selectedAnswer = option }
                                )
                                Text(text = option)
                            }
                        }
                    }
                    // Opens the sheet at the top of this composable, which reads the current
                    // question and selection when it is shown.
                    TextButton(onClick = { showReportBottomSheet = true }) {
                        Text(text = "Report Question")
                    }
                    // One button steps through three phases: submit scores the selection, then it
                    // either advances or marks completion. Its enabled rule needs a selection
                    // for an MCQ; other types need none. After submit the selection is still set, so
                    // the button stays enabled for the advance step.
                    Button(
                        onClick = {
                            if (!isSubmitted) {
                                // Feedback fires only on the scoring click, not on the advance or
                                // complete clicks.
                                haptic.performHapticFeedback(HapticFeedbackType.LongPress)
                                // Example: options "A","B" with correct "B"; submitting "B" adds
                                // one, submitting "A" leaves the count unchanged.
                                if (selectedAnswer != null && selectedAnswer == correctAnswer) correctAnswersCount++
                                isSubmitted = true
                            } else if (currentQuestionIndex + 1 < questions.size) {
                                // Moving forward clears the selection, which disables the button
                                // again for the next MCQ until an option is picked.
                                currentQuestionIndex++
                                selectedAnswer = null
                                isSubmitted = false
                            } else {
                                // Reached on the last question, e.g. size 3 at index 2: 2 + 1 < 3
                                // is false, so the check completes.
                                isCompleted = true
                            }
                        },
                        enabled = selectedAnswer != null || currentQuestionData !is Question.MCQ,
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // The label follows the same three-way test as onClick, so it always names
                        // the action the next click will take.
                        Text(
                            text = if (!isSubmitted) {
                                "Submit Answer"
                            } else if (currentQuestionIndex + 1 < questions.size) {
                                "Next Question →"
                            } else {
                                "Complete Learning Check ✓"
                            },
                            fontSize = 16.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }
                }
            }
        }
    }
}
