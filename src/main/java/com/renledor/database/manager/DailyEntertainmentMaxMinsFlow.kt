/*
 * Turns a Preferences flow into an Int flow of the daily entertainment cap by wrapping each
 * caller's collector in DailyEntertainmentMaxMinsCollector.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DailyEntertainmentMaxMinsFlow(private val source: Flow<Preferences>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(DailyEntertainmentMaxMinsCollector(collector))
    }
}
