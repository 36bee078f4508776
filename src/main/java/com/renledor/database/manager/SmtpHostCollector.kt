/*
 * Passes the SMTP host from each Preferences snapshot downstream, emitting null when no host is
 * stored and applying no default.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.Preferences

class SmtpHostCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<String?>
) : kotlinx.coroutines.flow.FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[SettingsManager.smtpHostKey])
    }
}
