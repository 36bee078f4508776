/*
 * Maps each Preferences snapshot to the String stored under SettingsManager.subscriptionTierKey
 * and passes it to the wrapped downstream collector.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class SubscriptionTierCollector(private val downstreamCollector: FlowCollector<String>) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        // An absent key falls back to "free", so downstream never receives null.
        val tier: String = value[SettingsManager.subscriptionTierKey] ?: "free"

        downstreamCollector.emit(tier)
    }

}
