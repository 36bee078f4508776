/*
 * Runs a quiz one question at a time and, after the last question, switches in place to
 * QuizResultScreen. QuizScreen owns every piece of progress state, mostly through rememberSaveable
 * so it survives configuration changes. It also runs two clocks: a once-a-second wall-clock tick
 * that opens the submit button five seconds after questionStartTime, and an optional countdown in
 * seconds. QuizContent draws the current question from those state handles and passes them on to
 * SubmitOrNextClick for the button. An empty question list short-circuits to a back screen that
 * reports zero through onCancel.
 */
package com.renledor.core.ui.screens

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.toMutableStateList
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.unit.dp
import com.renledor.core.common.domain.models.Question
import com.renledor.core.ui.components.RenleDorLogo
import com.renledor.core.ui.components.PremiumBackground
import kotlinx.coroutines.delay
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Surface
import androidx.compose.material3.TextButton
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.text.input.KeyboardType
import com.renledor.core.common.domain.models.EvaluationResult
import com.renledor.core.common.domain.models.QuizResultItem
import kotlinx.coroutines.CoroutineScope

/**
 * File-level slot lambda, so the same instance is passed each time rather than a new lambda per
 * composition.
 */
private val goBackButtonLabel: @Composable (RowScope.() -> Unit) = {
    Text("Go Back", fontWeight = FontWeight.Bold)
}

private val quitButtonLabel: @Composable (RowScope.() -> Unit) = {
    Text("Quit", fontSize = 12.sp, fontWeight = FontWeight.SemiBold, color = Color(0xFF94A3B8))
}

/**
 * Content for the inner AnimatedContent keyed on the question text; it receives the target string,
 * so a text change animates from the old text to the new one.
 */
private val questionText: @Composable (AnimatedContentScope.(targetQuestion: String) -> Unit) = { targetQuestion ->
    Text(
        targetQuestion,
        color = Color.White,
        fontWeight = FontWeight.SemiBold,
        style = MaterialTheme.typography.titleLarge.copy(fontSize = 19.sp, lineHeight = 26.sp)
    )
}

/**
 * Placeholder slot for the integer field.
 */
private val integerAnswerPlaceholder: @Composable (() -> Unit) = {
    Text("Enter Integer Answer")
}

/**
 * Placeholder slot for the descriptive field.
 */
private val explanationPlaceholder: @Composable (() -> Unit) = {
    Text("Enter your detailed explanation")
}

/**
 * Entry point for one quiz run. mode is passed on as the result screen's tier, and timeLimit seeds
 * the countdown in seconds (null means no timer). content is the suspend grader handed down to the
 * submit handler; its default only builds a fixed EvaluationResult, so the screen runs when no
 * grader is supplied.
 */
