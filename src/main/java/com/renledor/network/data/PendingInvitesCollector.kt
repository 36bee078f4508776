/*
 * Turns each realtime Postgres action into a fresh pending-invite lookup for targetUid and sends
 * the resulting list into the producer scope, ignoring the action's contents.
 */
package com.renledor.network.data

internal class PendingInvitesCollector(
    private val scope: kotlinx.coroutines.channels.ProducerScope<List<UserLinkDto>>,
    private val repository: LinkRepository,
    private val targetUid: String
) : kotlinx.coroutines.flow.FlowCollector<io.github.jan.supabase.realtime.PostgresAction> {
    override suspend fun emit(value: io.github.jan.supabase.realtime.PostgresAction) {
        val freshInvites = repository.getPendingInvites(targetUid)
        // trySend never suspends, so the list is dropped if the channel is full or closed.
        scope.trySend(freshInvites)
    }
}
