/*
 * Forwards each realtime Postgres action from the subscription to a collector that re-queries the
 * pending invites for targetUid.
 */
package com.renledor.network.data

private suspend fun kotlinx.coroutines.CoroutineScope.collectPendingInvites(
    subscription: kotlinx.coroutines.flow.Flow<io.github.jan.supabase.realtime.PostgresAction>,
    scope: kotlinx.coroutines.channels.ProducerScope<List<UserLinkDto>>,
    repository: LinkRepository,
    targetUid: String
) {
    // Suspends until the subscription completes or the caller is cancelled.
    subscription.collect(PendingInvitesCollector(scope, repository, targetUid))
}
