/*
 * Spends the required credits and stores a 15-minute unlock session for the package, then shows a
 * toast and removes the blocking overlay.
 */
package com.renledor.restriction.service

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.renledor.database.entity.UnlockSessionEntity

internal suspend fun FocusForegroundService.unlockInstantBlock(packageName: String, appLabel: String, requiredCredits: Int) {
    settingsManager.spendFocusCredits(requiredCredits)
    
    val now = System.currentTimeMillis()
    val durationMs = 15 * 60 * 1000L // 15 minutes
    // Expiry is now + 900000 ms, and the full duration starts out as remaining time.
    val session = UnlockSessionEntity(
        packageName = packageName,
        unlockTime = now,
        expiryTime = now + durationMs,
        creditsUsed = requiredCredits,
        remainingTimeMs = durationMs,
        isPaused = false
    )
    dao.insertUnlockSession(session)
    
    // The toast and overlay removal are posted to the main looper.
    Handler(Looper.getMainLooper()).post {
        Toast.makeText(this, "Unlocked $appLabel for 15 minutes!", Toast.LENGTH_SHORT).show()
        removeInstantBlockOverlay()
    }
}
