/*
 * Adapts a Preferences flow into pause end times; every collect call starts the source again with
 * its own EmergencyPauseUntilMsCollector.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.Preferences

class EmergencyPauseUntilMsFlow(
    private val source: kotlinx.coroutines.flow.Flow<Preferences>
) : kotlinx.coroutines.flow.Flow<Long> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Long>) {
        source.collect(EmergencyPauseUntilMsCollector(collector))
    }
}
