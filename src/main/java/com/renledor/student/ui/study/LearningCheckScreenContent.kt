/*
 * Renders the body of a learning-check screen as one of three views, picked from shared state
 * holders: a loading view while questions are generated, a results card once the check is
 * finished, or the current question with its options, explanation and action button. The holders
 * are created and owned by the caller, and this class reads them again on each composition, so
 * changes made through them by the click handlers it builds show up as recomposition. On the
 * finished path it asks the generation service to evaluate the run, shows the result and records
 * the session once through a launched effect. The button handler receives the question, answer,
 * index and finished holders, and the next pass through the branches here depends on what it
 * writes to them.
 */
package com.renledor.student.ui.study

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Info
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.renledor.core.common.domain.models.Question
import com.renledor.database.manager.SettingsManager
import com.renledor.student.domain.model.LearningMaterial
import com.renledor.student.service.QuestionGenerationService

/**
 * Implements a composable function type, so an instance can be passed wherever a content lambda
 * taking PaddingValues is expected. questionIndex and currentQuestion are plain values fixed at
 * construction, while every other input is a state holder whose current value is read during
 * composition.
 */
internal class LearningCheckScreenContent(
    private val generationService: QuestionGenerationService,
    private val questionIndex: Int,
    private val currentQuestion: Question?,
    private val generatingState: MutableState<Boolean>,
    private val isFinishedState: MutableState<Boolean>,
    private val currentIndexState: MutableState<Int>,
    private val questionsState: MutableState<List<Question>>,
    private val levelState: State<Int>,
    private val settingsManager: SettingsManager,
    private val learningMaterial: LearningMaterial,
    private val onComplete: () -> Unit,
    private val questionNumberState: MutableState<Int>,
    private val reportFlagState: MutableState<Boolean>,
    private val selectedAnswerState: MutableState<String?>,
    private val answeredState: MutableState<Boolean>,
    private val hapticFeedback: HapticFeedback,
) : @Composable (PaddingValues) -> Unit {
    // Scaffold body: loading view, results card or the current question.
    @Composable
    override fun invoke(paddingValues: PaddingValues) {
        val modifier = Modifier
        // Scaffold padding is applied before verticalScroll, so the insets stay fixed, while the
        // padding added to contentModifier comes after the scroll and moves with the content.
        val scrollModifier = modifier.fillMaxSize().padding(paddingValues).verticalScroll(rememberScrollState())
        // These floats become dp only where they are used, and each has more than one use:
        // horizontalPadding is also the question card's corner radius (20 dp), verticalPadding the
        // spacing in the difficulty row (8 dp), and sectionSpacing the column spacing as well as
        // the option and button corner radius (16 dp).
        val horizontalPadding = 20f
        val verticalPadding = 8f
        val contentModifier = scrollModifier.padding(horizontal = horizontalPadding.dp, vertical = verticalPadding.dp)
        val sectionSpacing = 16f
        val columnArrangement = Arrangement.spacedBy(sectionSpacing.dp)
        Column(contentModifier, verticalArrangement = columnArrangement, horizontalAlignment = Alignment.Start) {
            // Generation is checked first, so while it is true neither the results nor the
            // question view is shown, whatever isFinishedState holds.
            if (generatingState.value) {
                Box(modifier.fillMaxWidth().height(300.dp), contentAlignment = Alignment.Center) {
                    Column(verticalArrangement = Arrangement.spacedBy(sectionSpacing.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        CircularProgressIndicator(color = Color(0xFF00E5FF), strokeWidth = 3.dp)
                        Text(
                            "Generating Adaptive Assessment...",
                            color = Color(0xFF00E5FF),
                            fontWeight = FontWeight.Bold,
                            style = MaterialTheme.typography.titleSmall
                        )
                        // The question count in this text is fixed wording and is not read from
                        // questionsState.
                        Text(
                            "Creating 5 adaptive questions from your study material",
                            color = Color(0xFF94A3B8),
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
            } else {
                val isFinished: Boolean = isFinishedState.value
                if (isFinished) {
                    val intValue: Int = currentIndexState.value
                    questionsState.value.size
                    val level: Int = levelState.value
                    // This call runs on every composition of the finished view, passing the fixed
                    // questionIndex, the current index and the current level.
                    val pair = generationService.evaluateResults(questionIndex, intValue, level)
                    // Each pair element is cast to Number and then truncated with toInt, so any
                    // numeric type is accepted, and a non-numeric element throws
                    // ClassCastException.
                    val firstResult: Int = (pair.first as Number).toInt()
                    val secondResult: Int = (pair.second as Number).toInt()
                    // With Unit as the key, the effect starts once when this branch enters
                    // composition and is not restarted by recomposition. A later change in
                    // firstResult therefore does not re-record the session, but leaving the
                    // finished branch and entering it again starts the effect anew.
                    LaunchedEffect(Unit) {
                        recordStudySession(settingsManager, firstResult, questionIndex, learningMaterial, currentIndexState, questionsState)
                    }
                    Surface(
                        modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(24.dp),
                        color = Color(0xFF0F172A).copy(alpha = 0.85f),
                        border = BorderStroke(1.dp, Color(0xFF10B981).copy(alpha = 0.5f))
                    ) {
                        StudyCompleteContent(firstResult, onComplete, secondResult, questionIndex, currentIndexState, questionsState, levelState)
                    }
                } else {
                    // If no question is present and the check is neither generating nor finished,
                    // the column stays empty.
                    val question = currentQuestion
                    if (question != null) {
                        // For a question that is not an MCQ, mcq is null, so no option rows are
                        // drawn and the submit button is enabled only if selectedAnswerState
                        // already holds a value.
                        val mcq = if (question is Question.MCQ) question else null
                        Row(modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                            // The stored number is zero-based, so a value of 0 with five questions
                            // reads "Question 1 of 5".
                            val questionLabel = "Question " + (questionNumberState.value + 1) + " of " + questionsState.value.size
                            val weight = FontWeight.Bold
                            Text(questionLabel, color = Color(0xFF00E5FF), fontWeight = weight, style = MaterialTheme.typography.labelMedium)
                            Row(horizontalArrangement = Arrangement.spacedBy(verticalPadding.dp), verticalAlignment = Alignment.CenterVertically) {
                                val difficulty = question.difficulty
                                // A null difficulty shows "STANDARD". Only the exact string "HARD"
                                // is coloured red, and null or any other value is green.
                                val difficultyLabel = difficulty ?: "STANDARD"
                                Text(
                                    difficultyLabel,
                                    color = if (question.difficulty == "HARD") Color(0xFFFF5252) else Color(0xFF10B981),
                                    fontWeight = FontWeight.SemiBold,
                                    style = MaterialTheme.typography.labelSmall
                                )
                                val smallRadius = 6f
                                // The handler is built once and reused by every later composition. It keeps
                                // the reportFlagState instance it captured then, and a different holder
                                // passed to this class afterwards is not seen by the tap.
                                val onReport = remember { markSubmitted(reportFlagState) }
                                val tinySpacing = 3f
                                Row(
                                    modifier.clip(RoundedCornerShape(smallRadius.dp)).clickable(onClick = onReport)
                                        .background(Color(0xFFFFB703).copy(alpha = 0.12f), RectangleShape)
                                        .padding(horizontal = smallRadius.dp, vertical = 2.dp),
                                    horizontalArrangement = Arrangement.spacedBy(tinySpacing.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Icon(Icons.Outlined.Info, "Report", modifier.size(13.dp), tint = Color(0xFFFFB703))
                                    Text("Report", color = Color(0xFFFFB703), fontSize = 10.sp, fontWeight = weight, style = MaterialTheme.typography.labelSmall)
                                }
                            }
                        }
                        // remember without keys keeps the first result of progressFraction for the
                        // lifetime of this call site, which is why the holders themselves are
                        // passed in rather than their values at that moment.
                        val progress = remember { progressFraction(questionNumberState, questionsState) }
                        LinearProgressIndicator(
                            progress = progress,
                            modifier = modifier.fillMaxWidth().height(6.dp).clip(RoundedCornerShape(3.dp)),
                            color = Color(0xFF00E5FF),
                            trackColor = Color(0xFF334155)
                        )
                        val borderWidth = 1f
                        Surface(
                            modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(horizontalPadding.dp),
                            color = Color(0xFF1E293B).copy(alpha = 0.8f),
                            border = BorderStroke(borderWidth.dp, Color(0xFF334155))
                        ) {
                            QuestionText(question)
                        }
                        Column(verticalArrangement = Arrangement.spacedBy(10.dp), horizontalAlignment = Alignment.Start) {
                            // options is non-null only when mcq is non-null, so the non-null
                            // assertion on mcq inside the loop always finds a value.
                            val options = if (mcq != null) mcq.options else null
                            if (options != null) {
                                for (option in options) {
                                    // Selection and correctness are both checked by string
                                    // equality, so two options with the same text would highlight
                                    // together.
                                    val isSelected = selectedAnswerState.value == option
                                    val isCorrect = option == mcq!!.correctAnswer
                                    val answered = answeredState.value
                                    // Answered options show correct/wrong, otherwise the selection highlight.
                                    val containerColor = if (answered && isCorrect) {
                                        Color(0xFF10B981).copy(alpha = 0.25f)
                                    } else if (answered && isSelected && !isCorrect) {
                                        Color(0xFFFF5252).copy(alpha = 0.25f)
                                    } else if (isSelected) {
                                        Color(0xFF0284C7).copy(alpha = 0.25f)
                                    } else {
                                        Color(0xFF0F172A).copy(alpha = 0.6f)
                                    }
                                    // The border uses the same branch order as the fill. For
                                    // example, after answering with "B" when the correct answer is
                                    // "A", option A is green, B is red, and the rest keep the
                                    // slate default.
                                    val borderColor = if (answered && isCorrect) {
                                        Color(0xFF10B981)
                                    } else if (answered && isSelected && !isCorrect) {
                                        Color(0xFFFF5252)
                                    } else if (isSelected) {
                                        Color(0xFF00E5FF)
                                    } else {
                                        Color(0xFF334155)
                                    }
                                    // Once the question is answered the click is disabled, which
                                    // freezes the selection. selectOption is called for each
                                    // option on every composition to build that option's handler.
                                    Surface(
                                        modifier.fillMaxWidth().clickable(enabled = !answeredState.value, onClick = selectOption(hapticFeedback, option, selectedAnswerState)),
                                        shape = RoundedCornerShape(sectionSpacing.dp),
                                        color = containerColor,
                                        border = BorderStroke(1.2.dp, borderColor)
                                    ) {
                                        LearningCheckScreenOptionRow(isSelected, option)
                                    }
                                }
                            }
                        }
                        if (answeredState.value) {
                            Surface(
                                modifier.fillMaxWidth(),
                                shape = RoundedCornerShape(14.dp),
                                color = Color(0xFF0F172A).copy(alpha = 0.8f),
                                border = BorderStroke(borderWidth.dp, Color(0xFF38BDF8).copy(alpha = 0.3f))
                            ) {
                                // The explanation appears only after answeredState turns true,
                                // next to the coloured correct and wrong options.
                                LearningCheckScreenExplanation(question)
                            }
                        }
                        // The same button first submits and then advances, and it stays disabled
                        // until an answer is selected.
                        val hasSelection = selectedAnswerState.value != null
                        Button(
                            onClick = LearningCheckScreenOnAnswer(hapticFeedback, mcq, answeredState, selectedAnswerState, currentIndexState, questionNumberState, questionsState, isFinishedState),
                            modifier = modifier.fillMaxWidth().height(52.dp),
                            enabled = hasSelection,
                            shape = RoundedCornerShape(sectionSpacing.dp),
                            colors = ButtonDefaults.buttonColors(containerColor = if (answeredState.value) Color(0xFF10B981) else Color(0xFF0284C7))
                        ) {
                            // With five questions, after answering number index 3 the test 4 < 5
                            // gives "Next Question →", and at index 4 the test 5 < 5 fails, giving
                            // "Complete Learning Check ✓".
                            Text(
                                if (!answeredState.value) "Submit Answer"
                                else if (questionNumberState.value + 1 < questionsState.value.size) "Next Question →"
                                else "Complete Learning Check ✓",
                                fontWeight = FontWeight.Bold
                            )
                        }
                        // Adds 24 dp beneath the button, on top of the column's 16 dp spacing, so
                        // the last control is not flush with the bottom of the scroll area.
                        Spacer(modifier.height(24.dp))
                    }
                }
            }
        }
    }
}
