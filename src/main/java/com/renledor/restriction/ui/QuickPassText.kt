/*
 * Draws the quick pass dialog body as a column with a prompt, a row of duration chips, a reason
 * text field and a row of preset reason chips. The class implements `@Composable () -> Unit`, so
 * an instance can be passed wherever a composable lambda is expected and runs through `invoke()`.
 * Nothing here writes to the two `MutableState`s itself. The chip and field handlers receive those
 * same state objects, and any value they write shows up here on the next recomposition.
 */
package com.renledor.restriction.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.renledor.core.ui.util.HapticEngine

/**
 * Body of the quick pass dialog: the duration chips, the reason field and the preset reasons. The
 * chosen duration and reason live in the caller's states, which the confirm button reads when
 * tapped.
 */
@Suppress("ktlint:standard:function-naming")
internal class QuickPassText(
    private val selectedDuration: MutableState<Int>,
    private val hapticEngine: HapticEngine,
    private val requestReason: MutableState<String>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
            Text("How long do you need?", color = Color(0xFFCBD5E1), style = MaterialTheme.typography.labelLarge)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Chips appear in list order (15, 30, 60), each built with its own minute value.
                for (mins in QUICK_PASS_DURATIONS) {
                    // Highlighting is recomputed on every recomposition. If `selectedDuration`
                    // holds a value outside the list, such as 45, no chip is shown as selected.
                    val selected = selectedDuration.value == mins
                    Surface(
                        onClick = DurationChipOnClick(hapticEngine, mins, selectedDuration),
                        shape = RoundedCornerShape(12.dp),
                        color = if (selected) Color(0xFF0284C7) else Color(0xFF1E293B),
                        border = BorderStroke(1.dp, if (selected) Color(0xFF38BDF8) else Color(0xFF334155)),
                        modifier = Modifier.height(36.dp),
                    ) {
                        Row(modifier = Modifier.padding(horizontal = 12.dp)) {
                            // The label object is built and then called at once, so it composes
                            // inside this row.
                            DurationChipLabel(mins, selected)()
                        }
                    }
                }
            }
            // The field shows only what `requestReason` holds, so typed text appears only through
            // what the change handler writes back into that state.
            OutlinedTextField(
                value = requestReason.value,
                onValueChange = ReasonChangeHandler(requestReason),
                modifier = Modifier.fillMaxWidth(),
                placeholder = `ComposableSingletons$RestrictedAppEarnScreenKt`.lambda_9,
                maxLines = 3,
            )
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // Each preset chip gets its own text and the shared `requestReason` state.
                for (preset in QUICK_PASS_PRESETS) {
                    Surface(
                        onClick = PresetChipOnClick(preset, requestReason),
                        shape = RoundedCornerShape(10.dp),
                        color = Color(0xFF1E293B),
                    ) {
                        PresetChipLabel(preset)()
                    }
                }
            }
        }
    }

    private companion object {
        val QUICK_PASS_DURATIONS = listOf(15, 30, 60)
        val QUICK_PASS_PRESETS = listOf("Homework research", "Group project", "Family call")
    }
}
