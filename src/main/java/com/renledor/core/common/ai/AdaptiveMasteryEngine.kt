package com.renledor.core.common.ai

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Mastery tiers that a student's Elo-style rating falls into.
 */
@Singleton
class AdaptiveMasteryEngine @Inject constructor() {

    /**
     * Tiers from lowest to highest rating band.
     */
    enum class MasteryTier {
        NOVICE,
        APPRENTICE,
        PROFICIENT,
        ADVANCED,
        MASTER
    }
}