@Composable
fun QuizScreen(
    questions: List<Question>,
    topicId: String? = null,
    timeLimit: Int? = null,
    mode: String = "free",
    onQuizComplete: (score: Int, total: Int) -> Unit,
    onCancel: (finalScore: Int) -> Unit,
    content: suspend (topic: String, question: String, responses: List<String>) -> com.renledor.core.common.domain.models.EvaluationResult = { _, _, _ ->
        com.renledor.core.common.domain.models.EvaluationResult(false, 0, 10, "Fallback.")
    }
) {
    // Empty input is handled before any state exists, so questions[currentIndex] below is never
    // read on an empty list.
    if (questions.isEmpty()) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(modifier = Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                RenleDorLogo(Modifier, 56f, true)
                Text(text = "No questions available for this selection.", color = Color.White, fontWeight = FontWeight.Medium, style = MaterialTheme.typography.titleMedium)
                // Nothing was answered, so the cancel callback gets a score of 0.
                Button(onClick = { onCancel(0) }, shape = RoundedCornerShape(12.dp), colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF0284C7))) { Text(text = "Go Back") }
            }
        }
        return
    }

    // Save state during configuration changes using rememberSaveable.
    val currentIndex = rememberSaveable { mutableStateOf(0) }
    // Running score; it goes to onCancel on quit and to onQuizComplete from the results screen.
    val score = rememberSaveable { mutableStateOf(0) }
    // Single pick for MCQ; null means nothing has been chosen yet.
    val selectedOption = rememberSaveable { mutableStateOf<String?>(null) }
    // MSQ picks are stored as one comma-joined string, a type rememberSaveable can save as is.
    val selectedOptionsStr = rememberSaveable { mutableStateOf("") }
    // Splitting an empty string yields one empty element, which the filter drops, so no picks
    // gives an empty set; "A,C" gives A and C.
    val selectedOptions = selectedOptionsStr.value.split(",").filter { it.isNotEmpty() }
    val selectedSet = selectedOptions.toSet()
    val integerInput = rememberSaveable { mutableStateOf("") }
    val descriptiveInput = rememberSaveable { mutableStateOf("") }
    // True once the current answer is submitted; it locks the inputs, colours the options and
    // turns the button green.
    val isAnswerRevealed = rememberSaveable { mutableStateOf(false) }
    // Disables the descriptive field and the button while the grader runs.
    val isGrading = rememberSaveable { mutableStateOf(false) }
    // Text and verdict from the grader for a descriptive answer, shown after reveal.
    val aiFeedback = rememberSaveable { mutableStateOf<String?>(null) }
    val aiIsCorrect = rememberSaveable { mutableStateOf(false) }

    // Saved through a list saver so it survives a configuration change like the other saved fields.
    val resultItems = rememberSaveable(
        saver = listSaver<SnapshotStateList<QuizResultItem>, QuizResultItem>(
            save = { it.toList() },
            restore = { it.toMutableStateList() }
        )
    ) { SnapshotStateList<QuizResultItem>() }
    // When true, the results screen replaces the quiz on the next composition.
    val showResultsScreen = rememberSaveable { mutableStateOf(false) }
    // Seeded from timeLimit only on first composition; rememberSaveable has no key here, so a
    // later timeLimit change does not reset it.
    val timeLeft = rememberSaveable { mutableStateOf(timeLimit) }
    // Saved so the five-second gate does not restart after a configuration change.
    val questionStartTime = rememberSaveable { mutableStateOf(System.currentTimeMillis()) }
    // Plain remember: after recreation it starts from the current clock, which is all the gate
    // compares against.
    val currentTime = remember { mutableStateOf(System.currentTimeMillis()) }
    val haptic = LocalHapticFeedback.current
    val scope = rememberCoroutineScope()

    // Writes the clock every second while this composable stays composed; each write recomposes
    // and re-evaluates timeUp.
    LaunchedEffect(Unit) { while (true) { currentTime.value = System.currentTimeMillis(); delay(1000L) } }
    // With a start of 10000 ms, now at 14000 ms gives false and now at 15000 ms gives true.
    val timeUp = (currentTime.value - questionStartTime.value) >= 5000L

    // Returning here skips the countdown effect and the quiz layout while results are shown.
    if (showResultsScreen.value) {
        // The total is the full question count, e.g. onQuizComplete(7, 10).
        QuizResultScreen(resultItems = resultItems, userTier = mode, onExitTest = { onQuizComplete(score.value, questions.size) })
        return
    }

    // Counts the remaining time down while the answer is still hidden.
    LaunchedEffect(timeLeft.value, isAnswerRevealed.value) {
        // Each pass waits one second and writes remaining - 1. That write changes the key and
        // relaunches the effect, so 30 steps to 29, 28 and on until 0, null or a reveal stops it.
        // A reveal also cancels the pending delay, because it too changes the key.
        val remaining = timeLeft.value
        if (remaining != null && remaining > 0 && !isAnswerRevealed.value) {
            delay(1000L)
            timeLeft.value = remaining - 1
        }
    }

    // The question the button acts on; QuizContent draws questions[index] itself inside its
    // animation.
    val question = questions[currentIndex.value]
    // Fraction reached, counting the current question: index 1 of 4 gives 0.5, animated over 400
    // ms.
    val progress = animateFloatAsState(targetValue = (currentIndex.value + 1).toFloat() / questions.size, animationSpec = tween(400, 0), label = "progress")

    PremiumBackground {
        // Handles are passed positionally, and integerInput and descriptiveInput share a type, as
        // do several flags, so a swapped argument still compiles.
        QuizContent(progress, question, integerInput, descriptiveInput, timeUp, questions, topicId, currentIndex, timeLeft, haptic, onCancel, score, selectedOption, isAnswerRevealed, selectedSet, selectedOptionsStr, scope, resultItems, timeLimit, questionStartTime, isGrading, content, aiFeedback, aiIsCorrect, showResultsScreen, currentTime)
    }
}

