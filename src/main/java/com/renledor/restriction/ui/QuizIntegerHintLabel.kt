/*
 * A composable that supplies fixed hint text for integer-answer input.
 */
package com.renledor.restriction.ui

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun QuizIntegerHintLabel() {
    Text("Enter Integer Answer")
}
