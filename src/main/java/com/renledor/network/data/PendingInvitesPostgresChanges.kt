/*
 * Bridges a realtime channel's Postgres callback into a producer, sending each matching action
 * onward; the callback stays registered until the producer closes.
 */
@file:OptIn(SupabaseInternal::class)

package com.renledor.network.data

import io.github.jan.supabase.annotations.SupabaseInternal
import kotlinx.coroutines.channels.awaitClose

private suspend fun kotlinx.coroutines.channels.ProducerScope<io.github.jan.supabase.realtime.PostgresAction>.pendingInvitesPostgresChanges(
    channel: io.github.jan.supabase.realtime.RealtimeChannel,
    config: io.github.jan.supabase.realtime.PostgresJoinConfig
) {
    // The id is kept because the callback is removed by id; trySend drops actions when the buffer
    // is full.
    val id = channel.callbackManager.addPostgresCallback(config) { action -> trySend(action) }

    // Drop the callback once the flow is no longer collected
    awaitClose {
        channel.callbackManager.removeCallbackById(id)
    }
}
