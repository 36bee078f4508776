/*
 * Wraps a Preferences flow as a Boolean flow: collecting it subscribes upstream and lets
 * TamperFlagFlowCollector map every snapshot to a flag.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TamperFlagFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {

    override suspend fun collect(
        collector: FlowCollector<Boolean>,
    ) {
        upstream.collect(TamperFlagFlowCollector(collector))
    }
}
