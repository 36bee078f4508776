/*
 * Takes the first focus credit value emitted, giving 0 when reading or casting throws.
 */
package com.renledor.restriction.gate

import kotlinx.coroutines.flow.first

internal suspend fun RestrictionGateViewModel.fetchCreditsAvailable(): Int {
    return try { settingsManager.focusCredits.first() as Int } catch (e: Exception) { 0 }
}
