/*
 * Adapts a producer into a callback that forwards every Postgres action with trySend, which does
 * not suspend the caller.
 */
package com.renledor.network.data

import io.github.jan.supabase.realtime.PostgresAction
import kotlinx.coroutines.channels.ProducerScope

class PendingInvitesUpdates(private val producer: ProducerScope<PostgresAction>) : (PostgresAction) -> Unit {
    override fun invoke(it: PostgresAction) {
        producer.trySend(it)
    }
}
