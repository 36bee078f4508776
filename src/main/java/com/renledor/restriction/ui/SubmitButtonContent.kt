/*
 * Draws the submit button's label from the same shared state the submit action reads: a small
 * white spinner while grading, otherwise Submit before the reveal, Next while more questions
 * remain, and Finish on the last one.
 */
package com.renledor.restriction.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.renledor.core.common.domain.models.Question

internal class SubmitButtonContent(
    private val questions: List<Question>,
    private val isGradingState: MutableState<Boolean>,
    private val isAnswerRevealedState: MutableState<Boolean>,
    private val currentIndexState: MutableState<Int>
) {
    @Composable
    operator fun invoke() {
          if (isGradingState.value) {
             CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Color.White)
          } else {
             // With five questions, indexes 0 to 3 show Next after a reveal and index 4 shows
             // Finish, matching the action's branches.
             Text(
                if (!isAnswerRevealedState.value) "Submit" else if (currentIndexState.value < questions.size - 1) "Next" else "Finish",
                style = MaterialTheme.typography.titleLarge
             )
          }
    }
}
