/*
 * Adapts a Preferences flow into a nullable String flow: each collect subscribes upstream once,
 * wrapping the caller's collector in StudyHourEndCollector.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StudyHourEndFlow(private val upstream: Flow<Preferences>) : Flow<String?> {

    override suspend fun collect(downstreamCollector: FlowCollector<String?>) {
        upstream.collect(StudyHourEndCollector(downstreamCollector))
    }

}
