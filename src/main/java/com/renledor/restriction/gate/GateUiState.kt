package com.renledor.restriction.gate

import com.renledor.core.common.domain.models.Question

/**
 * Immutable UI state for the gate / intervention screen.
 */
data class GateUiState(
    val packageName: String = "",
    val reason: String = "",
    val appName: String = "",
    val creditsRequired: Int = 10,
    val creditsAvailable: Int = 0,
    val conversionRate: Int = 1,
    val dailyLimitMinutes: Int = 0,
    val dailyUsageMinutes: Int = 0,
    val sessionMinutesGranted: Int = 15,
    val gateState: GateState = GateState.LOADING,
    val isYouTubeShorts: Boolean = false,
    val youTubeChannelName: String? = null,
    val curfewTitle: String = "Bedtime Curfew",
    val curfewEndTime: String = "06:30",
    val curfewRemainingMinutes: Int = 0,
    val isBedtimeCurfew: Boolean = true,
    val quickPassStatus: String? = null,
    val quickPassRequestId: String? = null,
    val availableChapters: Map<String, String> = emptyMap(),
    val questions: List<Question> = emptyList(),
    val chapterName: String = "",
    val userTier: String = "free",
)
