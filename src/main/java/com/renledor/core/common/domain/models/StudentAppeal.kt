/*
 * Models a student's request for extra minutes, which starts out as a pending request.
 */
package com.renledor.core.common.domain.models

import java.util.UUID

/**
 * Each new instance gets a random id and the current time unless these are given.
 */
data class StudentAppeal(
    val id: String = UUID.randomUUID().toString(),
    val requestedDurationMinutes: Int = 30,
    val reasonCategory: AppealReason = AppealReason.HOMEWORK_EARLY,
    val studentMessage: String = "",
    val requestedTimestamp: Long = System.currentTimeMillis(),
    val status: AppealStatus = AppealStatus.PENDING,
    val parentExplanation: String? = null,
    val respondedTimestamp: Long? = null
)
