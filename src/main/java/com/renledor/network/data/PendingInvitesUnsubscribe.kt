/*
 * Ends a pending-invites subscription: it cancels the job so collection stops, then unsubscribes
 * the channel on a detached IO coroutine; any exception is printed, not rethrown.
 */
package com.renledor.network.data

import io.github.jan.supabase.realtime.RealtimeChannel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class PendingInvitesUnsubscribe(private val job: Job, private val channel: RealtimeChannel) : () -> Unit {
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
