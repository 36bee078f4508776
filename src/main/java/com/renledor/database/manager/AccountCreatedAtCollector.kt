/*
 * Forwards each Preferences snapshot downstream as the Long stored under accountCreatedAtKey,
 * emitting null whenever that key is absent.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class AccountCreatedAtCollector(private val downstream: FlowCollector<Long?>) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[SettingsManager.accountCreatedAtKey])
    }
}
