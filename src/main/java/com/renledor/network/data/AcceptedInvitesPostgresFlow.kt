/*
 * Turns callback-based Postgres change notifications on a realtime channel into a producer of
 * update actions. collectUpdates runs inside a channel-flow builder and registers a callback that
 * forwards only Update actions. It then suspends in awaitClose until the producer closes, and at
 * that point removes the callback by its id.
 */
@file:OptIn(SupabaseInternal::class)

package com.renledor.network.data

import io.github.jan.supabase.annotations.SupabaseInternal
import io.github.jan.supabase.realtime.PostgresAction
import io.github.jan.supabase.realtime.PostgresJoinConfig
import io.github.jan.supabase.realtime.RealtimeChannel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

class AcceptedInvitesPostgresFlow(private val channel: RealtimeChannel, private val config: PostgresJoinConfig) {
    suspend fun ProducerScope<PostgresAction.Update>.collectUpdates() {
        val id = this@AcceptedInvitesPostgresFlow.channel.callbackManager.addPostgresCallback(config) {
            if (it is PostgresAction.Update) trySend(it)
        }
        awaitClose {
            this@AcceptedInvitesPostgresFlow.channel.callbackManager.removeCallbackById(id)
        }
    }
}
