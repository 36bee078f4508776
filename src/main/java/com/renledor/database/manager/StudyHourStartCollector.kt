/*
 * For each Preferences snapshot, forwards the raw string under SettingsManager.studyHourStartKey
 * without parsing; an absent key reaches downstream as null.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class StudyHourStartCollector(private val downstreamCollector: FlowCollector<String?>) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        val t = value[SettingsManager.studyHourStartKey]
        downstreamCollector.emit(t)
    }

}
