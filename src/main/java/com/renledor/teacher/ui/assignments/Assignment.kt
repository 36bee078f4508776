/*
 * Holds one assignment's display data: its id, title, target class and status, plus the colour and
 * icon used to show it.
 */
package com.renledor.teacher.ui.assignments

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

data class Assignment(
    val id: String,
    val title: String,
    val targetClass: String,
    val status: String,
    val statusColor: Color,
    val icon: ImageVector
)
