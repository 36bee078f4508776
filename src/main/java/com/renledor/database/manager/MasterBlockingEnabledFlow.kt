/*
 * Adapts a Preferences flow into a Boolean flow: each collect subscribes upstream once, wrapping
 * the caller's collector in MasterBlockingEnabledCollector for per-snapshot mapping.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MasterBlockingEnabledFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {

    override suspend fun collect(downstreamCollector: FlowCollector<Boolean>) {
        upstream.collect(MasterBlockingEnabledCollector(downstreamCollector))
    }

}
