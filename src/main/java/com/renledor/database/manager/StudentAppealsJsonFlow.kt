/*
 * Adapts a Preferences flow into appeals JSON strings; each collect call starts the source again
 * with a new StudentAppealsJsonCollector.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.Preferences

class StudentAppealsJsonFlow(
    private val source: kotlinx.coroutines.flow.Flow<Preferences>
) : kotlinx.coroutines.flow.Flow<String> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<String>) {
        source.collect(StudentAppealsJsonCollector(collector))
    }
}
