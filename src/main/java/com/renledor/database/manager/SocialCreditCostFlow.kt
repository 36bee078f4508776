/*
 * Turns a Preferences flow into a flow of social credit costs, delegating each snapshot to
 * SocialCreditCostFlowCollector every time it is collected.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SocialCreditCostFlow(private val upstream: Flow<Preferences>) : Flow<Int> {

    override suspend fun collect(
        collector: FlowCollector<Int>,
    ) {
        upstream.collect(SocialCreditCostFlowCollector(collector))
    }
}
