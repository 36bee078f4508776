/*
 * Returns the first focus credit count value emitted by settings.
 */
package com.renledor.restriction.gate

import kotlinx.coroutines.flow.first

internal suspend fun RestrictionGateViewModel.loadCreditsAvailable(): Int = settingsManager.focusCredits.first()
