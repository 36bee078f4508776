package com.renledor.core.common.ai

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Distraction risk of the coming minutes and the action that answers it.
 */
@Singleton
class DistractionPredictionEngine @Inject constructor() {

    /**
     * What the app does ahead of a likely distraction; [message] is what the student is told.
     */
    enum class ProactiveAction(val message: String) {
        STRICT_CURFEW_SHIELD("Curfew hours: entertainment apps stay shielded until morning."),
        POP_QUIZ_BOOST("Credits are running low. Solve a quick pop quiz to top them up."),
        MINDFUL_PROMPT("High distraction risk right now. Pause and pick one study goal first."),
        NONE("No action needed.")
    }

    /**
     * Risk score in 0..1, whether it counts as high risk, the factors behind it and the action.
     */
    data class DistractionRiskAssessment(
        val riskScore: Double,
        val isHighRisk: Boolean,
        val riskFactors: List<String>,
        val action: ProactiveAction
    )
}
