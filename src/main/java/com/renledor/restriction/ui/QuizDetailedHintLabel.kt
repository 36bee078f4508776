/*
 * A composable that supplies fixed hint text for a field's label slot.
 */
package com.renledor.restriction.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun QuizDetailedHintLabel() {
    Text("Enter your detailed answer")
}
