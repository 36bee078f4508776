package com.renledor.core.common.ai

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Spaced repetition scheduling of topic reviews.
 */
@Singleton
class SpacedRepetitionAlgorithm @Inject constructor() {

    /**
     * Review state of a topic in the repetition schedule.
     */
    data class RepetitionState(
        val repetitionNumber: Int = 0,
        val intervalDays: Double = 0.0,
        val easinessFactor: Double = 0.0,
        val lastReviewTimeMs: Long = 0L,
        val nextReviewDueMs: Long = 0L
    )
}
