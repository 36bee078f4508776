package com.renledor.restriction.service

internal suspend fun FocusForegroundService.pauseCurrentSession(currentPkg: String) {
    val now = System.currentTimeMillis()
    // Fall back to the global unlock session when the app has none of its own
    val session = dao.getLatestUnlockSession(currentPkg)
        ?: dao.getLatestUnlockSession("*GLOBAL*")

    // Only a running session with time left is paused; paused or exhausted ones are skipped.
    if (session != null && !session.isPaused && session.remainingTimeMs > 0) {
        pauseSession(session, now)
    }
}
