/*
 * Collects a question report in a modal sheet. The chosen reason and the typed details live in
 * local state. The sheet shows the question with its subject, chapter and answers. On submit it
 * passes the reason and the trimmed details to onSubmit, then calls onDismiss. Closing by drag, by
 * tapping the scrim or with the close button calls only onDismiss, so nothing is submitted that
 * way. The reason rows follow questionReportReasons in its order.
 */
package com.renledor.student.ui.study

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The reasons a student can give when reporting a question. */
internal val questionReportReasons = listOf(
    "Wrong answer key",
    "Question is unclear",
    "Options are wrong",
    "Typo or formatting",
    "Other"
)

/**
 * Bottom sheet to report a faulty question: shows the question with the picked and the keyed
 * answer, takes a reason and optional details, and hands both to onSubmit, then closes.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QuestionReportBottomSheet(
    question: String,
    subject: String,
    chapter: String,
    currentAnswer: String?,
    correctAnswer: String?,
    onDismiss: () -> Unit,
    onSubmit: (reason: String, comments: String) -> Unit
) {
    // Null until a reason row is tapped, and the submit button stays disabled while it is null.
    // Both states are remembered, so they start fresh each time the sheet enters composition
    // again.
    var reason by remember { mutableStateOf<String?>(null) }
    var comments by remember { mutableStateOf("") }

    ModalBottomSheet(
        onDismissRequest = onDismiss,
        containerColor = Color(0xFF0D1424),
        dragHandle = QuestionReportBottomSheetComposables.sheetLambdaOne
    ) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Row(modifier = Modifier.weight(1f), verticalAlignment = Alignment.CenterVertically) {
                    QuestionReportBottomSheetComposables.sheetLambdaTwo()
                }
                IconButton(onClick = onDismiss, content = QuestionReportBottomSheetCloseIcon)
            }
            // Only the non-blank parts are shown, joined by " · ". Subject "Physics" with chapter
            // "" gives "Physics", and both set give "Physics · Optics". With both blank the line
            // is left out.
            if (subject.isNotBlank() || chapter.isNotBlank()) {
                Text(listOf(subject, chapter).filter { it.isNotBlank() }.joinToString(" · "), color = Color(0xFF94A3B8), style = MaterialTheme.typography.bodySmall)
            }
            QuestionReportBottomSheetComposables.sheetLambdaFour()
            Row(content = QuestionReportBottomSheetComposables.sheetLambdaThree)
            Text(question, color = Color.White, style = MaterialTheme.typography.bodyMedium)
            // currentAnswer is checked only for null, so a blank answer still shows "Your answer:
            // " with nothing after it. A blank answer key, by contrast, is hidden just like a
            // missing one.
            if (currentAnswer != null) Text("Your answer: $currentAnswer", color = Color(0xFF94A3B8), style = MaterialTheme.typography.bodySmall)
            if (!correctAnswer.isNullOrBlank()) Text("Answer key: $correctAnswer", color = Color(0xFF94A3B8), style = MaterialTheme.typography.bodySmall)
            QuestionReportBottomSheetComposables.sheetLambdaFour()
            // One radio row per reason. Tapping the row and tapping the radio set the same state,
            // so at most one reason is selected and picking another replaces it.
            questionReportReasons.forEach { option ->
                Row(
                    modifier = Modifier.fillMaxWidth().clickable { reason = option },
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    RadioButton(selected = reason == option, onClick = { reason = option })
                    Text(option, color = Color.White)
                }
            }
            // Details are optional and kept exactly as typed here. Trimming happens only on
            // submit, so "  typo in option B " is sent as "typo in option B", and an empty field
            // is sent as "".
            OutlinedTextField(
                value = comments,
                onValueChange = { comments = it },
                modifier = Modifier.fillMaxWidth(),
                label = QuestionReportBottomSheetDetailsLabel,
                placeholder = QuestionReportBottomSheetComposables.exampleHintLambda,
                shape = RoundedCornerShape(12.dp)
            )
            // Submitting needs a reason; the sheet closes once the report is handed over.
            Button(
                onClick = {
                    onSubmit(reason ?: return@Button, comments.trim())
                    onDismiss()
                },
                enabled = reason != null,
                modifier = Modifier.fillMaxWidth().height(52.dp),
                shape = RoundedCornerShape(14.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF00D4FF)),
                content = QuestionReportBottomSheetComposables.submitReportLambda
            )
        }
    }
}
