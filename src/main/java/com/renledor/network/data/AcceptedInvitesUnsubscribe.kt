/*
 * Stops an accepted-invites subscription by first cancelling the collecting job. It then
 * unsubscribes the channel in a new IO coroutine, because unsubscribe suspends and invoke does
 * not; failures are only printed.
 */
package com.renledor.network.data

import io.github.jan.supabase.realtime.RealtimeChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class AcceptedInvitesUnsubscribe(private val job: Job, private val channel: RealtimeChannel) : () -> Unit {
    override fun invoke() {
        job.cancel()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                channel.unsubscribe()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
