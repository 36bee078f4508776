/*
 * For each Preferences snapshot, forwards the value under SettingsManager.parentEmailKey as is;
 * with no default, an absent key reaches downstream as null.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class ParentEmailCollector(private val downstreamCollector: FlowCollector<String?>) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        downstreamCollector.emit(value[SettingsManager.parentEmailKey])
    }

}
