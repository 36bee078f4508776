/*
 * Shows a quiz as one of three phases, chosen from a view model's observable state: a loading
 * skeleton, the current question, or a final score summary. QuizScreen collects quizData,
 * isFinished and score and switches between phases on them, so only the view model moves the
 * screen from one phase to the next. QuizQuestionScreen reads the current question along with the
 * selection, submission and index flows. It sends taps back as selectOption, submitAnswer,
 * nextQuestion and submitQuestionReport calls. A single bottom button first submits the answer and
 * then advances to the next question. QuizSummaryScreen only displays the score and total it is
 * given, plus an exit action.
 */
package com.renledor.student.ui.study

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renledor.core.ui.components.RenleDorCard
import com.renledor.core.ui.components.SkeletonLoader
import com.renledor.core.ui.util.rememberHapticEngine

/**
 * The null check on quizData comes before the isFinished check, so the summary branch is reached
 * only once data exists. That ordering is what lets the summary branch read quizData with a
 * non-null assertion.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QuizScreen(
    onNavigateBack: () -> Unit,
    viewModel: QuizViewModel = hiltViewModel()
) {
    // Each collected flow triggers a recomposition when it emits, and the if/else below is
    // re-evaluated to pick the phase.
    val quizData by viewModel.quizData.collectAsState()
    val isFinished by viewModel.isFinished.collectAsState()
    val score by viewModel.score.collectAsState()

    // The title falls back to a loading label while quizData is null. The back arrow calls
    // onNavigateBack directly, with no confirmation.
    Scaffold(
        topBar = { TopAppBar(title = { Text(quizData?.chapter ?: "Loading...") }, navigationIcon = { IconButton(onClick = onNavigateBack) { Icon(Icons.Filled.ArrowBack, "Back") } }) }
    ) { padding ->
        if (quizData == null) {
            // Four skeleton bars stand in for the real layout: a header line, the question card
            // and two option rows.
            Box(modifier = Modifier.fillMaxSize().padding(padding)) { 
                // Skeleton placeholder while the quiz loads
                Column(modifier = Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    com.renledor.core.ui.components.SkeletonLoader(modifier = Modifier.fillMaxWidth().height(20.dp).clip(RoundedCornerShape(8.dp)))
                    com.renledor.core.ui.components.SkeletonLoader(modifier = Modifier.fillMaxWidth().height(200.dp).clip(RoundedCornerShape(24.dp)))
                    com.renledor.core.ui.components.SkeletonLoader(modifier = Modifier.fillMaxWidth().height(80.dp).clip(RoundedCornerShape(16.dp)))
                    com.renledor.core.ui.components.SkeletonLoader(modifier = Modifier.fillMaxWidth().height(80.dp).clip(RoundedCornerShape(16.dp)))
                }
            }
        } else if (isFinished) {
            // The total is the question count, so 7 correct answers in a 10-question quiz shows "7
            // / 10".
            QuizSummaryScreen(score = score, total = quizData!!.questions.size, onExit = onNavigateBack)
        } else {
            // The scaffold padding is passed in as the modifier, so question content starts below
            // the top bar.
            QuizQuestionScreen(Modifier.padding(padding), viewModel = viewModel)
        }
    }
}

@Composable
fun QuizQuestionScreen(modifier: Modifier = Modifier, viewModel: QuizViewModel) {
    // The question is re-read on every recomposition, so a change in currentQuestionIndex brings
    // in the next question.
    val question = viewModel.getCurrentQuestion()
    val selectedOption by viewModel.selectedOption.collectAsState()
    // Value unused; collecting still recomposes on change
    viewModel.selectedOptions.collectAsState()
    val isAnswerSubmitted by viewModel.isAnswerSubmitted.collectAsState()
    val currentQuestionIndex by viewModel.currentQuestionIndex.collectAsState()
    val quizData by viewModel.quizData.collectAsState()
    // When quizData is absent the total is 0, which the progress calculation below guards against.
    val totalQuestions = quizData?.questions?.size ?: 0

    // Nothing is drawn when there is no current question, and the haptic engine and dialog flag
    // below are only remembered once one exists.
    if (question == null) return
    
    val haptic = rememberHapticEngine()
    // Because the flag is held with remember, it survives recompositions but resets whenever this
    // composable leaves the composition.
    var showReportDialog by remember { mutableStateOf(false) }
    
    // onDismiss clears the flag, but onSubmit only forwards the report to the view model and does
    // not close the sheet itself. Subject and chapter become empty strings when quizData is null.
    if (showReportDialog) {
        QuestionReportBottomSheet(
            question = question.questionText,
            subject = viewModel.quizData.collectAsState().value?.subject ?: "",
            chapter = viewModel.quizData.collectAsState().value?.chapter ?: "",
            currentAnswer = selectedOption,
            correctAnswer = question.correctAnswer,
            onDismiss = { showReportDialog = false },
            onSubmit = { reason, comments ->
                viewModel.submitQuestionReport(
                    questionText = question.questionText,
                    selectedOption = selectedOption,
                    correctAnswer = question.correctAnswer,
                    reason = reason,
                    comments = comments
                )
            }
        )
    }

    Column(modifier = modifier.fillMaxSize().padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 116.dp)) {
        // The current question counts as reached, so index 2 of 5 gives (2+1)/5 = 0.6, and a total
        // of 0 gives 0f instead of dividing by zero.
        LinearProgressIndicator(progress = { if (totalQuestions > 0) (currentQuestionIndex + 1).toFloat() / totalQuestions else 0f }, modifier = Modifier.fillMaxWidth())
        Spacer(modifier = Modifier.height(8.dp))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            // The label is one-based, so index 0 reads "Question 1 of N".
            Text("Question ${currentQuestionIndex + 1} of $totalQuestions", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
            
            // clip comes before clickable, so the ripple follows the rounded shape. padding comes
            // after clickable, so the whole padded chip is the touch target.
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(8.dp))
                    .clickable { showReportDialog = true }
                    .padding(horizontal = 8.dp, vertical = 4.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Icon(
                    imageVector = Icons.Outlined.Info,
                    contentDescription = "Report Question",
                    modifier = Modifier.size(16.dp),
                    tint = Color(0xFFFFB703)
                )
                Text(
                    text = "Report Issue",
                    color = Color(0xFFFFB703),
                    fontWeight = FontWeight.SemiBold,
                    style = MaterialTheme.typography.labelSmall
                )
            }
        }
        
        Spacer(modifier = Modifier.height(20.dp))
        RenleDorCard(
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(question.questionText, modifier = Modifier.padding(24.dp), fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleLarge)
        }
        Spacer(modifier = Modifier.height(32.dp))

        // The type is matched as an exact string. For any other type no input is shown, and Submit
        // stays disabled unless selectedOption is already set.
        if (question.type == "MCQ") {
            LazyColumn(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // Null options become an empty list, which renders no rows.
                items(question.options ?: emptyList()) { option ->
                    val isSelected = selectedOption == option
                    val isCorrect = option == question.correctAnswer
                    // After submission the correct option gets its own tint whether or not it was
                    // chosen, and a chosen wrong option gets a second tint. All other options stay
                    // surfaceVariant. Before submission only the selected option changes, to
                    // primaryContainer.
                    val backgroundColor = if (isAnswerSubmitted) {
                        if (isCorrect) Color(0xFFE8F5E9) else if (isSelected && !isCorrect) Color(0xFFFFEBEE) else MaterialTheme.colorScheme.surfaceVariant
                    } else {
                        if (isSelected) MaterialTheme.colorScheme.primaryContainer else MaterialTheme.colorScheme.surfaceVariant
                    }
                    // The border is always 2dp wide and is transparent when not highlighted, so
                    // rows do not shift size when a highlight appears.
                    val borderColor = if (isAnswerSubmitted) {
                        if (isCorrect) Color(0xFF4CAF50) else if (isSelected && !isCorrect) Color(0xFFF44336) else Color.Transparent
                    } else {
                        if (isSelected) MaterialTheme.colorScheme.primary else Color.Transparent
                    }
                    // Each row animates its own colors over 300 ms whenever selection or
                    // submission changes its target color.
                    val animatedBackgroundColor by animateColorAsState(backgroundColor, tween(300), label = "backgroundColor")
                    val animatedBorderColor by animateColorAsState(borderColor, tween(300), label = "borderColor")
                    
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(12.dp))
                            .background(animatedBackgroundColor)
                            .border(2.dp, animatedBorderColor, RoundedCornerShape(12.dp))
                            .clickable(enabled = !isAnswerSubmitted) { 
                                haptic.performClick()
                                viewModel.selectOption(option) 
                            }
                            .padding(20.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // weight(1f) lets the text take the remaining width, which pushes the
                        // result icon to the row's end.
                        Text(
                            option,
                            modifier = Modifier.weight(1f),
                            color = if (isAnswerSubmitted && isSelected && !isCorrect) Color(0xFFD32F2F) else MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.bodyLarge
                        )
                        // Every correct option gets a check, but a cross appears only on the
                        // option the user actually chose.
                        if (isAnswerSubmitted) {
                            if (isCorrect) Icon(Icons.Filled.Check, "Correct", tint = Color(0xFF4CAF50))
                            else if (isSelected) Icon(Icons.Filled.Close, "Incorrect", tint = Color(0xFFF44336))
                        }
                    }
                }
            }
        } else if (question.type == "INTEGER") {
            Text("Integer Question mode is enabled.")
            // The typed value is the selection that submitAnswer compares with the answer.
            OutlinedTextField(value = selectedOption ?: "", onValueChange = { viewModel.selectOption(it) }, enabled = !isAnswerSubmitted, label = { Text("Your answer") }, singleLine = true, modifier = Modifier.fillMaxWidth())
        }

        if (isAnswerSubmitted) {
            // When the explanation is null or blank, a generic message naming the correct answer
            // is built instead, e.g. "The correct answer is '4'. …".
            val explanationText = if (question.explanation.isNullOrBlank()) {
                "The correct answer is '${question.correctAnswer}'. Review this concept in your syllabus to master this topic."
            } else {
                question.explanation
            }
            Spacer(modifier = Modifier.height(16.dp))
            // The solution card appears only after submission, between the options and the bottom
            // button.
            RenleDorCard(modifier = Modifier.fillMaxWidth()) {
                Column(modifier = Modifier.padding(16.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Icon(imageVector = Icons.Filled.Check, contentDescription = "Step-by-Step Solution", modifier = Modifier.size(20.dp), tint = Color(0xFF00C853))
                        Spacer(modifier = Modifier.width(8.dp))
                        Text("Step-by-Step Solution", color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                    }
                    Spacer(modifier = Modifier.height(8.dp))
                    Text(explanationText, color = MaterialTheme.colorScheme.onSurface, lineHeight = TextUnit.Unspecified, style = MaterialTheme.typography.bodyMedium)
                }
            }
        }

        // This weighted spacer takes all free height, which keeps the button at the bottom because
        // the Column fills the screen.
        Spacer(Modifier.weight(1f))
        // The one button has two roles: before submission it submits, and afterwards it advances
        // to the next question.
        Button(onClick = { 
                if (isAnswerSubmitted) {
                    haptic.performClick()
                    viewModel.nextQuestion()
                } else {
                    // The haptic outcome is decided here, before submitAnswer runs, by exact
                    // string match. For example, typing "042" against an answer of "42" plays the
                    // error haptic.
                    if (selectedOption == question.correctAnswer) {
                        haptic.performSuccess()
                    } else {
                        haptic.performError()
                    }
                    viewModel.submitAnswer()
                }
            }, 
            modifier = Modifier.fillMaxWidth().height(56.dp), 
            enabled = selectedOption != null || isAnswerSubmitted
        ) {
             // The label follows the button's current role.
             Text(if (isAnswerSubmitted) "Next" else "Submit Answer")
        }
    }
}

/**
 * The summary is stateless: it formats score over total as given, with no percentage, and a total
 * of 0 is shown as is.
 */
@Composable
fun QuizSummaryScreen(score: Int, total: Int, onExit: () -> Unit) {
    // Content is centered both ways inside a padded full-screen column.
    Column(modifier = Modifier.fillMaxSize().padding(32.dp), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Center) {
        Text("Quiz Complete!", color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineLarge)
        Spacer(modifier = Modifier.height(24.dp))
        Text("Your Score", color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.titleMedium)
        Text("$score / $total", color = MaterialTheme.colorScheme.secondary, fontWeight = FontWeight.Black, style = MaterialTheme.typography.displayLarge)
        Spacer(modifier = Modifier.height(48.dp))
        // Exit reuses the same callback as the top bar's back arrow.
        Button(onClick = onExit, modifier = Modifier.fillMaxWidth().height(56.dp)) { Text("Back to Dashboard") }
    }
}
