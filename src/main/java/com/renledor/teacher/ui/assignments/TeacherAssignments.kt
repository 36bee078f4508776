/*
 * Shows the teacher's assignments as a scrolling column. A create button sits on top, followed by
 * one glass row per assignment and a note when the list is empty. Apart from the haptic handle the
 * screen holds no state. Rows are drawn straight from the assignments argument in its order, and
 * each status text takes that assignment's own statusColor.
 */
package com.renledor.teacher.ui.assignments

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renledor.core.ui.components.PremiumBackground
import com.renledor.core.ui.components.liquidGlass

/**
 * The teacher's assignments. Assignments are not stored yet, so the list is whatever the caller
 * passes (none by default) and "Create New Assignment" and "View" only give haptic feedback.
 * (Not in TeacherAssignmentsScreen.kt: ComposableSingletons.TeacherAssignmentsScreenKt already
 * holds the JVM name the compiler would give that file's singletons.)
 */
@Composable
fun TeacherAssignmentsScreen(assignments: List<Assignment> = emptyList()) {
    // Read once and shared by the create button and every row's View button.
    val haptics = LocalHapticFeedback.current

    PremiumBackground {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 120.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text("Assignments", style = MaterialTheme.typography.headlineMedium, fontWeight = FontWeight.Bold)

            // Tap feedback uses TextHandleMove, the same type each View button uses.
            Button(
                onClick = { haptics.performHapticFeedback(HapticFeedbackType.TextHandleMove) },
                modifier = Modifier.fillMaxWidth(),
                content = ComposableSingletons.TeacherAssignmentsScreenKt.createAssignmentButtonContent
            )

            // The empty note and the loop are independent. With an empty list the loop draws
            // nothing, so only the note shows below the create button.
            if (assignments.isEmpty()) {
                Text("No assignments yet.", color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            assignments.forEach { assignment ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .liquidGlass(RoundedCornerShape(16.dp))
                        .padding(16.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The icon has no content description. The title, target class and status text
                    // carry the row's meaning.
                    Icon(assignment.icon, contentDescription = null, modifier = Modifier.size(32.dp), tint = MaterialTheme.colorScheme.primary)
                    Spacer(Modifier.width(16.dp))
                    Column(modifier = Modifier.weight(1f)) {
                        Text(assignment.title, fontWeight = FontWeight.Bold)
                        Text(assignment.targetClass, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
                        Text(assignment.status, color = assignment.statusColor, style = MaterialTheme.typography.labelMedium)
                    }
                    // The weighted column before it takes the remaining width, so View keeps its
                    // natural size at the end of the row.
                    Button(
                        onClick = { haptics.performHapticFeedback(HapticFeedbackType.TextHandleMove) },
                        content = ComposableSingletons.TeacherAssignmentsScreenKt.viewButtonContent
                    )
                }
            }
        }
    }
}
