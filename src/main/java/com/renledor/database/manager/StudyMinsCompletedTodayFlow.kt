/*
 * Turns a Preferences flow into an Int flow of today's completed study minutes by wrapping each
 * caller's collector in StudyMinsCompletedTodayCollector.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StudyMinsCompletedTodayFlow(private val source: Flow<Preferences>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        source.collect(StudyMinsCompletedTodayCollector(collector))
    }
}
