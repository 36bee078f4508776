/*
 * Filters realtime row updates down to rows whose status is accepted and forwards each as a
 * UserLinkDto into the given producer. collectAccepted suspends for as long as the subscription
 * emits, so it runs inside the producer's coroutine; rows with any other status are dropped.
 */
package com.renledor.network.data

import io.github.jan.supabase.realtime.PostgresAction
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.serialization.json.jsonPrimitive

internal class AcceptedInvitesCollector(private val subscription: Flow<PostgresAction.Update>, private val producer: ProducerScope<UserLinkDto>) {
    suspend fun collectAccepted() {
        subscription.collect { update ->
            val record = update.record
            if (record["status"]?.jsonPrimitive?.content == "accepted") {
                // A missing column falls back to an empty string instead of skipping the row.
                val id = record["id"]?.jsonPrimitive?.content ?: ""
                val requesterUid = record["requester_uid"]?.jsonPrimitive?.content ?: ""
                val targetUid = record["target_uid"]?.jsonPrimitive?.content ?: ""

                producer.trySend(
                    UserLinkDto(
                        id = id,
                        requesterUid = requesterUid,
                        targetUid = targetUid,
                        status = "accepted"
                    )
                )
            }
        }
    }
}
