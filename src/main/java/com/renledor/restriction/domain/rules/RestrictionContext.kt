package com.renledor.restriction.domain.rules

import com.renledor.restriction.domain.model.ForegroundApp

/**
 * Immutable snapshot of restriction state used to evaluate rules.
 */
data class RestrictionContext(
    val studentId: String,
    val foregroundApp: ForegroundApp,
    val isAppRestricted: Boolean,
    val hasActiveUnlockSession: Boolean,
    val isDuringStudyHours: Boolean,
    val isGlobalUnblockActive: Boolean = false,
    val dailyLimitMinutes: Int,
    val dailyUsageMinutes: Int,
    val creditsAvailable: Int,
    val creditsRequired: Int
)
