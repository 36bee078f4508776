/*
 * Holds reusable button contents for the assignments screen. Keeping them as object fields means
 * each lambda is built once and the same instance is passed wherever it is used.
 */
package com.renledor.teacher.ui.assignments

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

object ComposableSingletons {

    // Button contents used by the assignments screen
    object TeacherAssignmentsScreenKt {

        /**
         * Runs in a RowScope, so the icon, an 8 dp gap and the bold label sit side by side; the
         * icon has no content description because the label names the action.
         */
        val createAssignmentButtonContent: @Composable RowScope.() -> Unit = {
            Icon(Icons.Outlined.Add, contentDescription = null)
            Spacer(Modifier.width(8.dp))
            Text("Create New Assignment", fontWeight = FontWeight.Bold)
        }

        val viewButtonContent: @Composable RowScope.() -> Unit = {
            Text("View", fontWeight = FontWeight.Bold)
        }
    }
}
