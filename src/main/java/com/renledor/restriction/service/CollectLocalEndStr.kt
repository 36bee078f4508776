/*
 * Copies every value emitted by the study-hour end setting into the shared holder, suspending
 * while the flow keeps emitting.
 */
package com.renledor.restriction.service

import com.renledor.database.manager.SettingsManager
import kotlin.jvm.internal.Ref

internal suspend fun collectLocalEndStr(settingsManager: SettingsManager, localEndStr: Ref.ObjectRef<String?>) {
    settingsManager.studyHourEndSet.collect { localEndStr.element = it }
}
