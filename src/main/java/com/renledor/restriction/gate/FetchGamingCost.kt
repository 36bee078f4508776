/*
 * Takes the first gaming credit cost emitted; any exception from reading or casting yields 15.
 */
package com.renledor.restriction.gate

import kotlinx.coroutines.flow.first

internal suspend fun RestrictionGateViewModel.fetchGamingCost(): Int {
    return try { settingsManager.gamingCreditCost.first() as Int } catch (e: Exception) { 15 }
}
