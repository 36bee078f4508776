/*
 * Holds one YouTube lecture's identity, transcript and caption availability as plain values.
 */
package com.renledor.student.service

data class ScrapedYouTubeLecture(
    val videoId: String,
    val title: String,
    val channelName: String,
    val transcript: String,
    val durationText: String = "",
    val hasCaptions: Boolean
)
