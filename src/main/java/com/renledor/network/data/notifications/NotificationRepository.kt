/*
 * Sends and receives realtime broadcasts over Supabase channels: per-student quiz progress, and
 * notification messages on one shared "notifications" channel. Each send method opens a channel,
 * subscribes, pauses briefly, encodes its payload into a JSON object, broadcasts it under an event
 * name, then unsubscribes in a finally block. observeQuizProgress opens the channel with the same
 * name and exposes "progress_update" broadcasts as a flow until collection ends.
 */
package com.renledor.network.data.notifications

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.realtime.broadcastFlow
import io.github.jan.supabase.realtime.channel
import io.github.jan.supabase.realtime.realtime
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.jsonObject
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.reflect.typeOf

@Singleton
class NotificationRepository @Inject constructor(
    private val supabaseClient: SupabaseClient
) {

    /**
     * Errors are printed and not rethrown, so the caller gets a normal return whether or not the
     * broadcast went out.
     */
    suspend fun broadcastQuizProgress(
        studentId: String,
        currentQuestionText: String,
        etaSeconds: Int,
        questionIndex: Int
    ) {
        try {
            // The topic ("realtime:" + channel id) must match the one observeQuizProgress builds for
            // the same studentId, or updates never reach the observer.
            val channel = supabaseClient.channel("quiz_progress_$studentId")
            try {
                channel.subscribe()
                delay(100)

                val payload = QuizProgressPayload(
                    studentId,
                    currentQuestionText,
                    etaSeconds,
                    questionIndex
                )
                // The payload is encoded to a string with the realtime serializer and parsed back;
                // jsonObject throws if the result is not a JSON object, and the outer catch
                // handles that.
                val jsonObject = Json.decodeFromString<JsonElement>(
                    channel.supabaseClient.realtime.serializer.encode(typeOf<QuizProgressPayload>(), payload)
                ).jsonObject
                channel.broadcast("progress_update", jsonObject)
            } finally {
                // Unsubscribe from channel right after sending broadcast
                try {
                    channel.unsubscribe()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun observeQuizProgress(studentId: String): Flow<QuizProgressPayload> = callbackFlow {
        val channel = supabaseClient.channel("quiz_progress_$studentId")
        val broadcastFlow = channel.broadcastFlow<QuizProgressPayload>("progress_update")
        
        // The collector is launched before subscribe() is called, so it is already collecting when
        // the subscription starts.
        val job = launch(kotlinx.coroutines.Dispatchers.IO) {
            // trySend does not suspend and its result is ignored, so a payload that cannot be
            // delivered is dropped.
            broadcastFlow.collect { payload ->
                trySend(payload)
            }
        }

        channel.subscribe()

        awaitClose {
            job.cancel()
            // The awaitClose block cannot suspend, so unsubscribe runs in a separate IO coroutine
            // that outlives this flow.
            kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.Dispatchers.IO).launch {
                try {
                    channel.unsubscribe()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Failure carries the exception from subscribe, encoding or broadcast; errors from unsubscribe
     * are only printed and leave the result as success.
     */
    suspend fun sendNotification(recipientId: String, title: String, message: String): Result<Unit> {
        try {
            val channel = supabaseClient.channel("notifications")
            try {
                channel.subscribe()
                delay(300)
            
                val payload = NotificationPayload(title, message, recipientId)
                val jsonObject = Json.decodeFromString<JsonElement>(
                    channel.supabaseClient.realtime.serializer.encode(typeOf<NotificationPayload>(), payload)
                ).jsonObject
                channel.broadcast("fcm-fallback", jsonObject)
            } finally {
                try {
                    channel.unsubscribe()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return Result.failure(e)
        }
        return Result.success(Unit)
    }
}
