/*
 * Chooses the label inside a button row from quiz state: a spinner with grading text while an
 * answer is being graded, a reading countdown or "Submit Answer" before submission, and "Next
 * Question" or the final-results text after submission. It reads only the state holders passed in
 * and never writes to them.
 */
package com.renledor.core.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renledor.core.common.domain.models.Question

@Composable
fun RowScope.ButtonLabel(
    readyToSubmit: Boolean,
    questions: List<Question>,
    isGrading: MutableState<Boolean>,
    isSubmitted: MutableState<Boolean>,
    currentTime: MutableState<Long>,
    readStartTime: MutableState<Long>,
    questionIndex: MutableState<Int>
) {
    // Branch order matters: grading is checked first, so the spinner shows even though isSubmitted
    // is still unset while grading runs.
    when {
        isGrading.value -> {
            CircularProgressIndicator(
                modifier = Modifier.size(22.dp),
                color = Color.White,
                strokeWidth = 2.dp
            )
            Spacer(Modifier.width(10.dp))
            Text(
                text = "AI Grading Answer...",
                color = Color.White,
                fontWeight = FontWeight.Medium
            )
        }

        readFlag(isSubmitted).not() -> {
            if (readyToSubmit.not()) {
                // Elapsed time is Long integer division in whole seconds. For example, currentTime
                // minus readStartTime of 2300 ms gives 2, so the label reads "Read Question (3s)".
                Text(
                    text = "Read Question (${5 - ((currentTime.value - readStartTime.value) / 1000).toInt()}s)",
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium
                )
            } else {
                Text(
                    text = "Submit Answer",
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }

        else -> {
            // With 10 questions, index 8 shows "Next Question →" and index 9 shows the results
            // text. With an empty list, size - 1 is -1, so the results text shows.
            Text(
                text = if (questionIndex.value < questions.size - 1)
                    "Next Question →"
                else
                    "View Final Results 🎉",
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}
