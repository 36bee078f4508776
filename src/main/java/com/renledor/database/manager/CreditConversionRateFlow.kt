/*
 * Adapts a Preferences flow into an Int flow: each collect subscribes upstream once, wrapping the
 * caller's collector in CreditConversionRateCollector for per-snapshot mapping.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CreditConversionRateFlow(private val upstream: Flow<Preferences>) : Flow<Int> {

    override suspend fun collect(downstreamCollector: FlowCollector<Int>) {
        upstream.collect(CreditConversionRateCollector(downstreamCollector))
    }

}
