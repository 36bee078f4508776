/*
 * Keeps the shared boolean holder in step with the study-mode flag, overwriting it on each
 * emission.
 */
package com.renledor.restriction.service

import com.renledor.database.manager.SettingsManager
import kotlin.jvm.internal.Ref

internal suspend fun collectStudyMode(settingsManager: SettingsManager, isStudyModeLocal: Ref.BooleanRef) {
    settingsManager.isStudyModeActive.collect { isStudyModeLocal.element = it }
}
