package com.renledor.restriction.domain.model

/**
 * Why a decision was made. The blocking reasons are the reason strings the gate is launched with.
 */
enum class RestrictionReason {
    NOT_RESTRICTED,
    VALID_UNLOCK_SESSION,
    ACTIVE_STUDY_SCHEDULE,
    ACTIVE_EXAM_MODE,
    DAILY_LIMIT_REACHED,
    CHALLENGE_REQUIRED,
    SUBSCRIPTION_EXPIRED,
    PERMISSIONS_MISSING,
    YOUTUBE_SHORTS_BLOCKED,
    YOUTUBE_DISTRACTING_CHANNEL,
    CREDITS_EXHAUSTED
}
