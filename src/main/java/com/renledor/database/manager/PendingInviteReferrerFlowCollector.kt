/*
 * Forwards the pending invite referrer from each Preferences snapshot, emitting null when the key
 * is absent, with no default substituted.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.Preferences

import kotlinx.coroutines.flow.FlowCollector

class PendingInviteReferrerFlowCollector(
    private val downstream: FlowCollector<String?>,
) : FlowCollector<Preferences> {

    override suspend fun emit(value: Preferences) {
        downstream.emit(value[SettingsManager.pendingInviteReferrerKey])
    }
}
