/*
 * Takes the first social credit cost emitted; any exception from reading or casting yields 10.
 */
package com.renledor.restriction.gate

import kotlinx.coroutines.flow.first

internal suspend fun RestrictionGateViewModel.fetchSocialCost(): Int {
    return try { settingsManager.socialCreditCost.first() as Int } catch (e: Exception) { 10 }
}
