/*
 * Adapts a Preferences flow into the agreement flag; each collect call starts the source again
 * with its own FamilyAgreementAcceptedCollector.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.Preferences

class FamilyAgreementAcceptedFlow(
    private val source: kotlinx.coroutines.flow.Flow<Preferences>
) : kotlinx.coroutines.flow.Flow<Boolean> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Boolean>) {
        source.collect(FamilyAgreementAcceptedCollector(collector))
    }
}
