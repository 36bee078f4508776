package com.renledor.student.ui.leaderboard

/**
 * The metric the peer leaderboard ranks by.
 */
enum class LeaderboardCategory(val label: String) {
    CREDITS("Credits"),
    XP("XP"),
    FOCUS_TIME("Focus Time"),
    STREAK("Streak")
}
