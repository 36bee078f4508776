/*
 * Defines the closed set of YouTube classification outcomes, so a when over a value can cover all
 * four cases without an else branch.
 */
package com.renledor.restriction.engine

/**
 * YouTube-specific gate output types
 */
sealed interface YouTubeInterceptionResult {
    data class EducationalAllowed(val channelName: String) : YouTubeInterceptionResult
    data class DistractingChannelBlocked(val channelName: String) : YouTubeInterceptionResult
    data class ShortsBlocked(val details: String) : YouTubeInterceptionResult
    data object Neutral : YouTubeInterceptionResult
}
