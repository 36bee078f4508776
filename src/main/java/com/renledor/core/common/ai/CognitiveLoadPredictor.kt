package com.renledor.core.common.ai

import javax.inject.Inject
import javax.inject.Singleton
import kotlin.math.roundToInt

/**
 * Estimates a student's cognitive load in a quiz session from the answers given so far and the
 * session length, and says when a short break is due.
 */
@Singleton
class CognitiveLoadPredictor @Inject constructor() {

    /**
     * One answered question: whether it was right, how long it took and how hard it was.
     */
    data class QuizResponseSample(
        val isCorrect: Boolean,
        val timeSec: Double,
        val questionElo: Double
    )

    /**
     * [loadScore] is 0..1 with two decimals; at [BREAK_THRESHOLD] or above a break is due.
     */
    data class CognitiveLoadReport(
        val loadScore: Double,
        val needsBreak: Boolean
    )

    companion object {
        const val BREAK_THRESHOLD = 0.7

        /**
         * Session length weighs most (full weight at 45 minutes or more); then the error rate,
         * the share of slow answers (over 60 s) and the mean difficulty above a 1400 rating.
         * With no answers only the session length counts.
         */
        fun predictLoad(responses: List<QuizResponseSample>, sessionDurationMins: Int): CognitiveLoadReport {
            val durationLoad = (sessionDurationMins / 45.0).coerceIn(0.0, 1.0)
            var load = 0.4 * durationLoad
            if (responses.isNotEmpty()) {
                val errorRate = responses.count { !it.isCorrect }.toDouble() / responses.size
                val slowShare = responses.count { it.timeSec > 60 }.toDouble() / responses.size
                val difficulty = ((responses.map { it.questionElo }.average() - 1400.0) / 600.0).coerceIn(0.0, 1.0)
                load += 0.3 * errorRate + 0.2 * slowShare + 0.1 * difficulty
            }
            val score = (load.coerceIn(0.0, 1.0) * 100.0).roundToInt() / 100.0
            return CognitiveLoadReport(loadScore = score, needsBreak = score >= BREAK_THRESHOLD)
        }

        fun buildReport(responses: List<QuizResponseSample>, sessionDurationMins: Int): CognitiveLoadReport =
            predictLoad(responses, sessionDurationMins)
    }
}
