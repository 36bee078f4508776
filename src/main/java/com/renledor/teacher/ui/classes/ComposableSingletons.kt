/*
 * Holds composable lambdas for button contents, a dialog title and a text field label as top-level
 * values, so each is created once and the same instance can be passed to any slot. Button contents
 * take a RowScope receiver to match Material 3 button content slots, while the title and label
 * take none.
 */
package com.renledor.teacher.ui.classes

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Add
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * An 8 dp spacer separates icon from text; the icon has no content description, so screen readers
 * rely on the text.
 */
internal val addStudentViaUidButtonContent: @Composable RowScope.() -> Unit = {
    Icon(imageVector = Icons.Outlined.Person,
        contentDescription = null)
    Spacer(modifier = Modifier.size(8.dp))
    Text(text = "Add Student via UID", fontWeight = FontWeight.Bold)
}

internal val createNewClassButtonContent: @Composable RowScope.() -> Unit = {
    Icon(imageVector = Icons.Outlined.Add,
        contentDescription = null)
    Spacer(modifier = Modifier.size(8.dp))
    Text(text = "Create New Class", fontWeight = FontWeight.Bold)
}

/**
 * Text-only content with no icon or spacer, at default font weight.
 */
internal val linkStudentButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Link Student")
}

internal val inviteViaWhatsAppButtonContent: @Composable RowScope.() -> Unit = {
    Icon(imageVector = Icons.Outlined.Person,
        contentDescription = null)
    Spacer(modifier = Modifier.size(8.dp))
    Text(text = "Invite via WhatsApp")
}

internal val cancelButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "Cancel")
}

/**
 * This lambda has no RowScope receiver: it fills a dialog's title slot.
 */
internal val linkStudentDialogTitle: @Composable () -> Unit = {
    Text(text = "Link Student via UID")
}

/**
 * Plain slot lambda with no receiver, suited to a text field's label parameter.
 */
internal val studentUidFieldLabel: @Composable () -> Unit = {
    Text(text = "Student UID (Paste full ID from Student Dashboard)")
}

internal val viewButtonContent: @Composable RowScope.() -> Unit = {
    Text(text = "View", fontWeight = FontWeight.Bold)
}
