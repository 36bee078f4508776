package com.renledor.restriction.domain.model

/**
 * What the rule evaluation decides for the foreground app.
 */
enum class Decision {
    ALLOW,
    BLOCK,
    BLOCK_HARD,
    BLOCK_AND_GATE,
    GRACE,
    REQUIRE_CHALLENGE,
    ERROR
}
