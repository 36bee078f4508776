/*
 * Enumerates gate states: loading, several block reasons, credit and quiz steps, and unlocked.
 */
package com.renledor.restriction.gate

enum class GateState {
    LOADING,
    STUDY_HOURS_BLOCK,
    CURFEW_BLOCK,
    DAILY_LIMIT_EXCEEDED,
    EARN_CREDITS,
    CHOOSE_CHAPTER,
    QUIZ_CHALLENGE,
    UNLOCKED,
    SUBSCRIPTION_EXPIRED,
    PERMISSIONS_MISSING,
    YOUTUBE_DISTRACTING_BLOCK
}
