/*
 * Converts a Preferences flow to an Int flow of today's entertainment minutes, and each collect
 * call runs the source through a fresh EntertainmentMinsUsedTodayCollector.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class EntertainmentMinsUsedTodayFlow(private val source: Flow<Preferences>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(EntertainmentMinsUsedTodayCollector(collector))
    }
}
