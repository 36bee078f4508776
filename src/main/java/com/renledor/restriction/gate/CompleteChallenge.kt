package com.renledor.restriction.gate

import androidx.lifecycle.viewModelScope
import com.renledor.database.entity.UnlockSessionEntity
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun RestrictionGateViewModel.onChallengeComplete(score: Int, passed: Boolean, onComplete: (Boolean) -> Unit) {
    viewModelScope.launch {
        // Five credits per point scored
        val credits = score * 5
        // Zero or negative scores grant nothing; a failed challenge still earns credits.
        if (credits > 0) {
            settingsManager.addFocusCredits(credits)
        }
        if (passed) {
            // One timestamp keeps unlock and expiry exactly 900,000 ms apart.
            val now = System.currentTimeMillis()
            // 15-minute unlock window
            dao.insertUnlockSession(UnlockSessionEntity(
                packageName = _state.value.packageName,
                unlockAtMs = now,
                expiryAtMs = now + 900_000L,
                creditsSpent = 0,
                durationMs = 900_000L
            ))
        }
        _state.update { it.copy(
            reactionResults = emptyList()
        ) }
        // Called only after the unlock is stored and the results are cleared.
        onComplete(passed)
    }
}
