package com.renledor.core.ui.screens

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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renledor.core.common.domain.models.Question
import com.renledor.core.ui.components.RenleDorLogo
import com.renledor.core.ui.components.PremiumBackground
import kotlinx.coroutines.delay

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
    // This returns before any state exists, so questions[currentIndex] never indexes an empty
    // list. Leaving reports a score of 0.
    if (questions.isEmpty()) {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Column(modifier = Modifier.padding(24.dp), verticalArrangement = Arrangement.spacedBy(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                RenleDorLogo(Modifier, 56.dp, true)
                Text(text = "No questions available for this selection.", color = Color.White, fontWeight = FontWeight.Medium, style = MaterialTheme.typography.titleMedium)
                Button(onClick = { onCancel(0) }, shape = RoundedCornerShape(12.dp), colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF0284C7))) { Text(text = "Go Back") }
            }
        }
        return
    }

    // Save state during configuration changes using rememberSaveable.
    var currentIndex by rememberSaveable { mutableStateOf(0) }
    var score by rememberSaveable { mutableStateOf(0) }
    var selectedOption by rememberSaveable { mutableStateOf<String?>(null) }
    var selectedOptionsStr by rememberSaveable { mutableStateOf("") }
    // Selections are kept as one comma-joined string so they survive rememberSaveable. Splitting
    // "" yields one empty item, which the filter drops. An option text containing a comma would
    // split into two.
    val selectedOptions = selectedOptionsStr.split(",").filter { it.isNotEmpty() }
    val selectedSet = selectedOptions.toSet()
    var integerInput by rememberSaveable { mutableStateOf("") }
    var descriptiveInput by rememberSaveable { mutableStateOf("") }
    var isAnswerRevealed by rememberSaveable { mutableStateOf(false) }
    var isGrading by rememberSaveable { mutableStateOf(false) }
    var aiFeedback by rememberSaveable { mutableStateOf<String?>(null) }
    var aiIsCorrect by rememberSaveable { mutableStateOf<Boolean?>(null) }

    // Plain remember keeps this list only for the composition's lifetime, so it comes back empty
    // after a configuration change, unlike the saved fields.
    val resultItems = remember { SnapshotStateList<QuizResultItem>() }
    var showResultsScreen by rememberSaveable { mutableStateOf(false) }
    var timeLeft by rememberSaveable { mutableStateOf(timeLimit) }
    var questionStartTime by rememberSaveable { mutableStateOf(System.currentTimeMillis()) }
    var currentTime by remember { mutableStateOf(System.currentTimeMillis()) }
    val haptic = LocalHapticFeedback.current
    val scope = rememberCoroutineScope()

    LaunchedEffect(Unit) { while (true) { currentTime = System.currentTimeMillis(); delay(1000L) } }
    // This is a fixed five-second gate from the question's start, separate from timeLimit. It
    // follows the one-second ticker, so it can flip up to a second late.
    val timeUp = (currentTime - questionStartTime) >= 5000L

    // Returning here drops the countdown effect and question indexing while results show.
    if (showResultsScreen) {
        QuizResultScreen(items = resultItems, mode = mode, onFinish = { onQuizComplete(score, questions.size) })
        return
    }

    // Counts the remaining time down while the answer is still hidden.
    LaunchedEffect(timeLeft, isAnswerRevealed) {
        val remaining = timeLeft
        if (remaining != null && remaining > 0 && !isAnswerRevealed) {
            delay(1000L)
            timeLeft = remaining - 1
        }
    }

    val question = questions[currentIndex]
    // For example, index 2 of 4 questions gives 3/4 = 0.75, animated over 400 ms.
    val progress by animateFloatAsState(targetValue = (currentIndex + 1).toFloat() / questions.size, animationSpec = tween(400, 0), label = "progress")

    PremiumBackground {
        QuizContent(progress, question, integerInput, descriptiveInput, timeUp, questions, topicId, currentIndex, timeLeft, haptic, onCancel, score, selectedOption, isAnswerRevealed, selectedSet, selectedOptionsStr, scope, resultItems, timeLimit, questionStartTime, isGrading, content, aiFeedback, aiIsCorrect, showResultsScreen, currentTime)
    }
}
