/*
 * Draws the test-parameter card: a practice-all checkbox, question-count and time-limit sliders,
 * and a two-column grid of question-type checkboxes. Each control reads its value from configState
 * and sends changes through a handler object built with the view model, so what is shown changes
 * only when the config state updates. planState decides whether the subjective type can be picked.
 */
package com.renledor.student.ui.study

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

internal class PracticeParametersContent(
    private val configState: State<CustomPracticeConfig>,
    private val planState: State<String>,
    private val viewModel: CustomPracticeSetupViewModel,
) {
    @Composable
    internal fun BoxScope.Content() {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text("4. Test Parameters", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.height(16.dp))

            // ***** START: "PRACTICE ALL" CHECKBOX *****
            Row(modifier = Modifier.fillMaxWidth().padding(bottom = 8.dp), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // When practiceAllQuestions is set, the count label reads "All" and the count
                // slider below is disabled, while questionCount is kept and still positions that
                // slider in its 5 to 100 range.
                Checkbox(checked = configState.value.practiceAllQuestions, onCheckedChange = PracticeAllQuestionsChange(viewModel))
                Text("Practice All Questions", style = MaterialTheme.typography.bodyLarge)
            }
            // ***** END: "PRACTICE ALL" CHECKBOX *****

            Text("Number of Questions: ${if (configState.value.practiceAllQuestions) "All" else configState.value.questionCount.toString()}")
            // Disable slider if "practice all" is checked
            Slider(value = configState.value.questionCount.toFloat(), onValueChange = QuestionCountChange(viewModel), valueRange = 5f..100f, enabled = !configState.value.practiceAllQuestions)
            Spacer(Modifier.height(16.dp))
            Text("Time Limit (Minutes): ${configState.value.timeLimitMinutes}")
            // The time slider spans 5 to 120 minutes and stays enabled whatever the practice-all
            // setting; its Float value goes to TimeLimitChange.
            Slider(value = configState.value.timeLimitMinutes.toFloat(), onValueChange = TimeLimitChange(viewModel), valueRange = 5f..120f)
            Spacer(Modifier.height(16.dp))
            Text("Question Types")
            // The order of this list fixes grid placement: stepping by 2 starts rows at indices 0
            // and 2, so the first row holds MCQ and MSQ and the second INTEGER and SUBJECTIVE.
            val questionTypes = listOf("MCQ", "MSQ", "INTEGER", "SUBJECTIVE")
            Column(
                 modifier = Modifier.fillMaxWidth(),
                 verticalArrangement = Arrangement.Top,
                 horizontalAlignment = Alignment.Start
             ) {
                 for (i in questionTypes.indices step 2) {
                     Row(
                         modifier = Modifier.fillMaxWidth(),
                         horizontalArrangement = Arrangement.Start,
                         verticalAlignment = Alignment.Top
                     ) {
                         (0..1).forEach { columnIndex ->
                             val itemIndex = i + columnIndex
                             // Guards the second slot of the last row when the list length is odd;
                             // for example, with three types the second row holds index 2, and
                             // index 3 falls through to the spacer.
                             if (itemIndex < questionTypes.size) {
                                 val type = questionTypes[itemIndex]
                                 // Only SUBJECTIVE on the "free" plan is locked; its label gains
                                 // "(Pro)" and turns gray, and isDisabled is also passed to
                                 // QuestionTypeChange.
                                 val isDisabled = type == "SUBJECTIVE" && planState.value == "free"
                                 // A weight of 1 on every cell splits each row evenly into two
                                 // columns.
                                 Row(
                                     modifier = Modifier.weight(1f),
                                     horizontalArrangement = Arrangement.Start,
                                     verticalAlignment = Alignment.CenterVertically
                                 ) {
                                     // The checked state comes from membership in selectedTypes,
                                     // so a type already in the config still shows as checked even
                                     // when it is locked.
                                     Checkbox(
                                         checked = configState.value.selectedTypes.contains(type),
                                         onCheckedChange = QuestionTypeChange(isDisabled, viewModel, type),
                                         enabled = !isDisabled
                                     )
                                     Text(
                                         text = if (isDisabled) "$type (Pro)" else type,
                                         color = if (isDisabled) Color.Gray else Color.Unspecified,
                                         style = MaterialTheme.typography.bodyMedium
                                     )
                                 }
                             } else {
                                 // Keeps the empty slot at equal weight so a lone last item does
                                 // not stretch across the whole row.
                                 Spacer(Modifier.weight(1f))
                             }
                         }
                     }
                 }
             }
        }
    }

}
