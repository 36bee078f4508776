package com.renledor.restriction.service

import kotlinx.coroutines.delay

internal suspend fun FocusForegroundService.enforceStrictLock(remainingMs: Long, pkgName: String) {
    // Wait out the remaining unlock time, then re-read the session, since it may have been paused
    // or replaced meanwhile.
    delay(remainingMs)
    val now = System.currentTimeMillis()
    // The session that just ran out is no longer "active", so the latest one is read; a newer
    // session that still runs means it was replaced.
    val dbSessionCheck = dao.getLatestUnlockSession(pkgName)
    if (dbSessionCheck != null && !dbSessionCheck.isPaused && dbSessionCheck.expiryTime <= now) {
        // Only eject the user if this app is still the last polled foreground package.
        if (lastPolledPackage == pkgName) {
            // Mark the session as exhausted before kicking the user out of the app
            dao.insertUnlockSession(dbSessionCheck.copy(remainingTimeMs = 0L, isPaused = true))
            strictExpiryJob = null
            strictExpiryPackage = null
            updateForegroundNotification(false, packageName = null)
            forceHomeAndKill(pkgName)
            launchGate(pkgName, "CREDITS_EXHAUSTED")
            lastPolledPackage = null
        }
    }
}
