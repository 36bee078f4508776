/*
 * Polls a stored quick pass request; approval inserts a timed unlock session and unlocks the gate,
 * while denial only records the status.
 */
package com.renledor.restriction.gate

import com.renledor.database.entity.UnlockSessionEntity

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

// Checks the request every 2 seconds until it is approved or denied.
internal suspend fun RestrictionGateViewModel.pollQuickPassRequest(requestId: String, requestedMinutes: Int) {
    // There is no timeout: a missing request or any other status keeps polling until the coroutine
    // is cancelled.
    while (true) {
        val request = dao.getQuickPassRequestById(requestId)
        when (request?.status) {
            "APPROVED" -> {
                val now = System.currentTimeMillis()
                // For example, 15 minutes gives 900,000 ms.
                val durationMs = requestedMinutes * 60 * 1000L
                dao.insertUnlockSession(UnlockSessionEntity(
                    packageName = _state.value.packageName,
                    unlockTime = now,
                    expiryTime = now + durationMs,
                    creditsUsed = 0
                ))
                _state.update { it.copy(gateState = GateState.UNLOCKED, quickPassStatus = "APPROVED") }
                return
            }
            "DENIED" -> {
                _state.update { it.copy(quickPassStatus = "DENIED") }
                return
            }
        }
        delay(2000L)
    }
}
