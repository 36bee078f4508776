// Stand-in for youtube.com as YouTubeScraperService reads it: the oEmbed endpoint (/oembed), the
// watch page (/watch?v=ID) with its "captionTracks" list, and the caption track XML
// (/api/timedtext). It answers only for the videos the run gives it with addVideo; any other id
// gets 404, as an unknown video does.
package com.renledor.stubs.youtube

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Start with [start] (returns the port) and point the app at it with the system property
 * `renledor.youtube.url` = `http://127.0.0.1:<port>`.
 */
class YouTubeServer {
    /** A video: its title and channel, its caption lines (none: no caption track) and page description. */
    data class Video(
        val id: String,
        val title: String,
        val author: String,
        val captions: List<String>,
        val description: String = "",
        val languageCode: String = "en"
    )

    /**
     * Serves only the videos stored by addVideo: oembed takes the id from v= in its url parameter,
     * while watch and timedtext look up the v parameter. Call start before fetching watch pages,
     * because their caption baseUrl embeds the port.
     */
    private val videos = ConcurrentHashMap<String, Video>()
    private var server: HttpServer? = null
    private var port = 0

    fun addVideo(video: Video) {
        videos[video.id] = video
    }

    fun start(): Int {
        val s = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        s.createContext("/oembed") { ex -> oembed(ex) }
        s.createContext("/watch") { ex -> watch(ex) }
        s.createContext("/api/timedtext") { ex -> timedText(ex) }
        s.start()
        server = s
        port = s.address.port
        return port
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    private fun query(ex: HttpExchange): Map<String, String> =
        (ex.requestURI.rawQuery ?: "").split("&").filter { it.contains("=") }.associate {
            URLDecoder.decode(it.substringBefore("="), "UTF-8") to URLDecoder.decode(it.substringAfter("="), "UTF-8")
        }

    private fun oembed(ex: HttpExchange) {
        val url = query(ex)["url"] ?: ""
        val id = Regex("[?&]v=([a-zA-Z0-9_-]{11})").find(url)?.groupValues?.get(1)
        val video = id?.let { videos[it] } ?: return reply(ex, 404, "text/plain", "Not Found")
        // Real YouTube oEmbed replies also carry fields such as html, thumbnail_url, width and
        // height; this one has only these four.
        val json = buildJsonObject {
            put("title", video.title)
            put("author_name", video.author)
            put("type", "video")
            put("provider_name", "YouTube")
        }
        reply(ex, 200, "application/json", json.toString())
    }

    private fun watch(ex: HttpExchange) {
        val video = videos[query(ex)["v"] ?: ""] ?: return reply(ex, 404, "text/html", "<html><body>Video unavailable</body></html>")
        val tracks = if (video.captions.isEmpty()) "" else {
            val baseUrl = "http://127.0.0.1:$port/api/timedtext?v=${video.id}\\u0026lang=${video.languageCode}"
            """"captions":{"playerCaptionsTracklistRenderer":{"captionTracks":[{"baseUrl":"$baseUrl","name":{"simpleText":"${video.languageCode}"},"languageCode":"${video.languageCode}"}]}},"""
        }
        val html = """<!DOCTYPE html><html><head><title>${escape(video.title)} - YouTube</title>""" +
            (if (video.description.isNotEmpty()) """<meta name="description" content="${escape(video.description)}">""" else "") +
            """</head><body><script>var ytInitialPlayerResponse = {$tracks"videoDetails":{"videoId":"${video.id}"}};</script></body></html>"""
        reply(ex, 200, "text/html; charset=utf-8", html)
    }

    private fun timedText(ex: HttpExchange) {
        val video = videos[query(ex)["v"] ?: ""]
        if (video == null || video.captions.isEmpty()) return reply(ex, 404, "text/plain", "Not Found")
        val xml = StringBuilder("""<?xml version="1.0" encoding="utf-8" ?><transcript>""")
        video.captions.forEachIndexed { i, line ->
            xml.append("""<text start="${i * 3}" dur="3">""").append(escape(line)).append("</text>")
        }
        xml.append("</transcript>")
        reply(ex, 200, "text/xml; charset=utf-8", xml.toString())
    }

    private fun escape(s: String) = s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
        .replace("\"", "&quot;").replace("'", "&#39;")

    private fun reply(ex: HttpExchange, code: Int, type: String, body: String) {
        val bytes = body.toByteArray()
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(code, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }
}
