/*
 * Returns the first social credit cost value emitted by settings.
 */
package com.renledor.restriction.gate

import kotlinx.coroutines.flow.first

internal suspend fun RestrictionGateViewModel.loadSocialCost(): Int = settingsManager.socialCreditCost.first()
