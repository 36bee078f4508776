/*
 * Exposes the parent-linked-at value as a Flow by collecting the source Preferences flow through
 * ParentLinkedAtCollector, giving one emission per snapshot.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ParentLinkedAtFlow(private val source: Flow<Preferences>) : Flow<Long?> {
    override suspend fun collect(collector: FlowCollector<Long?>) {
        source.collect(ParentLinkedAtCollector(collector))
    }
}
