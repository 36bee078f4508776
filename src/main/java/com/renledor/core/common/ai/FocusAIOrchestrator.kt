package com.renledor.core.common.ai

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Combines the results of:
 * - Spaced Repetition
 * - Mastery tiers
 * - Cognitive Load prediction
 * - Distraction prediction
 */
@Singleton
class FocusAIOrchestrator @Inject constructor(
    private val spacedRepetition: SpacedRepetitionAlgorithm,
    private val adaptiveMastery: AdaptiveMasteryEngine,
    private val cognitiveLoad: CognitiveLoadPredictor,
    private val distractionPrediction: DistractionPredictionEngine
) {

    /**
     * Consolidated diagnostic snapshot of the student's study session.
     */
    data class StudentAISessionDiagnostic(
        val studentEloRating: Double = 1450.0,
        val masteryTier: AdaptiveMasteryEngine.MasteryTier,
        val retentionProbabilityPercent: Double,
        val cognitiveLoadReport: CognitiveLoadPredictor.CognitiveLoadReport,
        val distractionAssessment: DistractionPredictionEngine.DistractionRiskAssessment,
        val recommendedNextStep: String
    )
}
