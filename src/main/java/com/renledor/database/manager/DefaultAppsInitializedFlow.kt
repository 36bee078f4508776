/*
 * Builds a Boolean flow from a Preferences flow; each collect wraps the caller's collector in
 * DefaultAppsInitializedCollector, so an unset key reads false.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DefaultAppsInitializedFlow(private val source: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(DefaultAppsInitializedCollector(collector))
    }
}
