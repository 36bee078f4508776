/*
 * When invoked, removes the realtime callback registered under id, without unsubscribing the
 * channel itself.
 */
@file:OptIn(SupabaseInternal::class)

package com.renledor.network.data

import io.github.jan.supabase.annotations.SupabaseInternal
import io.github.jan.supabase.realtime.RealtimeChannel

class PendingInvitesCancel(private val channel: RealtimeChannel, private val id: Long) : () -> Unit {
    override fun invoke() {
        channel.callbackManager.removeCallbackById(id)
    }
}
