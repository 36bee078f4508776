/*
 * Pairs a leaderboard row with its shown metric text and integer sort key.
 */
package com.renledor.student.ui.leaderboard

import com.renledor.database.entity.LeaderboardScoreEntity

data class RankedUserScore(
    val entity: LeaderboardScoreEntity,
    val metricDisplay: String,
    val metricSortValue: Int
)
