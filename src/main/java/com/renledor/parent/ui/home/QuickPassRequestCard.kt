/*
 * Renders one pending quick pass request as a card and hands the parent's decision to
 * ParentHomeViewModel. The entity supplies the app name, student name, requested minutes and
 * reason shown as text. Each of the two buttons first plays a TextHandleMove haptic tick through
 * the passed HapticFeedback, then calls approveQuickPass or denyQuickPass with that same entity.
 * The card keeps no state of its own.
 */
package com.renledor.parent.ui.home

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.renledor.database.entity.QuickPassRequestEntity

@Composable
internal fun QuickPassRequestCard(
    entity: QuickPassRequestEntity,
    feedback: HapticFeedback,
    viewModel: ParentHomeViewModel,
) {
    Column(
        modifier = Modifier.padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.Start,
    ) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            Text(
                "⚡ Quick Pass Request: ${entity.appName}",
                color = Color(0xFF38BDF8),
                fontWeight = FontWeight.Bold,
            )
        }
        // A blank or whitespace-only reason is replaced by the fallback text, so the quoted reason
        // is never empty; with 15 requested minutes the first line reads "requested +15 min."
        Text(
            text = "${entity.studentName} requested +${entity.requestedMinutes} min.\nReason: \"${entity.reason.ifBlank { "Homework / Learning use" }}\"",
            color = Color.White,
            style = MaterialTheme.typography.bodyMedium,
        )
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // The label repeats the requested minutes, so 15 gives "Approve (+15m)"; the haptic
            // tick is requested before approveQuickPass is called.
            Button(
                onClick = {
                    feedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                    viewModel.approveQuickPass(entity)
                },
                modifier = Modifier.weight(1f),
                shape = RoundedCornerShape(12.dp),
                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF10B981)),
                content = { Text("Approve (+${entity.requestedMinutes}m)", fontWeight = FontWeight.Bold) },
            )
            // Weights 1 and 0.7 split the width left after the 10dp gap roughly 59 to 41, which
            // keeps Approve the wider button.
            OutlinedButton(
                onClick = {
                    feedback.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                    viewModel.denyQuickPass(entity)
                },
                modifier = Modifier.weight(0.7f),
                shape = RoundedCornerShape(12.dp),
                content = { Text("Deny") },
            )
        }
    }
}
