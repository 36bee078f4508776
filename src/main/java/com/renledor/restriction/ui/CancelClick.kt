/*
 * Click handler that fires a haptic click first, then runs the supplied cancel callback.
 */
package com.renledor.restriction.ui

import com.renledor.core.ui.util.HapticEngine

internal class CancelClick(
    private val hapticEngine: HapticEngine,
    private val onCancel: () -> Unit,
): () -> Unit {

    override fun invoke() {
        hapticEngine.performClick()
        onCancel()
    }
}
