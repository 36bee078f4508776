/*
 * Reads the social credit cost from every snapshot and emits it downstream, defaulting to 10 when
 * nothing is stored under the key.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

class SocialCreditCostFlowCollector(
    private val downstream: FlowCollector<Int>,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        val cost: Int = value[SettingsManager.socialCreditCostKey] ?: 10
        downstream.emit(cost)
    }
}
