/*
 * Runs a timed quiz in Compose, showing one question at a time and switching to a result screen at
 * the end. All progress lives in remembered state in this one composable: the index, the
 * countdown, one input per question type, a reveal flag, the score and a list of per-question
 * results. Each question takes two button presses. Submit grades the current input, records a
 * result and reveals the answer; Next clears that type's input and advances, or on the last
 * question switches to the result screen. A keyed effect counts down once per second and reveals
 * the answer at zero, while descriptive answers are graded through the suspending
 * evaluateDescriptive callback under a grading flag that keeps the button disabled.
 */
package com.renledor.restriction.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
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
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renledor.core.common.domain.models.EvaluationResult
import com.renledor.core.common.domain.models.Question
import com.renledor.core.common.domain.models.QuizResultItem
import com.renledor.core.ui.components.PremiumBackground
import com.renledor.core.ui.components.liquidGlass
import com.renledor.core.ui.screens.QuizResultScreen
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * For a non-empty list, questions must keep at least currentIndex + 1 entries for the life of this
 * composable, because it is indexed directly. evaluateDescriptive receives the question text, the
 * typed answer and the question's keywords, and its result alone decides whether a descriptive
 * answer is correct; a null result counts as incorrect.
 */
@Composable
fun QuizChallengeScreen(
        questions: List<Question>,
        chapterName: String,
        timeLimitSeconds: Int = 60,
        userTier: String = "free",
        onQuizComplete: (Int, Int) -> Unit,
        onCancel: () -> Unit,
        evaluateDescriptive:
                suspend (String, String, List<String>) -> EvaluationResult? =
                { _, _, _ -> EvaluationResult(false, 0, 10, "") }
) {
    // EMPTY SHELL CHECK

    if (questions.isEmpty()) {
        // Returning here, before any remember call, means no quiz state and no countdown is ever
        // created for an empty list.
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Text(
                    "No questions available.",
                    style = MaterialTheme.typography.bodyLarge
            )
        }
        return
    }

    // ALL STATE HOISTED HERE
    var currentIndex by remember { mutableStateOf(0) }
    // Starts at 60 whatever timeLimitSeconds is; the countdown effect overwrites it with
    // timeLimitSeconds as soon as it first runs for a question.
    var timeLeft by remember { mutableStateOf(60) }
    // Holds the chosen MCQ option; null until an option is tapped, and set back to null when
    // advancing from an MCQ question.
    var selectedOption by remember { mutableStateOf<String?>(null) }
    // Splits each question into two phases. While false, inputs are enabled and the button reads
    // Submit; while true, after grading or timeout, inputs are locked, the answer is shown and the
    // button reads Next. It is also a key of the countdown effect.
    var isAnswerRevealed by remember { mutableStateOf(false) }

    // The integer answer stays raw text and is compared as text; nothing here parses it as a
    // number.
    var integerInput by remember { mutableStateOf("") }
    // An immutable set that each toggle replaces with a new set, which is what lets Compose
    // observe the change.
    var selectedOptions by remember { mutableStateOf(setOf<String>()) }
    var descriptiveInput by remember { mutableStateOf("") }

    // AI verdict state — populated when user hits submit on a Descriptive question
    var aiFeedback by remember { mutableStateOf("") }
    // Only set from an evaluateDescriptive result; it colours the descriptive feedback text and
    // decides whether that question adds a point.
    var aiIsCorrect by remember { mutableStateOf(false) }

    // Guard flag — true while an answer is being graded
    var isGrading by remember { mutableStateOf(false) }

    // Results shown by QuizResultScreen when the quiz ends
    val results = remember {
        // Receives one QuizResultItem per graded question, in submission order, and is handed to
        // QuizResultScreen as is.
        mutableStateListOf<QuizResultItem>()
    }

    // Flip this to true on the last question's Next press — swaps content to result display
    var showResultsScreen by remember { mutableStateOf(false) }
    // One point per question graded correct, whatever its type; reported through onQuizComplete
    // together with questions.size.
    var score by remember { mutableStateOf(0) }

    // The button's grading coroutines run in this scope, which is cancelled when this composable
    // leaves the composition.
    val coroutineScope = rememberCoroutineScope()

    // Branch: show the result screen once the quiz is complete
    if (showResultsScreen) {
        // Its exit action is the only place onQuizComplete is called; the Exit button on the quiz
        // itself goes to onCancel and reports no score.
        QuizResultScreen(
            resultItems = results,
            userTier    = userTier,
            onExitTest = {
                onQuizComplete(score, questions.size)
            }
        )
        // Returning before the LaunchedEffect below drops that effect from the composition, so the
        // countdown coroutine is cancelled once results are shown.
        return
    }

    // currentIndex only grows while it is below questions.size - 1, so it stays between 0 and
    // questions.size - 1.
    val question = questions[currentIndex]

    // Timer Logic & Auto Check
    LaunchedEffect(currentIndex, isAnswerRevealed) {
        // If the user already hit Next or Submit, freeze the timer here
        if (isAnswerRevealed) return@LaunchedEffect

        timeLeft = timeLimitSeconds // Reset to the time limit when moving to a new question
        // The effect is keyed on currentIndex and isAnswerRevealed, so a change to either cancels
        // this loop and starts a new run. A reveal therefore freezes the count at its current
        // value, and advancing starts a fresh count. With timeLimitSeconds = 60 the loop runs 60
        // times, about one minute, and ends at 0.
        while (timeLeft > 0) {
            delay(1000)
            timeLeft--
        }

        // Reveal the answer once the time has run out
        if (timeLeft == 0) {
            // Setting this relaunches the effect, which then returns at once on the reveal check.
            // With timeLimitSeconds = 0 the loop is skipped and the answer is revealed
            // immediately; a negative limit never equals 0, so the question stays open until it is
            // submitted.
            isAnswerRevealed = true
        }
    }

    // PREMIUM UI RENDER
    PremiumBackground {
        // One scrolling column holds the banner, header, question card, inputs and button, so long
        // question text or a tall descriptive field scrolls instead of being cut off.
        Column(
            modifier = Modifier.fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(top = 24.dp, bottom = 32.dp, start = 20.dp, end = 20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Earn Credits Banner
            Column(
                modifier =
                        Modifier.fillMaxWidth()
                                .background(MaterialTheme.colorScheme.primary.copy(alpha = 0.15f))
                                .liquidGlass(RoundedCornerShape(24.dp))
                                .padding(16.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Icon(
                        Icons.Outlined.Star,
                        "Earn Credits",
                        Modifier.size(48.dp),
                        MaterialTheme.colorScheme.primary
                )
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                        "Earn Credits!",
                        fontWeight = FontWeight.Bold,
                        color = MaterialTheme.colorScheme.onSurface,
                        style = MaterialTheme.typography.titleLarge
                )
                Text(
                        "Solve this challenge to earn 10 credits.",
                        color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.8f),
                        style = MaterialTheme.typography.bodyMedium
                )
            }

            Spacer(modifier = Modifier.height(24.dp))

            // The chapter badge and the spacing after it appear only when chapterName is not
            // empty.
            if (chapterName.isNotEmpty()) {
                Box(
                        modifier =
                                Modifier.fillMaxWidth().liquidGlass(RoundedCornerShape(16.dp))
                                        .padding(horizontal = 16.dp, vertical = 10.dp),
                        contentAlignment = Alignment.Center
                ) {
                    Row(
                            horizontalArrangement = Arrangement.Center,
                            verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                                Icons.Outlined.Star,
                                contentDescription = null,
                                modifier = Modifier.size(16.dp),
                                tint = MaterialTheme.colorScheme.primary
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Text(
                                text = chapterName,
                                color = MaterialTheme.colorScheme.primary,
                                fontWeight = FontWeight.Bold,
                                style = MaterialTheme.typography.titleMedium
                        )
                    }
                }
                Spacer(modifier = Modifier.height(12.dp))
            }

            Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
            ) {
                // currentIndex is zero-based, hence the + 1: the second of five questions reads
                // Question 2 of 5.
                Text(
                        text = "Question ${currentIndex + 1} of ${questions.size}",
                        color = MaterialTheme.colorScheme.onSurface,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelLarge
                )

                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Always prefixes 00: and pads the seconds to two digits, so 5 shows as 00:05
                    // and 60 as 00:60, while values above 99 print in full after the prefix. From
                    // ten seconds down, the text switches to the primary colour.
                    Text(
                            text = "00:${timeLeft.toString().padStart(2, '0')}",
                            color =
                                    if (timeLeft <= 10) MaterialTheme.colorScheme.primary
                                    else MaterialTheme.colorScheme.onSurface,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier.padding(end = 16.dp),
                            style = MaterialTheme.typography.labelLarge
                    )
                    // Leaves at any point without grading the current question and without calling
                    // onQuizComplete.
                    TextButton(onClick = onCancel) { Text("Exit") }
                }
            }

            Spacer(modifier = Modifier.height(24.dp))

            Box(
                    modifier =
                            Modifier.fillMaxWidth().liquidGlass(RoundedCornerShape(24.dp))
                                    .padding(24.dp)
            ) {
                Column {
                    // A null pyqYear still shows the label, with nothing after the dash.
                    if (question.isPYQ) {
                        Text(
                                text = "PYQ - ${question.pyqYear ?: ""}",
                                color = Color(0xFFFFAB40),
                                style = MaterialTheme.typography.labelMedium,
                                modifier = Modifier.padding(bottom = 8.dp)
                        )
                    }
                    // Keyed on the question text, so advancing cross-fades over 400 ms; two
                    // consecutive questions with identical text show no transition.
                    AnimatedContent(
                        targetState = question.question,
                        label = "QuestionText",
                        transitionSpec = {
                            fadeIn(tween(400)).togetherWith(fadeOut(tween(400)))
                        }
                    ) { displayedText ->
                        Text(
                            text = displayedText,
                            color = MaterialTheme.colorScheme.onSurface,
                            style = MaterialTheme.typography.titleMedium
                        )
                    }
                }
            }
            Spacer(modifier = Modifier.height(32.dp))

            // 3. DYNAMIC QUESTION RENDERING
            when (question) {
                is Question.MCQ -> {
                    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                        // Each option's look is worked out on every recomposition from
                        // selectedOption and isAnswerRevealed; no per-option state is stored.
                        question.options.forEach { option ->
                            val isSelected = selectedOption == option
                            // Ignores surrounding whitespace and letter case, the same rule the
                            // Submit handler uses, so the highlighted option agrees with the
                            // recorded verdict.
                            val isCorrect =
                                    question.correctAnswer.trim()
                                            .equals(option.trim(), ignoreCase = true)

                            // Branch order matters. After reveal, a selected correct option takes
                            // the correct-answer tint before the wrong-selection check is reached,
                            // and an unselected wrong option falls through to transparent.
                            val backgroundColor =
                                    when {
                                        !isAnswerRevealed && isSelected -> Color.White.copy(alpha = 0.2f)
                                        isAnswerRevealed && isCorrect -> Color(0xFF4CAF50).copy(alpha = 0.4f)
                                        isAnswerRevealed && isSelected && !isCorrect ->
                                                Color(0xFF64748B).copy(alpha = 0.4f)
                                        else -> Color.Transparent
                                    }
                            // The plain selected border is checked last, so after reveal a correct
                            // option gets the correct border whether or not it was picked, and an
                            // unpicked wrong option keeps the faint default.
                            val borderColor =
                                    when {
                                        isAnswerRevealed && isCorrect -> Color(0xFF4CAF50)
                                        isAnswerRevealed && isSelected && !isCorrect -> Color(0xFF38BDF8)
                                        isSelected -> Color.White
                                        else -> Color.White.copy(alpha = 0.1f)
                                    }
                            // Clipping before the glass and background keeps both inside the
                            // rounded shape; the click handler is disabled once the answer is
                            // revealed.
                            Box(
                                    modifier =
                                            Modifier.fillMaxWidth()
                                                    .clip(RoundedCornerShape(16.dp))
                                                    .liquidGlass(RoundedCornerShape(16.dp))
                                                    .background(backgroundColor)
                                                    .border(
                                                            2.dp,
                                                            borderColor,
                                                            RoundedCornerShape(16.dp)
                                                    )
                                                    .clickable(enabled = !isAnswerRevealed) {
                                                        // Replaces any earlier pick, which keeps MCQ
                                                        // single-choice.
                                                        selectedOption = option
                                                    }
                                                    .padding(20.dp)
                            ) {
                                Text(
                                        option,
                                        color = MaterialTheme.colorScheme.onSurface,
                                        style = MaterialTheme.typography.bodyLarge
                                )
                            }
                        }
                    }
                }
                is Question.MSQ -> {
                    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                        question.options.forEach { option ->
                            val isSelected = selectedOptions.contains(option)
                            // Plain membership with no trimming or case folding, the same exact
                            // comparison the grading set check uses.
                            val isCorrect = option in question.correctAnswers

                            val backgroundColor =
                                    when {
                                        !isAnswerRevealed && isSelected -> Color.White.copy(alpha = 0.2f)
                                        isAnswerRevealed && isCorrect -> Color(0xFF4CAF50).copy(alpha = 0.4f)
                                        isAnswerRevealed && isSelected && !isCorrect ->
                                                Color(0xFF64748B).copy(alpha = 0.4f)
                                        else -> Color.Transparent
                                    }
                            val borderColor =
                                    when {
                                        isAnswerRevealed && isCorrect -> Color(0xFF4CAF50)
                                        isAnswerRevealed && isSelected && !isCorrect -> Color(0xFF38BDF8)
                                        isSelected -> Color.White
                                        else -> Color.White.copy(alpha = 0.1f)
                                    }
                            Box(
                                    modifier =
                                            Modifier.fillMaxWidth()
                                                    .clip(RoundedCornerShape(16.dp))
                                                    .liquidGlass(RoundedCornerShape(16.dp))
                                                    .background(backgroundColor)
                                                    .border(
                                                            2.dp,
                                                            borderColor,
                                                            RoundedCornerShape(16.dp)
                                                    )
                                                    .clickable(enabled = !isAnswerRevealed) {
                                                        // Toggles the option in the cumulative multiple choice selection
                                                        selectedOptions =
                                                                if (isSelected)
                                                                        // isSelected was read during this recomposition, so
                                                                        // each tap flips the option relative to the set
                                                                        // currently on screen.
                                                                        selectedOptions - option
                                                                else selectedOptions + option
                                                    }
                                                    .padding(20.dp)
                            ) {
                                Text(
                                        option,
                                        color = MaterialTheme.colorScheme.onSurface,
                                        style = MaterialTheme.typography.bodyLarge
                                )
                            }
                        }
                    }
                }
                is Question.IntegerType -> {
                    // The field accepts any text; nothing here limits it to digits.
                    OutlinedTextField(
                            value = integerInput,
                            onValueChange = { integerInput = it },
                            modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp),
                            label = {
                                Text("Type a number", color = MaterialTheme.colorScheme.onSurface)
                            },
                            enabled = !isAnswerRevealed,
                            singleLine = true
                    )
                    if (isAnswerRevealed) {
                        // Recomputed from the current input with the same rule used in grading, so
                        // the colour matches the recorded verdict.
                        val isCorrect =
                                integerInput.trim() == question.correctAnswer.trim()
                        Text(
                                "Correct Answer: ${question.correctAnswer}",
                                color =
                                        if (isCorrect) Color(0xFF4CAF50)
                                        else Color(0xFF38BDF8),
                                modifier = Modifier.padding(top = 16.dp)
                        )
                    }
                }

                is Question.Descriptive -> {
                        OutlinedTextField(
                                value = descriptiveInput,
                                onValueChange = { descriptiveInput = it },
                                Modifier.fillMaxWidth()
                                        .padding(horizontal = 24.dp)
                                        .heightIn(min = 150.dp),
                                label = {
                                    Text(
                                            "Type your detailed explanation here...",
                                            color = MaterialTheme.colorScheme.onSurface
                                    )
                                },
                                enabled = !isAnswerRevealed,
                                maxLines = 10
                        )
                        // AI feedback, or the expected keywords, once the answer is revealed
                        if (isAnswerRevealed) {
                                // A null evaluation has set aiFeedback to Error, so that text is
                                // shown. Only empty feedback falls back to the keyword list:
                                // keywords a and b show as Expected Keywords: a, b.
                                val feedbackText = if (aiFeedback.isNotEmpty()) "AI Feedback: $aiFeedback"
                                        else "Expected Keywords: ${question.keywords.joinToString(", ")}"
                                Text(
                                        feedbackText,
                                        color   = if (aiIsCorrect) Color(0xFF4CAF50) else Color(0xFF38BDF8),
                                        modifier = Modifier.padding(top = 16.dp)
                                )
                        }
                }
                else -> {}
            }

            Spacer(modifier = Modifier.height(32.dp))

            // 4. DYNAMIC EVALUATION LOGIC
            val isButtonEnabled =
                    !isGrading &&
                            (selectedOption != null ||
                                    selectedOptions.isNotEmpty() ||
                                    integerInput.isNotEmpty() ||
                                    descriptiveInput.isNotEmpty() ||
                                    isAnswerRevealed)

            // The button is disabled while isGrading is true, which blocks a second Submit while
            // evaluateDescriptive is suspended. Otherwise it is enabled when an input of any type
            // holds a value or the answer is revealed, so Next can be pressed after a timeout even
            // with no input.
            Button(
                    onClick = {
                        coroutineScope.launch {
                            // Set before the type switch so the whole step counts as grading. Only
                            // the descriptive branch suspends; for the other types the flag is set
                            // and cleared in one uninterrupted run.
                            isGrading = true
                            // question is the one captured by this composition, so the press acts
                            // on the question currently on screen.
                            when (question) {
                                is Question.MCQ -> {
                                    if (!isAnswerRevealed) {
                                        // A null selection trims to null, never equals the answer,
                                        // and is graded wrong and recorded as an empty string.
                                        val correct = question.correctAnswer.trim().equals(selectedOption?.trim(), ignoreCase = true)
                                        if (correct) score++
                                        results.add(QuizResultItem(question, selectedOption ?: "", correct))
                                        // Revealing flips the button label to Next and, through
                                        // the effect keys, stops the countdown.
                                        isAnswerRevealed = true
                                    } else {
                                        // Advancing changes both effect keys, so the countdown
                                        // restarts at timeLimitSeconds. On the last question the
                                        // flag instead swaps in the result screen at the next
                                        // recomposition.
                                        if (currentIndex < questions.size - 1) {
                                            currentIndex++
                                            selectedOption = null
                                            // Each branch resets only the input for its own
                                            // question type.
                                            isAnswerRevealed = false
                                        } else showResultsScreen = true
                                    }
                                }

                                is Question.MSQ -> {
                                    if (!isAnswerRevealed) {
                                        // Order does not matter, but the match must be exact. With
                                        // correct answers A and C, picking only A, or A, B and C,
                                        // scores nothing; toSet also folds any duplicates in
                                        // correctAnswers.
                                        val correct = selectedOptions == question.correctAnswers.toSet()
                                        if (correct) score++ // Exact Match check
                                        results.add(QuizResultItem(question, selectedOptions.joinToString(", "), correct))
                                        isAnswerRevealed = true
                                    } else {
                                        if (currentIndex < questions.size - 1) {
                                            currentIndex++
                                            selectedOptions = setOf()
                                            isAnswerRevealed = false
                                        } else showResultsScreen = true
                                    }
                                }
                                is Question.IntegerType -> {
                                    if (!isAnswerRevealed) {
                                        // Exact string match after trimming, so 5, 05 and 5.0 are
                                        // three different answers.
                                        val correct = integerInput.trim() == question.correctAnswer.trim()
                                        if (correct) score++
                                        results.add(QuizResultItem(question, integerInput, correct))
                                        isAnswerRevealed = true
                                    } else {
                                        if (currentIndex < questions.size - 1) {
                                            currentIndex++
                                            integerInput = ""
                                            isAnswerRevealed = false
                                        } else showResultsScreen = true
                                    }
                                }
                                is Question.Descriptive -> {
                                    if (!isAnswerRevealed) {
                                        // Suspends here while the evaluator runs; isGrading stays
                                        // true the whole time, so the button stays disabled until
                                        // a verdict arrives.
                                        val result: EvaluationResult? = evaluateDescriptive(
                                            question.question,
                                            descriptiveInput,
                                            question.keywords
                                        )
                                        // A null result shows Error as feedback and counts as
                                        // incorrect; the full result, null included, is kept in
                                        // the recorded item.
                                        aiFeedback = result?.improvementFeedback ?: "Error"
                                        aiIsCorrect = result?.isCorrect ?: false
                                        if (aiIsCorrect) score++    // increase score by 1 if answer is correct
                                        results.add(QuizResultItem(question, descriptiveInput, aiIsCorrect, result))
                                        isAnswerRevealed = true
                                    } else {
                                        if (currentIndex < questions.size - 1) {
                                            currentIndex++
                                            descriptiveInput = ""
                                            // Clearing this matters because the reveal text falls
                                            // back to keywords only when aiFeedback is empty;
                                            // otherwise a later descriptive question that times
                                            // out would show this question's verdict.
                                            aiFeedback = ""
                                            aiIsCorrect = false
                                            isAnswerRevealed = false
                                        } else showResultsScreen = true
                                    }
                                }
                                else -> {}
                            }
                            // Runs after every branch, Next presses included, and re-enables the
                            // button once the step is done.
                            isGrading = false
                        }// end of coroutineScope.launch
                    },
                    modifier = Modifier.fillMaxWidth().height(56.dp).liquidGlass(CircleShape),
                    enabled = isButtonEnabled,
                    shape = CircleShape,
                    colors =
                            ButtonDefaults.buttonColors(
                                    containerColor = Color.Transparent,
                                    contentColor = Color.White
                            )
            ) {
                // The label follows the two-phase flag: Submit grades the answer, Next advances or
                // finishes the quiz.
                Text(
                        text = if (isAnswerRevealed) "Next" else "Submit",
                        fontWeight = FontWeight.Bold,
                )
            }

            Spacer(modifier = Modifier.height(24.dp))
        }
    }
}
