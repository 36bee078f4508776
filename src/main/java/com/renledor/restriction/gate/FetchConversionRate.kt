/*
 * Takes the first value from the credit conversion rate flow, giving 1 if the flow is empty or the
 * cast fails.
 */
package com.renledor.restriction.gate

import kotlinx.coroutines.flow.first

internal suspend fun RestrictionGateViewModel.fetchConversionRate(): Int {
    return try { settingsManager.creditConversionRate.first() as Int } catch (e: Exception) { 1 }
}
