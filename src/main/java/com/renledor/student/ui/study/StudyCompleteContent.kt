/*
 * Draws the end-of-session summary: a logo, a completion heading, the total credit headline, a
 * bordered card, a breakdown of where credits came from, and a button that hands control back
 * through onDone. The MutableState parameters are only read here, never written. Reading their
 * values during composition makes the screen redraw when the caller changes them. The headline
 * shows totalCredits as given and is not computed from the breakdown rows.
 */
package com.renledor.student.ui.study

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renledor.core.common.domain.models.Question
import com.renledor.core.ui.components.RenleDorLogo

@Composable
fun StudyCompleteContent(
    totalCredits: Int,
    onDone: () -> Unit,
    creditsEarned: Int,
    studyMinutes: Int,
    correctCount: MutableState<Int>,
    questions: MutableState<List<Question>>,
    streakDays: State<Int>
) {
    Column(
        modifier = Modifier.padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        RenleDorLogo(Modifier, 64f, true)
        Text(
            "STUDY SESSION COMPLETE", color = Color(0xFF10B981),
            fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium
        )
        // totalCredits is printed as given, so 50 becomes "+50 Focus Credits Earned!".
        Text(
            "+$totalCredits Focus Credits Earned!", color = Color(0xFF00E5FF),
            fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.headlineMedium
        )

        HorizontalDivider(color = Color(0xFF334155))

        Surface(
            modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(16.dp),
            color = Color(0xFF1E293B), border = BorderStroke(1.dp, Color(0xFF38BDF8).copy(alpha = 0.3f))
        ) {
            // The card's contents come entirely from learningConfidenceLambda, which is called
            // inside the Surface's content scope.
            learningConfidenceLambda()
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(6.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Text(
                    "Study Duration ($studyMinutes min)",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
                // The duration reward is a fixed "+20" label. studyMinutes only changes the
                // caption to its left, not this amount.
                Text(
                    "+20",
                    color = Color(0xFF00E5FF),
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Shows correct answers over the question count, so 3 of 5 reads "Questions (3/5
                // Demonstrated)".
                Text(
                    "Questions (${correctCount.value}/${questions.value.size} Demonstrated)",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
                // Gives ten points per correct answer, so 3 correct shows "+30". Zero correct
                // still shows "+0" rather than hiding the row.
                Text(
                    "+${correctCount.value * 10}",
                    color = Color(0xFF10B981),
                    fontWeight = FontWeight.Medium,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // The streak row appears only when creditsEarned is positive, and then displays
            // creditsEarned as its amount. At zero or below, the row is left out and streakDays is
            // not read.
            if (creditsEarned > 0) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    Text(
                        "Streak Consistency Bonus (🔥 ${streakDays.value} Days)",
                        color = MaterialTheme.colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.bodySmall
                    )
                    Text(
                        "+$creditsEarned",
                        color = Color(0xFFF59E0B),
                        fontWeight = FontWeight.Medium,
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
        }

        Spacer(Modifier.height(6.dp))

        // onDone is passed straight through, so whatever happens when the session is closed is
        // decided by the caller.
        Button(
            onClick = onDone,
            modifier = Modifier.fillMaxWidth().height(52.dp),
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF0284C7))
        ) {
            // The button's label content is supplied by rewardsButtonLambda.
            rewardsButtonLambda()
        }
    }
}
