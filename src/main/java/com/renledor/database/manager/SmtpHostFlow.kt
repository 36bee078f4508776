/*
 * Adapts a Preferences flow into nullable SMTP hosts; each collect call starts the source again
 * with a new SmtpHostCollector.
 */
package com.renledor.database.manager

import androidx.datastore.preferences.core.Preferences

class SmtpHostFlow(
    private val source: kotlinx.coroutines.flow.Flow<Preferences>
) : kotlinx.coroutines.flow.Flow<String?> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<String?>) {
        source.collect(SmtpHostCollector(collector))
    }
}
