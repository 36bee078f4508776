// Stand-in for the Supabase Postgres database: in-memory tables of JSON rows, with the writes reported to
// the realtime hub as postgres changes.
package com.renledor.stubs.supabase

import java.time.Instant
import java.util.UUID
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/** One committed row change: INSERT, UPDATE or DELETE of [table]. */
class RowChange(val table: String, val type: String, val record: JsonObject?, val oldRecord: JsonObject?)

class Database {
    private val tables = HashMap<String, MutableList<JsonObject>>()

    /** Column defaults of the app's tables, filled in where an insert leaves the column out. */
    private val columnDefaults = mapOf(
        "profiles" to mapOf("role" to JsonPrimitive("STUDENT"), "tier" to JsonPrimitive("free"), "focus_credits" to JsonPrimitive(0)),
        "promo_codes" to mapOf("is_active" to JsonPrimitive(true), "uses_count" to JsonPrimitive(0))
    )
    private val listeners = mutableListOf<(RowChange) -> Unit>()

    fun onChange(listener: (RowChange) -> Unit) = synchronized(this) { listeners += listener }

    /** A copy of the rows of [table]. */
    fun rows(table: String): List<JsonObject> = synchronized(this) { tables[table].orEmpty().toList() }

    /**
     * Inserts [row]; a missing id gets a UUID, a missing created_at the current time and other missing
     * columns their table's default, as the database would. With [onConflict] columns, a row that matches an existing one on all of them
     * updates it instead (an upsert).
     */
    fun insert(table: String, row: JsonObject, onConflict: List<String>? = null): JsonObject {
        val changes = mutableListOf<RowChange>()
        val result = synchronized(this) {
            val rows = tables.getOrPut(table) { mutableListOf() }
            val keys = onConflict ?: listOf("id")
            val index = if (keys.all { row[it] != null }) rows.indexOfFirst { existing -> keys.all { existing[it] == row[it] } } else -1
            if (index >= 0 && onConflict != null) {
                val old = rows[index]
                val merged = JsonObject(old + row)
                rows[index] = merged
                changes += RowChange(table, "UPDATE", merged, old)
                merged
            } else {
                if (index >= 0) throw ConflictException("duplicate key value violates unique constraint \"${table}_pkey\"")
                val full = LinkedHashMap<String, JsonElement>()
                full["id"] = row["id"] ?: JsonPrimitive(UUID.randomUUID().toString())
                full.putAll(row.filterKeys { it != "id" })
                columnDefaults[table]?.forEach { (column, value) -> full.putIfAbsent(column, value) }
                if (full["created_at"] == null) full["created_at"] = JsonPrimitive(Instant.now().toString())
                val created = JsonObject(full)
                rows += created
                changes += RowChange(table, "INSERT", created, null)
                created
            }
        }
        notify(changes)
        return result
    }

    /** Applies [patch] to every row [where] holds; returns the updated rows. */
    fun update(table: String, patch: JsonObject, where: (JsonObject) -> Boolean): List<JsonObject> {
        val changes = mutableListOf<RowChange>()
        val updated = synchronized(this) {
            val rows = tables[table] ?: return emptyList()
            rows.indices.filter { where(rows[it]) }.map { i ->
                val old = rows[i]
                val new = JsonObject(old + patch)
                rows[i] = new
                changes += RowChange(table, "UPDATE", new, old)
                new
            }
        }
        notify(changes)
        return updated
    }

    /** Deletes every row [where] holds; returns the deleted rows. */
    fun delete(table: String, where: (JsonObject) -> Boolean): List<JsonObject> {
        val deleted = synchronized(this) {
            val rows = tables[table] ?: return emptyList()
            val gone = rows.filter(where)
            rows.removeAll(gone)
            gone
        }
        notify(deleted.map { RowChange(table, "DELETE", null, it) })
        return deleted
    }

    private fun notify(changes: List<RowChange>) {
        val current = synchronized(this) { listeners.toList() }
        changes.forEach { change -> current.forEach { it(change) } }
    }
}

class ConflictException(message: String) : Exception(message)
