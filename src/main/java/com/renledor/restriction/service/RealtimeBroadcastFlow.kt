/*
 * Turns a realtime channel's broadcast callbacks for one event into producer output, sending each
 * message as a string and unregistering the callback when the producer closes.
 */
package com.renledor.restriction.service

import io.github.jan.supabase.annotations.SupabaseInternal
import io.github.jan.supabase.realtime.RealtimeChannel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

@OptIn(SupabaseInternal::class)
internal suspend fun ProducerScope<String>.awaitBroadcastEvents(channel: RealtimeChannel, event: String) {
    // trySend never suspends; if the producer is full or closed, the message is dropped.
    val id = channel.callbackManager.addBroadcastCallback(event) { message ->
        trySend(message.toString())
    }
    // Unregister the broadcast callback once the collector goes away
    awaitClose {
        channel.callbackManager.removeCallbackById(id)
    }
}
