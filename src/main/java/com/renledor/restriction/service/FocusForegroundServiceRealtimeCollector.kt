/*
 * On each realtime emission, ignores the emitted value and refetches the remote restrictions for
 * uid. It then makes the local restricted-apps table match them: remote-restricted apps missing
 * locally are added under category "Remote", and remotely unrestricted apps are removed.
 */
package com.renledor.restriction.service

import com.renledor.database.entity.RestrictedAppEntity
import kotlinx.coroutines.flow.FlowCollector

internal class FocusForegroundServiceRealtimeCollector(private val service: FocusForegroundService, private val uid: String) : FlowCollector<String> {
    override suspend fun emit(value: String) {
        val remoteRestrictions = service.remoteAppRepository.getRemoteRestrictions(uid)
        val localRestricted = service.dao.getAllRestrictedApps()

        for (remote in remoteRestrictions) {
            val localExists = localRestricted.any { it.packageName == remote.packageName }
            if (!localExists && remote.isRestricted) {
                service.dao.insertRestrictedApp(
                    RestrictedAppEntity(remote.packageName, remote.packageName, "Remote", 10, 60)
                )
            } else if (localExists && !remote.isRestricted) {
                // This removes any local entry, even one that is not in category "Remote".
                service.dao.removeRestrictedApp(remote.packageName)
            }
        }
        // Drop remotely added restrictions that the remote list no longer contains
        for (local in localRestricted) {
            // Only "Remote" entries are pruned. Example: the local table has A (Remote) and B
            // (another category), and the remote list has only C. Then C is added, A is dropped,
            // and B stays.
            if (local.category == "Remote") {
                val remoteExists = remoteRestrictions.any { it.packageName == local.packageName }
                if (!remoteExists) {
                    service.dao.removeRestrictedApp(local.packageName)
                }
            }
        }
    }
}
