/*
 * Decodes each realtime broadcast payload into a String with the client's realtime serializer and
 * pushes it into the producer scope, so listeners get plain strings. A payload that fails to
 * decode is logged and dropped.
 */
package com.renledor.restriction.service

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.logging.LogLevel
import io.github.jan.supabase.realtime.Realtime
import io.github.jan.supabase.realtime.RealtimeChannel
import io.github.jan.supabase.realtime.realtime
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.serialization.json.JsonObject
import kotlin.reflect.typeOf

class FocusForegroundServiceBroadcastCallback(private val channel: RealtimeChannel, private val scope: ProducerScope<String>) : (JsonObject) -> Unit {
    override fun invoke(it: JsonObject) {
        val decoded = try {
            channel.supabaseClient.realtime.serializer.decode<String>(typeOf<String>(), it.toString())
        } catch (e: Exception) {
            val logger = Realtime.logger
            val minLevel = logger.level ?: SupabaseClient.DEFAULT_LOG_LEVEL
            // Logs only when ERROR meets the logger's level, or the client default level when none
            // is set.
            if (LogLevel.ERROR >= minLevel) {
                logger.log(LogLevel.ERROR, e, "Couldn't decode $scope as ${String::class.simpleName}. The corresponding handler wasn't called")
            }
            null
        }
        
        if (decoded != null) {
            // trySend does not suspend, and its failed result for a full or closed channel is
            // ignored.
            scope.trySend(decoded)
        }
    }
}
