/*
 * Click handler that fires a haptic click first, then runs the supplied earn-credits callback.
 */
package com.renledor.restriction.ui

import com.renledor.core.ui.util.HapticEngine

internal class EarnCreditsClick(
    private val hapticEngine: HapticEngine,
    private val onEarnCredits: () -> Unit,
): () -> Unit {

    override fun invoke() {
        hapticEngine.performClick()
        onEarnCredits()
    }
}
