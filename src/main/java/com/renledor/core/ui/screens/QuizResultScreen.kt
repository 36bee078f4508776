/*
 * Renders the end-of-quiz summary from a list of QuizResultItem and a tier string, and hands
 * control back through onExitTest when its single button is pressed. The tier string is lowercased
 * and reduced to two flags, paid (also matched by premium) and pro. These flags decide which
 * upgrade card appears and how much of each item's evaluation is printed. The count of correct
 * items feeds the headline score, then every item becomes a bordered card whose colour follows its
 * own verdict. The three private lambdas at the top are fixed slot contents passed as card and
 * button content.
 */
package com.renledor.core.ui.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renledor.core.common.domain.models.Question
import com.renledor.core.common.domain.models.QuizResultItem
import com.renledor.core.ui.components.PremiumBackground

/**
 * Card body used when the pro flag is set: it pitches the feedback reports, since Pro already gets
 * marks.
 */
private val paidUpgradeText: @Composable (ColumnScope.() -> Unit) = {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            "Upgrade to Paid for Detailed Reports!",
            color = Color.White,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
        Text(
            "As a Pro user, you get your subjective answers graded. " +
                    "Upgrade to Paid to see full AI improvement feedback.",
            color = Color.White.copy(alpha = 0.8f),
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.padding(top = 4.dp)
        )
    }
}

/**
 * Card body for every tier string below Pro, including "free" or any unrecognised value; it names
 * both higher tiers.
 */
private val proUpgradeText: @Composable (ColumnScope.() -> Unit) = {
    Column(modifier = Modifier.padding(16.dp)) {
        Text(
            "Upgrade to Pro/Paid for AI Grading!",
            color = Color.White,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.titleMedium
        )
        Text(
            "Pro users get their subjective answers graded. " +
                    "Paid users get full detailed AI feedback reports.",
            color = Color.White.copy(alpha = 0.8f),
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.padding(top = 4.dp)
        )
    }
}

/**
 * Button label slot, typed as a RowScope lambda because Button lays its content out in a row.
 */
private val returnToDashboardButton: @Composable (RowScope.() -> Unit) = {
    Text("Return to Dashboard", style = MaterialTheme.typography.titleLarge)
}

/**
 * Summary after the last question: the score, one card per answered question and the button back.
 * Paid (or premium) users see the grader's feedback on written answers and Pro users its marks;
 * below Paid an upgrade card says what the next tier adds.
 */
@Composable
fun QuizResultScreen(
    resultItems: List<QuizResultItem>,
    userTier: String,
    onExitTest: () -> Unit
) {
    // Lowercasing lets "Paid" or "PRO" match; any other string, such as "free", leaves both flags
    // false.
    val tier = userTier.lowercase()
    // Both "paid" and "premium" unlock the full view; this flag and isPro are never true together.
    val isPaid = tier == "paid" || tier == "premium"
    val isPro = tier == "pro"
    // Counts items whose isCorrect is true; with an empty list the headline reads 0 / 0 correct.
    val correctCount = resultItems.count { it.isCorrect }

    PremiumBackground {
        // Scrolls vertically so long result lists stay reachable, and system bar padding keeps the
        // header clear of the status bar.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 20.dp, vertical = 24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                "Quiz Complete",
                color = Color.White,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.titleLarge
            )
            // Headline score, e.g. 7 / 10 correct; it counts items, not marks awarded by the
            // grader.
            Text(
                "$correctCount / ${resultItems.size} correct",
                color = Color(0xFF00E5FF),
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.displayMedium
            )

            // Only tiers below Paid get the upgrade card: a Pro user sees the Paid pitch, and
            // everyone else sees the Pro/Paid pitch.
            if (!isPaid) {
                Card(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(16.dp),
                    colors = CardDefaults.cardColors(containerColor = Color(0xFF0284C7).copy(alpha = 0.35f)),
                    content = if (isPro) paidUpgradeText else proUpgradeText
                )
            }

            // One card per item in list order; the index drives the visible number.
            resultItems.forEachIndexed { index, item ->
                val verdictColor = if (item.isCorrect) Color(0xFF10B981) else Color(0xFFEF4444)
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(18.dp),
                    color = Color(0xFF0D1424).copy(alpha = 0.85f),
                    border = BorderStroke(1.dp, verdictColor.copy(alpha = 0.5f))
                ) {
                    Column(modifier = Modifier.padding(vertical = 12.dp)) {
                        // Numbering starts at one, so the item at index 0 shows as 1.
                        Text(
                            "${index + 1}. ${item.question.question}",
                            color = Color.White,
                            fontWeight = FontWeight.SemiBold,
                            modifier = Modifier.padding(horizontal = 16.dp)
                        )
                        // Choice questions list their options with the correct ones marked
                        val options = when (val q = item.question) {
                            is Question.MCQ -> q.options.map { it to (it == q.correctAnswer) }
                            is Question.MSQ -> q.options.map { it to (it in q.correctAnswers) }
                            else -> emptyList()
                        }
                        // Letters come from the option position: 'A' + 2 gives C, the same
                        // lettering used while answering.
                        options.forEachIndexed { i, (option, isCorrect) ->
                            MultiOptionRow(option, ('A' + i).toString(), isCorrect)()
                        }
                        // Integer questions have no options, so their correct value is shown
                        // through CorrectAnswerLabel instead.
                        if (item.question is Question.IntegerType) {
                            CorrectAnswerLabel(item.question)()
                        }
                        Text(
                            "Your answer: ${item.studentAnswer}",
                            color = verdictColor,
                            modifier = Modifier.padding(horizontal = 16.dp)
                        )
                        // Copied into a local so the null checks below smart-cast it for the
                        // property reads.
                        val evaluation = item.evaluation
                        // Marks appear for Pro and Paid alike whenever an evaluation exists, e.g.
                        // Marks: 6 / 10.
                        if (evaluation != null && (isPro || isPaid)) {
                            Text(
                                "Marks: ${evaluation.marksAwarded} / ${evaluation.totalMarks}",
                                color = Color(0xFFCBD5E1),
                                modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp)
                            )
                        }
                        // Written feedback needs Paid and non-blank text, so a blank string adds
                        // no empty line to the card.
                        if (evaluation != null && isPaid && evaluation.improvementFeedback.isNotBlank()) {
                            Text(
                                evaluation.improvementFeedback,
                                color = Color(0xFFE2E8F0),
                                style = MaterialTheme.typography.bodyMedium,
                                modifier = Modifier.padding(horizontal = 16.dp)
                            )
                        }
                    }
                }
            }

            // Leaves the summary through the caller's callback; this screen holds no state of its
            // own.
            Button(
                onClick = onExitTest,
                modifier = Modifier.fillMaxWidth().height(56.dp),
                shape = RoundedCornerShape(16.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF0284C7)),
                content = returnToDashboardButton
            )
        }
    }
}
