/*
 * Draws the study mode card row: a circular play icon, a title with a status line, and a switch on
 * the right, all driven by one boolean state. Reading enabledState.value inside invoke makes the
 * composable recompose when that state changes, which recolours the icon, swaps the status text
 * and moves the switch. Toggling the switch is handed to a HapticToggleCallback built from the
 * haptics, coroutine scope and settings manager held by the class. Nothing here writes
 * enabledState itself.
 */
package com.renledor.student.ui.study

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.renledor.database.manager.SettingsManager

import kotlinx.coroutines.CoroutineScope

// Row with the YouTube study mode icon, its description and the toggle switch.
internal class StudyModeCardContent(
    private val enabledState: State<Boolean>,
    private val hapticFeedback: HapticFeedback,
    private val scope: CoroutineScope,
    private val settingsManager: SettingsManager
) {
    /**
     * Marked composable, so an instance can only be invoked like content() from inside a
     * composition, where it emits the row.
     */
    @Composable
    operator fun invoke() {
        // SpaceBetween keeps the switch at the right edge, with the icon and text group on the
        // left.
        Row(
            modifier = Modifier.padding(16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Weight with fill true gives this group all the width left after the switch is
            // measured, so long text wraps instead of pushing the switch off.
            Row(
                modifier = Modifier.weight(1f, true),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Clipping to 50 percent corners turns the 42 dp box into a circle, so the
                // background can use a plain rectangle shape.
                Box(
                    modifier = Modifier.size(42.dp).clip(RoundedCornerShape(50)).background(
                        color = if (enabledState.value) {
                            Color(0xFFFF5252).copy(alpha = 0.2f)
                        } else {
                            Color.White.copy(alpha = 0.08f)
                        },
                        shape = RectangleShape
                    ),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = "▶",
                        color = if (enabledState.value) {
                            Color(0xFFFF5252)
                        } else {
                            Color.White
                        },
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
                Spacer(modifier = Modifier.width(12.dp))
                Column {
                    Text(
                        text = "YouTube Study Mode",
                        color = Color.White,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleSmall
                    )
                    // The status line follows the same state as the icon: red-tinted text when
                    // enabled and grey when disabled.
                    Text(
                        text = if (enabledState.value) {
                            "Distracting channels & Shorts blocked"
                        } else {
                            "Enable to study lectures safely"
                        },
                        color = if (enabledState.value) {
                            Color(0xFFFF8A80)
                        } else {
                            Color(0xFF94A3B8)
                        },
                        style = MaterialTheme.typography.bodySmall
                    )
                }
            }
            // The switch only reflects enabledState and passes the new checked value to the
            // callback, so it moves only once something updates that state.
            Switch(
                checked = enabledState.value,
                onCheckedChange = HapticToggleCallback(hapticFeedback, scope, settingsManager),
                colors = SwitchDefaults.colors(
                    checkedThumbColor = Color.White,
                    checkedTrackColor = Color(0xFFFF5252),
                    uncheckedThumbColor = Color(0xFF94A3B8),
                    uncheckedTrackColor = Color(0xFF334155)
                )
            )
        }
    }
}
