package com.renledor.core.common.domain.models

/**
 * Predefined reasons a student can pick when requesting extra time,
 * each with a default number of minutes.
 */
enum class AppealReason(val displayName: String, val defaultMinutes: Int) {
    /**
     * Defaults range from 20 minutes (NEED_BREAK) to 60 (FAMILY_EVENT); three reasons share 30
     * minutes.
     */
    HOMEWORK_EARLY("Homework completed early", 30),
    SCHOOL_ASSIGNMENT("School assignment / Project research", 45),
    FAMILY_EVENT("Family event / Special occasion", 60),
    NEED_BREAK("Need a break / Mental refresh", 20),
    SCHEDULE_CONFLICT("Schedule conflict", 30),
    OTHER("Other legitimate reason", 30)
}
