/*
 * An edit block that spends credits from the stored balance: a negative stored balance counts as
 * 0, the spend happens only when the balance covers it, and success is reported through the shared
 * BooleanRef.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.jvm.internal.Ref

internal class SpendFocusCreditsBlock(
    private val credits: Int,
    private val spent: Ref.BooleanRef
) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(prefs: MutablePreferences) {
        val current = prefs[SettingsManager.focusCreditsKey] ?: 0
        val sanitizedCurrent = if (current < 0) 0 else current
        if (sanitizedCurrent >= credits) {
            val updated = sanitizedCurrent - credits
            prefs[SettingsManager.focusCreditsKey] = if (updated < 0) 0 else updated
            spent.element = true
        }
    }
}
