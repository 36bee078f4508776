/*
 * Draws one plain, unstyled text label naming a six-digit UID.
 */
package com.renledor.teacher.ui.home

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
internal fun uidLabelContent() {
    Text("6-Digit UID")
}
