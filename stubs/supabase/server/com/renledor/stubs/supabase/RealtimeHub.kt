// Stand-in for Supabase Realtime in the Phoenix websocket protocol (vsn 1.0.0) that supabase-kt's realtime
// plugin speaks: heartbeat, channel join/leave, postgres changes fired by the stand-in's own table writes
// (matched on schema, table, event and an `column=eq.value` filter), and broadcasts relayed between the
// subscribers of a channel, sent over the socket or through the HTTP broadcast endpoint.
package com.renledor.stubs.supabase

import io.ktor.server.websocket.DefaultWebSocketServerSession
import io.ktor.websocket.Frame
import io.ktor.websocket.readText
import java.time.Instant
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

class RealtimeHub {

    private class PostgresSubscription(val id: Long, val schema: String, val table: String?, val event: String, val filter: String?)

    private class Subscription(
        val connection: Connection,
        val topic: String,
        val receiveOwnBroadcasts: Boolean,
        val postgres: List<PostgresSubscription>
    )

    private class Connection {
        val outgoing = Channel<String>(Channel.UNLIMITED)
    }

    private val subscriptions = CopyOnWriteArrayList<Subscription>()
    private var nextId = 1L

    /** Number of channel subscriptions currently joined, for tests that wait for a subscriber. */
    fun subscriberCount(topic: String): Int = subscriptions.count { it.topic == topic }

    suspend fun serve(session: DefaultWebSocketServerSession) {
        val connection = Connection()
        val writer = session.launch {
            for (text in connection.outgoing) session.send(Frame.Text(text))
        }
        try {
            for (frame in session.incoming) {
                if (frame is Frame.Text) onMessage(connection, Json.parseToJsonElement(frame.readText()).jsonObject)
            }
        } finally {
            subscriptions.removeAll { it.connection === connection }
            connection.outgoing.close()
            writer.cancel()
        }
    }

    private fun onMessage(connection: Connection, message: JsonObject) {
        val topic = message["topic"].str().orEmpty()
        val event = message["event"].str().orEmpty()
        val payload = message.obj("payload") ?: JsonObject(emptyMap())
        val ref = message["ref"]
        when (event) {
            "heartbeat" -> reply(connection, topic, ref, JsonObject(emptyMap()))
            "phx_join" -> join(connection, topic, payload, ref)
            "phx_leave" -> {
                subscriptions.removeAll { it.connection === connection && it.topic == topic }
                reply(connection, topic, ref, JsonObject(emptyMap()))
            }
            "access_token" -> reply(connection, topic, ref, JsonObject(emptyMap()))
            "broadcast" -> {
                relay(topic, payload, from = connection)
                // This stub acknowledges every broadcast. Supabase Realtime replies to a broadcast
                // only when the channel joined with broadcast ack turned on.
                reply(connection, topic, ref, JsonObject(emptyMap()))
            }
            else -> reply(connection, topic, ref, JsonObject(emptyMap()))
        }
    }

    private fun join(connection: Connection, topic: String, payload: JsonObject, ref: JsonElement?) {
        val config = payload.obj("config") ?: JsonObject(emptyMap())
        val postgres = (config["postgres_changes"] as? JsonArray ?: JsonArray(emptyList())).map { change ->
            val c = change.jsonObject
            PostgresSubscription(synchronized(this) { nextId++ }, c["schema"].str() ?: "public", c["table"].str(), c["event"].str() ?: "*", c["filter"].str())
        }
        val self = config.obj("broadcast")?.get("self").str() == "true"
        subscriptions.removeAll { it.connection === connection && it.topic == topic }
        subscriptions += Subscription(connection, topic, self, postgres)
        reply(connection, topic, ref, buildJsonObject {
            put("postgres_changes", JsonArray(postgres.map { p ->
                buildJsonObject {
                    put("id", p.id); put("event", p.event); put("schema", p.schema)
                    p.table?.let { put("table", it) }
                    p.filter?.let { put("filter", it) }
                }
            }))
        })
    }

    /** A write to a table reaches every subscription whose postgres changes match it. */
    fun publish(change: RowChange) {
        val row = change.record ?: change.oldRecord ?: return
        // Here every matching subscription receives every changed row, with no row-level security
        // check. Supabase Realtime sends a subscriber only the rows that the table's policies let
        // it read.
        for (subscription in subscriptions) {
            val ids = subscription.postgres.filter { p ->
                p.schema == "public" && (p.table == null || p.table == change.table) &&
                    (p.event == "*" || p.event == change.type) && matches(p.filter, row)
            }.map { it.id }
            if (ids.isEmpty()) continue
            send(subscription.connection, subscription.topic, "postgres_changes", buildJsonObject {
                put("ids", JsonArray(ids.map { JsonPrimitive(it) }))
                put("data", buildJsonObject {
                    put("schema", "public")
                    put("table", change.table)
                    put("commit_timestamp", Instant.now().toString())
                    put("type", change.type)
                    put("record", change.record ?: JsonNull)
                    put("old_record", change.oldRecord ?: JsonNull)
                    // This stub reports every column as type text. Supabase Realtime gives each
                    // column's real Postgres type.
                    put("columns", JsonArray(row.keys.map { buildJsonObject { put("name", it); put("type", "text") } }))
                    put("errors", JsonNull)
                })
            })
        }
    }

    /** POST /realtime/v1/api/broadcast: {messages: [{topic, event, payload}]} from a client not joined. */
    fun httpBroadcast(body: String): Reply {
        val messages = Json.parseToJsonElement(body).jsonObject["messages"]?.jsonArray ?: JsonArray(emptyList())
        for (m in messages) {
            val message = m.jsonObject
            relay("realtime:" + message["topic"].str(), buildJsonObject {
                put("type", "broadcast")
                put("event", message["event"].str())
                put("payload", message.obj("payload") ?: JsonObject(emptyMap()))
            }, from = null)
        }
        return Reply(202, "")
    }

    private fun relay(topic: String, payload: JsonObject, from: Connection?) {
        subscriptions.filter { it.topic == topic && (it.connection !== from || it.receiveOwnBroadcasts) }
            .forEach { send(it.connection, topic, "broadcast", payload) }
    }

    private fun matches(filter: String?, row: JsonObject): Boolean {
        if (filter.isNullOrBlank()) return true
        val column = filter.substringBefore('=')
        val expression = filter.substringAfter('=')
        // Only eq filters can match in this stub. A neq, lt, lte, gt, gte or in filter, all of
        // which Supabase Realtime supports, never delivers a change here.
        if (!expression.startsWith("eq.")) return false
        return row[column].str() == expression.removePrefix("eq.")
    }

    private fun reply(connection: Connection, topic: String, ref: JsonElement?, response: JsonObject) {
        connection.outgoing.trySend(buildJsonObject {
            put("topic", topic)
            put("event", "phx_reply")
            put("payload", buildJsonObject { put("status", "ok"); put("response", response) })
            put("ref", ref ?: JsonNull)
        }.toString())
    }

    private fun send(connection: Connection, topic: String, event: String, payload: JsonObject) {
        connection.outgoing.trySend(buildJsonObject {
            put("topic", topic)
            put("event", event)
            put("payload", payload)
            put("ref", JsonNull)
        }.toString())
    }
}
