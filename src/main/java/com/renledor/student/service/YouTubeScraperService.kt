/*
 * Turns a YouTube link or bare video ID into a ScrapedYouTubeLecture on the IO dispatcher. It
 * first pulls the 11-character ID, then asks the oEmbed endpoint for the title and channel name,
 * then downloads the watch page to find a caption track and flatten its XML into plain text. Each
 * network step fails softly: oEmbed errors keep the default title and channel, and caption errors
 * fall back to the page's meta description or a generic sentence built from that title. Only an
 * unrecognisable URL throws.
 */
package com.renledor.student.service

import android.util.Log
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import java.net.HttpURLConnection
import java.net.URL
import java.util.regex.Pattern

object YouTubeScraperService {

    /**
     * Read again on every access, so setting the renledor.youtube.url system property redirects
     * both page requests; otherwise the public site is used.
     */
    private val baseUrl: String get() = System.getProperty("renledor.youtube.url") ?: "https://www.youtube.com"

    suspend fun scrapeLecture(url: String): ScrapedYouTubeLecture = withContext(Dispatchers.IO) {
        val cleanUrl = url.trim()
        val patterns = listOf(
            Pattern.compile("(?:v=|/v/|youtu\\.be/|/embed/|/shorts/)([a-zA-Z0-9_-]{11})"),
            Pattern.compile("^[a-zA-Z0-9_-]{11}$")
        )
        var videoId: String? = null
        for (pattern in patterns) {
            val matcher = pattern.matcher(cleanUrl)
            if (matcher.find()) {
                // The bare-ID pattern has no capture group, so use the whole match there
                videoId = (if (matcher.groupCount() >= 1) matcher.group(1) else null) ?: matcher.group(0)
                break
            }
        }

        // Reached only when neither pattern matched, for example an empty string or a 10-character
        // ID.
        if (videoId == null) {
            throw IllegalArgumentException("Invalid YouTube URL")
        }

        // 1. Fetch title and channel name via YouTube oEmbed
        var title = "YouTube Educational Lecture"
        var channelName = "Educational Channel"
        try {
            val oembedUrl = "$baseUrl/oembed?url=https://www.youtube.com/watch?v=$videoId&format=json"
            val conn = URL(oembedUrl).openConnection() as HttpURLConnection
            conn.connectTimeout = 8000
            conn.readTimeout = 8000
            conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64)")
            // A non-200 response is not an error here; it just leaves both defaults in place.
            if (conn.responseCode == 200) {
                val res = conn.inputStream.bufferedReader().use { it.readText() }
                val json = JSONObject(res)
                title = json.optString("title", "YouTube Educational Lecture")
                channelName = json.optString("author_name", "Educational Channel")
            }
        } catch (e: Exception) {
            Log.w("YouTubeScraper", "oEmbed fetch failed: ${e.message}")
        }

        // 2. Scrape transcript captions from youtube.com watch page HTML
        var transcriptText = ""
        var hasCaptions = false

        try {
            val videoUrl = "$baseUrl/watch?v=$videoId"
            val conn = URL(videoUrl).openConnection() as HttpURLConnection
            conn.connectTimeout = 10000
            conn.readTimeout = 10000
            conn.setRequestProperty("User-Agent", "Mozilla/5.0 (Windows NT 10.0; Win64; x64)")
            conn.setRequestProperty("Accept-Language", "en-US,en;q=0.9,hi;q=0.8")

            // No status check: HttpURLConnection throws from inputStream on 4xx/5xx responses,
            // which lands in the catch below.
            val html = conn.inputStream.bufferedReader().use { it.readText() }
            
            // Captures everything from captionTracks up to the first closing bracket, then
            // re-wraps it in brackets so JSONArray can parse it.
            val tracksRegex = Pattern.compile("\"captionTracks\":\\s*\\[(.*?)\\]")
            val matcher = tracksRegex.matcher(html)
            if (matcher.find()) {
                val rawTracks = matcher.group(1) ?: ""
                val tracksArr = JSONArray("[$rawTracks]")
                
                // This local shadows the object's baseUrl property for the rest of this block.
                var baseUrl: String? = null
                for (i in 0 until tracksArr.length()) {
                    val t = tracksArr.getJSONObject(i)
                    val lang = t.optString("languageCode", "")
                    val trackUrl = t.optString("baseUrl", "")
                    if (lang.startsWith("en") || lang.startsWith("hi")) {
                        baseUrl = trackUrl
                        break
                    }
                }
                if (baseUrl == null && tracksArr.length() > 0) {
                    baseUrl = tracksArr.getJSONObject(0).optString("baseUrl")
                }

                if (!baseUrl.isNullOrBlank()) {
                    val captionConn = URL(baseUrl).openConnection() as HttpURLConnection
                    captionConn.connectTimeout = 8000
                    captionConn.readTimeout = 8000
                    val xml = captionConn.inputStream.bufferedReader().use { it.readText() }
                    
                    val sb = StringBuilder()
                    // DOTALL lets one caption span lines. For the input <text start="0">Hi
                    // &amp;amp; bye</text><text>\n</text>, the result is "Hi & bye": the blank
                    // second chunk is dropped.
                    val xmlMatcher = Pattern.compile("<text[^>]*>(.*?)</text>", Pattern.DOTALL).matcher(xml)
                    while (xmlMatcher.find()) {
                        val chunk = xmlMatcher.group(1) ?: ""
                        // &amp; is decoded first here, so "&amp;lt;" ends up as "<", while the
                        // description path below decodes it last and leaves "&lt;".
                        val cleanChunk = chunk
                            .replace("&amp;", "&")
                            .replace("&quot;", "\"")
                            .replace("&#39;", "'")
                            .replace("&lt;", "<")
                            .replace("&gt;", ">")
                            .replace("\n", " ")
                            .trim()
                        if (cleanChunk.isNotBlank()) {
                            sb.append(cleanChunk).append(" ")
                        }
                    }
                    transcriptText = sb.toString().trim()
                    // hasCaptions is set only when caption text survived cleaning, so it separates
                    // real transcripts from the fallback texts below.
                    if (transcriptText.isNotBlank()) {
                        hasCaptions = true
                    }
                }
            }

            // Fall back to the page's meta description
            if (transcriptText.isBlank()) {
                // The attribute value is HTML-escaped, so the common entities are decoded here.
                val descMatcher = Pattern.compile("<meta name=\"description\" content=\"(.*?)\">").matcher(html)
                // The match needs content to be the last attribute, directly before the closing
                // ">".
                if (descMatcher.find()) {
                    val desc = descMatcher.group(1) ?: ""
                    transcriptText = "Lecture Topic: $title by $channelName.\n\nDescription & Outline:\n" + desc
                        .replace("&quot;", "\"")
                        .replace("&#39;", "'")
                        .replace("&lt;", "<")
                        .replace("&gt;", ">")
                        .replace("&amp;", "&")
                } else {
                    transcriptText = "Lecture on $title. Covered key principles, applications, and conceptual analysis."
                }
            }
        } catch (e: Exception) {
            Log.w("YouTubeScraper", "Caption extraction error: ${e.message}")
            // Replaces anything gathered so far with a generic line that still carries the oEmbed
            // title and channel.
            transcriptText = "Lecture: $title by $channelName. Study notes and concepts."
        }

        return@withContext ScrapedYouTubeLecture(
            videoId = videoId,
            title = title,
            hasCaptions = hasCaptions,
            channelName = channelName,
            transcript = transcriptText.trim()
        )
    }
}
