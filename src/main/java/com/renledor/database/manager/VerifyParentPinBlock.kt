/*
 * An edit block that only reads: it compares hashPin of the given PIN with the stored hash and
 * writes the answer into result, treating a blank stored hash as a match too.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.MutablePreferences
import kotlin.jvm.internal.Ref

internal class VerifyParentPinBlock(
    private val result: Ref.BooleanRef,
    private val manager: SettingsManager,
    private val pin: String
) : suspend (MutablePreferences) -> Unit {
    override suspend operator fun invoke(prefs: MutablePreferences) {
        val storedHash = prefs[SettingsManager.parentPinHashKey]
        // No PIN set yet: any input is accepted
        result.element = if (storedHash.isNullOrBlank()) {
            true
        } else {
            SettingsManager.hashPin(pin) == storedHash
        }
    }
}
