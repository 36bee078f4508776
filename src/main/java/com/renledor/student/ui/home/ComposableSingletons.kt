/*
 * Defines reusable composable content blocks for home-screen buttons and dialogs, each stored as a
 * top-level lambda value so a caller can pass it straight into a content slot. Most take a
 * RowScope receiver, so they fit row-based slots. The blocks hold no state, so any of them can be
 * reused or invoked in any order.
 */
package com.renledor.student.ui.home

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

val fixButtonLambda: @Composable RowScope.() -> Unit = { 
    Text("Fix", color = Color.Black, fontSize = 12.sp, fontWeight = FontWeight.Bold) 
}

val startStudyModeLambda: @Composable RowScope.() -> Unit = { 
    Text("⚡ Start Study Mode", style = MaterialTheme.typography.titleSmall.copy(color = Color.White, fontWeight = FontWeight.ExtraBold, letterSpacing = 0.5.sp)) 
}

/**
 * The icon passes null as its content description, so accessibility services read only the text
 * label; the 6dp spacer keeps the icon apart from that label.
 */
val requestTimeLambda: @Composable RowScope.() -> Unit = { 
    Icon(Icons.Filled.DateRange, null, Modifier.size(16.dp), tint = Color(0xFF38BDF8))
    Spacer(Modifier.width(6.dp))
    Text("Request Time", color = Color(0xFF38BDF8), fontSize = 12.sp, fontWeight = FontWeight.Bold)
}

/**
 * Uses the same icon, spacer and label layout as requestTimeLambda, with a darker tint.
 */
val viewRulesLambda: @Composable RowScope.() -> Unit = { 
    Icon(Icons.Filled.Check, null, Modifier.size(16.dp), tint = Color(0xFF0284C7))
    Spacer(Modifier.width(6.dp))
    Text("View Rules", color = Color(0xFF0284C7), fontSize = 12.sp, fontWeight = FontWeight.Bold)
}

val customMinutesLambda: @Composable () -> Unit = { Text("Custom Minutes") }

val cancelLambda: @Composable RowScope.() -> Unit = { Text("Cancel") }

val saveGoalLambda: @Composable RowScope.() -> Unit = { Text("Save Goal", fontWeight = FontWeight.Bold) }
