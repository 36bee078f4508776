package com.renledor.restriction.service

import kotlinx.coroutines.delay

internal suspend fun FocusForegroundService.enforceStrictLock(remainingMs: Long, pkgName: String) {
    // Wait out the remaining unlock time, then re-read the session, since it may have been paused
    // or replaced meanwhile.
    delay(remainingMs)
    val now = System.currentTimeMillis()
    val dbSessionCheck = dao.getActiveUnlockSession(pkgName, now)
    if (dbSessionCheck != null && !dbSessionCheck.isPaused) {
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
