/*
 * Click handler that fires a haptic click, then sets the shared quick-pass dialog state to true,
 * and it never sets it back to false.
 */
package com.renledor.restriction.ui

import androidx.compose.runtime.MutableState
import com.renledor.core.ui.util.HapticEngine

internal class QuickPassRequestClick(
    private val hapticEngine: HapticEngine,
    private val showQuickPassDialog: MutableState<Boolean>,
): () -> Unit {

    override fun invoke() {
        hapticEngine.performClick()
        showQuickPassDialog.value = true
    }
}
