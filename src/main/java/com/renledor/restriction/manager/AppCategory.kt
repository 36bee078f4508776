package com.renledor.restriction.manager

/**
 * Category of an installed app; displayName is the category stored with a restricted app.
 */
enum class AppCategory(val displayName: String) {
    SOCIAL("Social"),
    STREAMING("Streaming"),
    GAMING("Game"),
    SHOPPING("Shopping"),
    OTHER("Other")
}
