/*
 * Writes each emitted study-mode start time, in milliseconds, into the shared long holder; the
 * collection suspends until the flow ends.
 */
package com.renledor.restriction.service

import com.renledor.database.manager.SettingsManager
import kotlin.jvm.internal.Ref

internal suspend fun collectStudyStartTime(settingsManager: SettingsManager, studyModeStartTimeLocal: Ref.LongRef) {
    settingsManager.studyModeStartTimeMs.collect { studyModeStartTimeLocal.element = it }
}
