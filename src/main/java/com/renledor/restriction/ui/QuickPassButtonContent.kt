/*
 * Builds the Quick Pass dialog's confirm button. On tap it plays the unlock haptic, hides the
 * dialog through showQuickPassDialog, and hands the current duration and reason to
 * onRequestQuickPass. Given the same state objects, DurationChipOnClick, PresetChipOnClick and
 * ReasonChangeHandler set those values before the tap.
 */
package com.renledor.restriction.ui

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.renledor.core.ui.util.HapticEngine

@Suppress("ktlint:standard:function-naming")
internal class QuickPassButtonContent(
    private val hapticEngine: HapticEngine,
    private val onRequestQuickPass: (Int, String) -> Unit,
    private val showQuickPassDialog: androidx.compose.runtime.MutableState<Boolean>,
    private val selectedDuration: androidx.compose.runtime.MutableState<Int>,
    private val requestReason: androidx.compose.runtime.MutableState<String>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Button(
            onClick = {
                hapticEngine.performUnlockSurge()
                showQuickPassDialog.value = false
                onRequestQuickPass(selectedDuration.value, requestReason.value)
            },
            colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF0284C7)),
            shape = RoundedCornerShape(12.dp),
        ) {
            Text("Use Quick Pass", fontWeight = FontWeight.Bold)
        }
    }
}
