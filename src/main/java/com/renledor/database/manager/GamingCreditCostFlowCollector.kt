/*
 * Maps each Preferences snapshot to the gaming credit cost and forwards it downstream,
 * substituting 15 when no value is stored under the key.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

class GamingCreditCostFlowCollector(
    private val downstream: FlowCollector<Int>,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        val cost: Int = value[SettingsManager.gamingCreditCostKey] ?: 15
        downstream.emit(cost)
    }
}
