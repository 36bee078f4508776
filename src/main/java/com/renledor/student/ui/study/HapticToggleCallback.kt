/*
 * A (Boolean) -> Unit toggle callback: it fires a haptic tick at once, then persists the new
 * study-mode flag in a coroutine on the given scope.
 */
package com.renledor.student.ui.study

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import com.renledor.database.manager.SettingsManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HapticToggleCallback(
    private val haptics: HapticFeedback,
    private val scope: CoroutineScope,
    private val settings: SettingsManager
) : Function1<Boolean, Unit> {
    override fun invoke(enabled: Boolean) {
        haptics.performHapticFeedback(HapticFeedbackType.TextHandleMove)
        // The settings write runs asynchronously and is not awaited. If the scope is cancelled,
        // the write does not happen.
        scope.launch {
            settings.setYouTubeStudyModeActive(enabled)
        }
    }
}
