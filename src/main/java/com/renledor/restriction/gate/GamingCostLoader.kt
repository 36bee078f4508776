/*
 * Returns the first gaming credit cost value emitted by settings.
 */
package com.renledor.restriction.gate

import kotlinx.coroutines.flow.first

internal suspend fun RestrictionGateViewModel.loadGamingCost(): Int = settingsManager.gamingCreditCost.first()
