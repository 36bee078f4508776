/*
 * Adds completed study minutes to today's total, starting from zero when none is stored.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.MutablePreferences

internal fun MutablePreferences.recordStudyCompletionEdit(mins: Int) {
    val current = this[SettingsManager.studyMinsCompletedTodayKey] ?: 0
    this[SettingsManager.studyMinsCompletedTodayKey] = current + mins
}