/**
 * Reads a flag held in compose state.
 */
internal fun readFlag(flag: State<Boolean>): Boolean = flag.value

/**
 * One question of the quiz: top bar with counter, timer and quit, progress bar, the question card,
 * the input its type asks for, the feedback once submitted, and the submit/next button. All state
 * lives in the handles QuizScreen passes in; SubmitOrNextClick scores and advances.
 */
@Composable
fun QuizContent(
    progress: State<Float>,
    question: Question,
    integerInput: MutableState<String>,
    descriptiveInput: MutableState<String>,
    timeUp: Boolean,
    questions: List<Question>,
    topicId: String?,
    currentIndex: MutableState<Int>,
    timeLeft: MutableState<Int?>,
    haptic: HapticFeedback,
    onCancel: (finalScore: Int) -> Unit,
    score: MutableState<Int>,
    selectedOption: MutableState<String?>,
    isAnswerRevealed: MutableState<Boolean>,
    selectedSet: Set<String>,
    selectedOptionsStr: MutableState<String>,
    scope: CoroutineScope,
    resultItems: SnapshotStateList<QuizResultItem>,
    timeLimit: Int?,
    questionStartTime: MutableState<Long>,
    isGrading: MutableState<Boolean>,
    content: suspend (topic: String, question: String, responses: List<String>) -> EvaluationResult,
    aiFeedback: MutableState<String?>,
    aiIsCorrect: MutableState<Boolean>,
    showResultsScreen: MutableState<Boolean>,
    currentTime: MutableState<Long>
) {
    // Read once per composition and used for the enabled flags, accents and visibility below.
    val revealed = readFlag(isAnswerRevealed)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .systemBarsPadding()
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 20.dp, vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // ---------- Top Bar ----------
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weighted so the counter and topic take the free width and push the timer and Quit to
            // the end.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    text = "QUESTION ${currentIndex.value + 1} OF ${questions.size}",
                    style = MaterialTheme.typography.labelSmall.copy(
                        color = Color(0xFF00E5FF),
                        fontWeight = FontWeight.Bold,
                        letterSpacing = 1.sp
                    )
                )
                // The topic line appears only for a non-empty topicId.
                if (!topicId.isNullOrEmpty()) {
                    Text(
                        text = topicId,
                        color = Color.White,
                        fontWeight = FontWeight.SemiBold,
                        maxLines = 1,
                        style = MaterialTheme.typography.titleSmall
                    )
                }
            }
            // No timer chip when the countdown is null; 75 seconds is passed to TimeLabel as 1 and
            // 15.
            timeLeft.value?.let { secs ->
                // Red for the last ten seconds
                val timerColor = if (secs <= 10) Color(0xFFEF4444) else Color(0xFF10B981)
                Surface(
                    shape = RoundedCornerShape(10.dp),
                    color = timerColor.copy(alpha = 0.15f),
                    border = BorderStroke(1.dp, timerColor.copy(alpha = 0.4f))
                ) {
                    TimeLabel(secs / 60, secs % 60, timerColor)
                }
            }
            // Quitting reports the score so far rather than zero.
            TextButton(onClick = { onCancel(score.value) }, content = quitButtonLabel)
        }

        Spacer(Modifier.height(10.dp))

        LinearProgressIndicator(
            progress = ProgressFraction(progress),
            modifier = Modifier.fillMaxWidth().height(6.dp),
            color = Color(0xFF00E5FF),
            trackColor = Color(0xFF1E293B)
        )

        Spacer(Modifier.height(20.dp))

        // Keyed on the index and drawing questions[index], so during a transition the outgoing
        // content keeps its own question while the incoming one shows the next.
        AnimatedContent(targetState = currentIndex.value, transitionSpec = ContentTransition, label = "question") { index ->
            val shown = questions[index]
            Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
                // ---------- Question Card ----------
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(22.dp),
                    color = Color(0xFF0D1424).copy(alpha = 0.85f),
                    border = BorderStroke(1.2.dp, Color(0xFF00E5FF).copy(alpha = 0.35f))
                ) {
                    Column(modifier = Modifier.padding(20.dp)) {
                        // Questions flagged isPYQ get PyqLabel above the text.
                        if (shown.isPYQ) PyqLabel(shown)
                        AnimatedContent(targetState = shown.question, label = "questionText", content = questionText)
                    }
                }

                // ---------- Answer Input ----------
                when (shown) {
                    is Question.MCQ -> shown.options.forEachIndexed { i, option ->
                        val isSelected = selectedOption.value == option
                        // Computed for every option, but optionAccent uses it only after the
                        // reveal, so nothing hints at the answer before submit.
                        val isCorrect = option == shown.correctAnswer
                        val accent = optionAccent(revealed, isSelected, isCorrect)
                        // Clicks are disabled after reveal, freezing the pick that was scored.
                        Surface(
                            onClick = OptionClick(haptic, option, selectedOption),
                            enabled = !revealed,
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(16.dp),
                            color = Color(0xFF0D1424).copy(alpha = 0.7f),
                            border = BorderStroke(1.2.dp, accent.copy(alpha = 0.6f))
                        ) {
                            OptionRow(accent, isSelected, option, isCorrect, ('A' + i).toString(), isAnswerRevealed)()
                        }
                    }

                    is Question.MSQ -> shown.options.forEachIndexed { i, option ->
                        val isSelected = option in selectedSet
                        // Several options can be correct, and each is checked against
                        // correctAnswers on its own.
                        val isCorrect = option in shown.correctAnswers
                        val accent = optionAccent(revealed, isSelected, isCorrect)
                        // MultiSelectClick gets the current set and the backing string, since the
                        // picks live only in that string.
                        Surface(
                            onClick = MultiSelectClick(haptic, isSelected, selectedSet, option, selectedOptionsStr),
                            enabled = !revealed,
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(16.dp),
                            color = Color(0xFF0D1424).copy(alpha = 0.7f),
                            border = BorderStroke(1.2.dp, accent.copy(alpha = 0.6f))
                        ) {
                            OptionRow(accent, isSelected, option, isCorrect, ('A' + i).toString(), isAnswerRevealed)()
                        }
                    }

                    is Question.IntegerType -> {
                        // The number keyboard is only a hint; the value is kept as typed text.
                        OutlinedTextField(
                            value = integerInput.value,
                            onValueChange = TextChangeHandler(integerInput),
                            modifier = Modifier.fillMaxWidth(),
                            enabled = !revealed,
                            placeholder = integerAnswerPlaceholder,
                            singleLine = true,
                            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                            shape = RoundedCornerShape(14.dp),
                            colors = quizFieldColors()
                        )
                        // The correct value appears under the field only after reveal.
                        if (revealed) {
                            Surface(
                                modifier = Modifier.fillMaxWidth(),
                                shape = RoundedCornerShape(12.dp),
                                color = Color(0xFF10B981).copy(alpha = 0.15f),
                                border = BorderStroke(1.dp, Color(0xFF10B981).copy(alpha = 0.5f))
                            ) {
                                CorrectAnswerLabel(shown)()
                            }
                        }
                    }

                    is Question.Descriptive -> {
                        // Also disabled while grading, so the text cannot change while the grader
                        // has it.
                        OutlinedTextField(
                            value = descriptiveInput.value,
                            onValueChange = TextChangeListener(descriptiveInput),
                            modifier = Modifier.fillMaxWidth().heightIn(min = 140.dp),
                            enabled = !revealed && !isGrading.value,
                            placeholder = explanationPlaceholder,
                            maxLines = 8,
                            shape = RoundedCornerShape(14.dp),
                            colors = quizFieldColors()
                        )
                        // The grader's feedback, green when it judged the answer correct
                        val feedback = aiFeedback.value
                        // Shown only after reveal and only when the grader returned text; amber
                        // rather than red marks an answer judged not correct.
                        if (revealed && !feedback.isNullOrBlank()) {
                            val verdictColor = if (aiIsCorrect.value) Color(0xFF10B981) else Color(0xFFF59E0B)
                            Surface(
                                modifier = Modifier.fillMaxWidth(),
                                shape = RoundedCornerShape(12.dp),
                                color = verdictColor.copy(alpha = 0.15f),
                                border = BorderStroke(1.dp, verdictColor.copy(alpha = 0.5f))
                            ) {
                                Text(feedback, color = Color(0xFFE2E8F0), modifier = Modifier.padding(14.dp))
                            }
                        }
                    }
                }

                // The explanation slides in only after reveal and only if one exists.
                AnimatedVisibility(visible = revealed && !shown.explanation.isNullOrBlank()) {
                    QuizConceptSurface(shown)
                }
            }
        }

        // The button below is enabled when no grading runs and either five seconds have passed or
        // the answer is revealed. At 3 s and unrevealed it is disabled; after reveal it stays
        // enabled except while grading. It is green once revealed and blue while answering.
        Spacer(Modifier.height(28.dp))

        // ---------- Submit / Next Button ----------
        Button(
            onClick = SubmitOrNextClick(
                haptic, question, scope, selectedSet, resultItems, questions, timeLimit, isAnswerRevealed,
                questionStartTime, isGrading, content, descriptiveInput, aiFeedback, aiIsCorrect, score,
                selectedOption, integerInput, selectedOptionsStr, currentIndex, timeLeft, showResultsScreen
            ),
            modifier = Modifier.fillMaxWidth().height(54.dp),
            enabled = !isGrading.value && (timeUp || revealed),
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = if (revealed) Color(0xFF10B981) else Color(0xFF0284C7)
            )
        ) {
            // Receives the same gate inputs as the enabled check, plus both clocks and the index.
            ButtonLabel(timeUp, questions, isGrading, isAnswerRevealed, currentTime, questionStartTime, currentIndex)
        }
        Spacer(Modifier.height(20.dp))
    }
}

// Accent of an option: green for the correct one and red for a wrong pick once revealed, cyan for
// the current pick before that, slate otherwise.
private fun optionAccent(revealed: Boolean, isSelected: Boolean, isCorrect: Boolean): Color = when {
    // Correctness wins once revealed, so a correct option the user picked is green, not red.
    revealed && isCorrect -> Color(0xFF10B981)
    // Reached only for a revealed wrong pick.
    revealed && isSelected -> Color(0xFFEF4444)
    // Before reveal every pick is cyan whatever its correctness; an unpicked option stays slate
    // unless it turns out correct after reveal.
    isSelected -> Color(0xFF00E5FF)
    else -> Color(0xFF64748B)
}

/**
 * Disabled text stays light slate, so answers remain readable once the fields lock after reveal or
 * during grading.
 */
@Composable
private fun quizFieldColors() = OutlinedTextFieldDefaults.colors(
    focusedTextColor = Color.White,
    unfocusedTextColor = Color.White,
    disabledTextColor = Color(0xFFCBD5E1),
    focusedBorderColor = Color(0xFF00E5FF),
    unfocusedBorderColor = Color(0xFF334155)
)
