/*
 * Copies every value emitted by the study-hour start setting into the shared holder, so the latest
 * value can be read at any time.
 */
package com.renledor.restriction.service

import com.renledor.database.manager.SettingsManager
import kotlin.jvm.internal.Ref

internal suspend fun collectLocalStartStr(settingsManager: SettingsManager, localStartStr: Ref.ObjectRef<String?>) {
    settingsManager.studyHourStartSet.collect { localStartStr.element = it }
}
