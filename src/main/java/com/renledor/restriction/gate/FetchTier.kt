/*
 * Takes the first subscription tier emitted, falling back to "free" when reading or casting
 * throws.
 */
package com.renledor.restriction.gate

import kotlinx.coroutines.flow.first

internal suspend fun RestrictionGateViewModel.fetchTier(): String {
    return try { settingsManager.subscriptionTier.first() as String } catch (e: Exception) { "free" }
}
