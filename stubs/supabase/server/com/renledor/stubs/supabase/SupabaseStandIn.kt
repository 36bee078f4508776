// Stand-in for the Supabase backend (Auth, PostgREST, Realtime) that the app reaches through supabase-kt 2.x.
// It listens on 127.0.0.1 on a free port and keeps its data in memory for its lifetime. Tests and the run
// command start it and point the app at it with the system properties renledor.supabase.url/.key.
package com.renledor.stubs.supabase

import io.ktor.http.ContentType
import io.ktor.http.HttpStatusCode
import io.ktor.server.application.ApplicationCall
import io.ktor.server.application.call
import io.ktor.server.application.install
import io.ktor.server.cio.CIO
import io.ktor.server.engine.ApplicationEngine
import io.ktor.server.engine.embeddedServer
import io.ktor.server.request.httpMethod
import io.ktor.server.request.path
import io.ktor.server.request.receiveText
import io.ktor.server.response.respondText
import io.ktor.server.routing.route
import io.ktor.server.routing.routing
import io.ktor.server.websocket.WebSockets
import io.ktor.server.websocket.webSocket
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive

class SupabaseStandIn {
    val database = Database()
    val auth = AuthService()
    val realtime = RealtimeHub()
    private val rest = RestService(database, auth, realtime)
    private var engine: ApplicationEngine? = null

    /** The anon key the app sends as `apikey`; any non-blank key is accepted. */
    val anonKey = "stand-in-anon-key"

    /** Starts the server and returns its port. */
    fun start(): Int {
        val server = embeddedServer(CIO, port = 0, host = "127.0.0.1") {
            install(WebSockets)
            routing {
                route("/auth/v1/{path...}") { handle { respond(call, auth.handle(call.request.httpMethod.value, call.request.path().removePrefix("/auth/v1/"), call.request.queryParameters["grant_type"], call.receiveText(), bearer(call))) } }
                route("/rest/v1/{path...}") {
                    handle {
                        val headers = call.request.headers
                        val params = call.request.queryParameters.entries().associate { it.key to it.value }
                        respond(call, rest.handle(call.request.httpMethod.value, call.request.path().removePrefix("/rest/v1/"), params, headers["Prefer"].orEmpty(), headers["Accept"].orEmpty(), call.receiveText(), bearer(call)))
                    }
                }
                route("/realtime/v1/api/broadcast") { handle { respond(call, realtime.httpBroadcast(call.receiveText())) } }
                webSocket("/realtime/v1/websocket") { realtime.serve(this) }
            }
        }
        server.start(wait = false)
        engine = server
        return runBlocking { server.resolvedConnectors().first().port }
    }

    fun stop() {
        engine?.stop(100, 1000)
        engine = null
    }

    private fun bearer(call: ApplicationCall): String? =
        call.request.headers["Authorization"]?.removePrefix("Bearer ")?.trim()

    private suspend fun respond(call: ApplicationCall, reply: Reply) {
        reply.headers.forEach { (k, v) -> call.response.headers.append(k, v) }
        call.respondText(reply.body, ContentType.Application.Json, HttpStatusCode.fromValue(reply.status))
    }
}

/** An HTTP answer: status, JSON body and extra headers. */
class Reply(val status: Int, val body: String, val headers: Map<String, String> = emptyMap()) {
    companion object {
        fun json(status: Int, element: JsonElement, headers: Map<String, String> = emptyMap()) = Reply(status, element.toString(), headers)

        /** GoTrue's error shape: supabase-kt reads error_code and msg. */
        fun authError(status: Int, code: String, message: String) =
            Reply(status, """{"code":$status,"error_code":"$code","msg":"${message.replace("\"", "'")}"}""")

        /** PostgREST's error shape. */
        fun restError(status: Int, code: String, message: String) =
            Reply(status, """{"code":"$code","message":"${message.replace("\"", "'")}","details":null,"hint":null}""")
    }
}

internal fun JsonElement?.str(): String? = (this as? JsonElement)?.takeUnless { it is JsonNull }?.jsonPrimitive?.content

internal fun JsonObject.obj(key: String): JsonObject? = (this[key] as? JsonObject) ?: this[key]?.takeUnless { it is JsonNull }?.jsonObject
