/*
 * Adapts a Preferences flow into goal minutes; every collect call starts the source again with a
 * new DailyStudyGoalMinsCollector.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.Preferences

class DailyStudyGoalMinsFlow(
    private val source: kotlinx.coroutines.flow.Flow<Preferences>
) : kotlinx.coroutines.flow.Flow<Int> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Int>) {
        source.collect(DailyStudyGoalMinsCollector(collector))
    }
}
