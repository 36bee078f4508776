/*
 * Ends a running study session. It marks the shared active state false, gives haptic feedback and
 * stops the overlay island. It then records the whole minutes studied and clears study mode
 * through the settings manager in a coroutine, and calls the finish callback.
 */
package com.renledor.student.ui.study

import android.content.Context

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType

import com.renledor.database.manager.SettingsManager
import com.renledor.restriction.overlay.DynamicIslandOverlayService

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class StopStudySessionAction(
    private val context: Context,
    private val elapsedSeconds: MutableLongState,
    private val activeState: MutableState<Boolean>,
    private val hapticFeedback: HapticFeedback,
    private val settingsManager: SettingsManager,
    private val onFinished: Function0<Unit>,
    private val scope: CoroutineScope
) : Function0<Unit> {
    override fun invoke() {
        activeState.value = false
        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
        // Caught so that an overlay failure still lets the session be recorded and onFinished run.
        try {
            DynamicIslandOverlayService.stopIsland(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        scope.launch {
            // Whole minutes by integer division, read when the coroutine runs. For example, 119 s
            // gives 1, while under 60 s gives 0, which skips recording but still clears study
            // mode.
            val sessionMinutes = (elapsedSeconds.longValue / 60L).toInt()
            if (sessionMinutes > 0) settingsManager.recordStudyCompletion(sessionMinutes)
            settingsManager.setStudyModeActive(false, 0L)
        }
        // Runs straight after launch returns, without waiting for the settings writes to finish.
        onFinished()
    }
}
