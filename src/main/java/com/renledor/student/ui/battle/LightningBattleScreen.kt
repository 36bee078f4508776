/*
 * Shows a lightning battle from the view model's state in one of three views: a results summary, a
 * spinner while no current question exists, or the current question with its timer, score, streak
 * and answer buttons. Each recomposition reads the whole state once from `collectAsState`. A tap
 * on an answer passes the option to the view model, which decides the outcome. After submission
 * the buttons lock and their borders show the right and wrong picks.
 */
package com.renledor.student.ui.battle

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel

/**
 * A round of five timed questions (15 s each). Streaks and fast answers score more; the round's
 * credits and XP are shown at the end.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun LightningBattleScreen(
    onNavigateBack: () -> Unit,
    viewModel: LightningBattleViewModel = hiltViewModel()
) {
    // Every field used below comes from this one snapshot, so a single state change redraws the
    // whole column.
    val state by viewModel.state.collectAsState()

    Scaffold(
        topBar = {
            TopAppBar(
                title = battleTitle,
                navigationIcon = { IconButton(onClick = onNavigateBack, content = backIcon) }
            )
        }
    ) { padding ->
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(padding)
                .verticalScroll(rememberScrollState())
                .padding(20.dp),
            verticalArrangement = Arrangement.spacedBy(14.dp)
        ) {
            // `getOrNull` gives null when the list is empty or `currentIndex` is past its end,
            // which leads to the spinner branch below.
            val question = state.questions.getOrNull(state.currentIndex)
            when {
                // The game-over check comes first, so results are shown even when `currentIndex`
                // has moved past the last question.
                state.isGameOver -> {
                    Text("Battle Over!", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineMedium)
                    Text("Score: ${state.score}", style = MaterialTheme.typography.titleLarge)
                    Text("Correct: ${state.correctCount} / ${state.questions.size}")
                    // XP is shown only together with credits. A round with zero credits shows the
                    // no-rewards message even when XP is above zero.
                    if (state.creditsEarned > 0) {
                        Text("+${state.creditsEarned} Focus Credits", color = Color(0xFF10B981), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
                        Text("+${state.totalXpEarned} XP", color = Color(0xFF38BDF8), fontWeight = FontWeight.SemiBold)
                    } else {
                        noRewardsMessage()
                    }
                    Button(onClick = onNavigateBack, modifier = Modifier.fillMaxWidth()) { Text("Done") }
                }
                question == null -> {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.CenterHorizontally))
                }
                else -> {
                    Row(modifier = Modifier.fillMaxWidth()) {
                        // `currentIndex` starts at zero, so index 0 of 5 questions reads "Question
                        // 1 / 5".
                        Text("Question ${state.currentIndex + 1} / ${state.questions.size}", modifier = Modifier.weight(1f))
                        // The timer turns red at 5 seconds or less.
                        Text("⏱ ${state.timeLeftSeconds}s", fontWeight = FontWeight.Bold, color = if (state.timeLeftSeconds <= 5) Color(0xFFEF4444) else MaterialTheme.colorScheme.onBackground)
                    }
                    // The bar fills in proportion to a fixed 15-second window: 15 s gives 1.0 and
                    // 6 s gives 0.4. The divisor has to match the question time limit.
                    LinearProgressIndicator(progress = { state.timeLeftSeconds / 15f }, modifier = Modifier.fillMaxWidth())
                    Row(modifier = Modifier.fillMaxWidth()) {
                        Text("Score: ${state.score}", fontWeight = FontWeight.SemiBold, modifier = Modifier.weight(1f))
                        // A streak badge appears only from two in a row upward.
                        if (state.streak >= 2) Text("🔥 ${state.streak} streak", color = Color(0xFFF59E0B))
                    }
                    Text(question.subject, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelMedium)
                    Text(question.question, fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
                    Spacer(Modifier.height(4.dp))
                    question.options.forEach { option ->
                        // After an answer, the right option turns green and a wrong pick red.
                        val border = when {
                            !state.isAnswerSubmitted -> MaterialTheme.colorScheme.outline
                            // The correct answer is matched ignoring case and checked before the
                            // picked option. A correct pick therefore turns green, never red.
                            option.equals(question.correctAnswer, ignoreCase = true) -> Color(0xFF10B981)
                            // The pick is compared exactly. Only a wrong selected option turns
                            // red, and every other option keeps the plain outline.
                            option == state.selectedOption -> Color(0xFFEF4444)
                            else -> MaterialTheme.colorScheme.outline
                        }
                        // `selectOption` runs before `submitAnswer`, so the picked option is
                        // recorded before the answer is judged. Both calls get the same option.
                        OutlinedButton(
                            onClick = {
                                viewModel.selectOption(option)
                                viewModel.submitAnswer(option)
                            },
                            enabled = !state.isAnswerSubmitted,
                            border = BorderStroke(2.dp, border),
                            shape = RoundedCornerShape(16.dp),
                            modifier = Modifier.fillMaxWidth()
                        ) { Text(option, textAlign = TextAlign.Center) }
                    }
                }
            }
        }
    }
}
