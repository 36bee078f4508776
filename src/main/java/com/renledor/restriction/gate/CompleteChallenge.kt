package com.renledor.restriction.gate

import androidx.lifecycle.viewModelScope
import com.renledor.database.entity.UnlockSessionEntity
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun RestrictionGateViewModel.onChallengeComplete(score: Int, passed: Boolean, onComplete: (Boolean) -> Unit) {
    viewModelScope.launch {
        // The score itself is the number of credits earned, and only a passed challenge earns them.
        val credits = score
        // Zero or negative scores grant nothing.
        if (passed && credits > 0) {
            settingsManager.addFocusCredits(credits)
        }
        if (passed) {
            // One timestamp keeps unlock and expiry exactly 900,000 ms apart.
            val now = System.currentTimeMillis()
            // 15-minute unlock window
            dao.insertUnlockSession(UnlockSessionEntity(
                packageName = _state.value.packageName,
                unlockTime = now,
                expiryTime = now + 900_000L,
                creditsUsed = 0,
                remainingTimeMs = 900_000L
            ))
        }
        _state.update { it.copy(
            questions = emptyList()
        ) }
        // Called only after the unlock is stored and the results are cleared.
        onComplete(passed)
    }
}
