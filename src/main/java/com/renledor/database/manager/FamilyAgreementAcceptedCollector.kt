/*
 * Reads the family agreement flag from each Preferences snapshot and emits it downstream, treating
 * a missing key as false.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.Preferences

class FamilyAgreementAcceptedCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Boolean>
) : kotlinx.coroutines.flow.FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val accepted = value[SettingsManager.familyAgreementAcceptedKey] ?: false
        downstream.emit(accepted)
    }
}
