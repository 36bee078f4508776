/*
 * Exposes the ncertVersionKey value as a nullable String flow by routing the source Preferences
 * flow through NcertVersionCollector on each collect.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NcertVersionFlow(private val source: Flow<Preferences>) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect(NcertVersionCollector(collector))
    }
}
