// Stand-in for the OTA update feed (the JSON update endpoints OtaUpdateRepository reads,
// https://updates.example/update.json and /api/update and their mirror): a plain HTTP server on
// 127.0.0.1 that answers GET /update.json and GET /api/update with the update record the run
// publishes, and 404 while none is published. Point the app at it with the system property
// renledor.ota.urls = urls().
package com.renledor.stubs.ota

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.Collections

class OtaFeedServer {
    private var server: HttpServer? = null

    /** The JSON body served for the feed paths; null answers 404. */
    @Volatile
    var feedJson: String? = null

    /** Paths of the requests received, in order. */
    val requests: MutableList<String> = Collections.synchronizedList(mutableListOf())

    /** Starts the server on a free port of 127.0.0.1 and returns the port. */
    fun start(): Int {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)
        s.createContext("/") { exchange -> handle(exchange) }
        s.start()
        server = s
        return s.address.port
    }

    fun stop() {
        server?.stop(0)
        server = null
    }

    /** The two feed URLs of this server, comma-separated, for renledor.ota.urls. */
    fun urls(): String {
        val port = server?.address?.port ?: error("not started")
        return "http://127.0.0.1:$port/update.json,http://127.0.0.1:$port/api/update"
    }

    /** Publishes one update record in the feed's JSON form (the fields of AppUpdateInfo). */
    fun publish(
        versionCode: Int,
        versionName: String,
        downloadUrl: String,
        releaseNotes: String? = null,
        isMandatory: Boolean = false
    ) {
        feedJson = buildString {
            append("{\"version_code\":").append(versionCode)
            append(",\"version_name\":").append(quote(versionName))
            append(",\"download_url\":").append(quote(downloadUrl))
            append(",\"release_notes\":").append(releaseNotes?.let { quote(it) } ?: "null")
            append(",\"is_mandatory\":").append(isMandatory)
            append("}")
        }
    }

    /** Withdraws the published record; the feed answers 404 again. */
    fun clear() {
        feedJson = null
    }

    private fun handle(exchange: HttpExchange) {
        exchange.use {
            val path = it.requestURI.path
            requests.add(path)
            val body = feedJson
            if (it.requestMethod != "GET" || (path != "/update.json" && path != "/api/update") || body == null) {
                it.sendResponseHeaders(404, -1)
                return
            }
            val bytes = body.toByteArray(Charsets.UTF_8)
            it.responseHeaders.add("Content-Type", "application/json")
            it.sendResponseHeaders(200, bytes.size.toLong())
            it.responseBody.write(bytes)
        }
    }

    private fun quote(value: String): String = buildString {
        append('"')
        for (c in value) {
            when {
                c == '"' -> append("\\\"")
                c == '\\' -> append("\\\\")
                c == '\n' -> append("\\n")
                c == '\r' -> append("\\r")
                c == '\t' -> append("\\t")
                c < ' ' -> append(String.format("\\u%04x", c.code))
                else -> append(c)
            }
        }
        append('"')
    }
}
