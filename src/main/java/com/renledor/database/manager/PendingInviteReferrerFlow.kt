/*
 * Exposes the pending invite referrer from a Preferences flow as a String? flow, wrapping each
 * collector in PendingInviteReferrerFlowCollector before subscribing upstream.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PendingInviteReferrerFlow(private val upstream: Flow<Preferences>) : Flow<String?> {

    override suspend fun collect(
        collector: FlowCollector<String?>,
    ) {
        upstream.collect(PendingInviteReferrerFlowCollector(collector))
    }
}
