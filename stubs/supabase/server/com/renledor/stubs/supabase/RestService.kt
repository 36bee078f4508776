// Stand-in for Supabase's PostgREST API as supabase-kt's postgrest plugin sends it: select with columns,
// filters (eq, neq, gt, gte, lt, lte, like, ilike, is, in, not, or, and), order, limit/offset and count;
// insert (returning rows), upsert with on_conflict, update and delete; and the app's two RPCs.
package com.renledor.stubs.supabase

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject

class RestService(private val db: Database, private val auth: AuthService, private val realtime: RealtimeHub) {

    init {
        db.onChange { realtime.publish(it) }
    }

    private val reserved = setOf("select", "order", "limit", "offset", "on_conflict", "columns")

    fun handle(
        method: String, path: String, params: Map<String, List<String>>, prefer: String, accept: String,
        body: String, bearer: String?
    ): Reply = try {
        if (path.startsWith("rpc/")) rpc(path.removePrefix("rpc/"), body, bearer)
        else when (method) {
            "GET", "HEAD" -> select(path, params, prefer, accept)
            "POST" -> insert(path, params, prefer, body)
            "PATCH" -> update(path, params, prefer, body)
            "DELETE" -> delete(path, params, prefer)
            else -> Reply.restError(405, "PGRST000", "Unsupported method $method")
        }
    } catch (e: ConflictException) {
        Reply.restError(409, "23505", e.message ?: "conflict")
    } catch (e: IllegalArgumentException) {
        Reply.restError(400, "PGRST100", e.message ?: "bad request")
    }

    private fun select(table: String, params: Map<String, List<String>>, prefer: String, accept: String): Reply {
        val where = whereOf(params)
        var rows = db.rows(table).filter(where)
        val total = rows.size
        params["order"]?.firstOrNull()?.let { rows = order(rows, it) }
        val offset = params["offset"]?.firstOrNull()?.toInt() ?: 0
        val limit = params["limit"]?.firstOrNull()?.toInt()
        rows = rows.drop(offset).let { if (limit != null) it.take(limit) else it }
        val shaped = rows.map { project(it, params["select"]?.firstOrNull()) }
        val headers = if ("count=" in prefer) {
            mapOf("Content-Range" to if (shaped.isEmpty()) "*/$total" else "$offset-${offset + shaped.size - 1}/$total")
        } else emptyMap()
        if (accept.contains("vnd.pgrst.object")) {
            if (shaped.size != 1) return Reply.restError(406, "PGRST116", "JSON object requested, multiple (or no) rows returned")
            return Reply.json(200, shaped.single(), headers)
        }
        return Reply.json(200, JsonArray(shaped), headers)
    }

    private fun insert(table: String, params: Map<String, List<String>>, prefer: String, body: String): Reply {
        val element = Json.parseToJsonElement(body)
        val rows = if (element is JsonArray) element.map { it.jsonObject } else listOf(element.jsonObject)
        val upsert = "resolution=merge-duplicates" in prefer
        val ignore = "resolution=ignore-duplicates" in prefer
        val conflictColumns = params["on_conflict"]?.firstOrNull()?.split(",")?.map { it.trim() } ?: listOf("id")
        val stored = rows.mapNotNull { row ->
            when {
                upsert -> db.insert(table, row, conflictColumns)
                ignore && db.rows(table).any { old -> conflictColumns.all { old[it] == row[it] } } -> null
                else -> db.insert(table, row)
            }
        }
        return written(201, stored, params, prefer)
    }

    private fun update(table: String, params: Map<String, List<String>>, prefer: String, body: String): Reply {
        val patch = Json.parseToJsonElement(body).jsonObject
        return written(200, db.update(table, patch, whereOf(params)), params, prefer)
    }

    private fun delete(table: String, params: Map<String, List<String>>, prefer: String): Reply =
        written(200, db.delete(table, whereOf(params)), params, prefer)

    private fun written(status: Int, rows: List<JsonObject>, params: Map<String, List<String>>, prefer: String): Reply =
        if ("return=representation" in prefer) Reply.json(status, JsonArray(rows.map { project(it, params["select"]?.firstOrNull()) }))
        else Reply(if (status == 201) 201 else 204, "")

    private fun rpc(name: String, body: String, bearer: String?): Reply {
        val args = if (body.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(body).jsonObject
        return when (name) {
            // The six-character short id a user shares is the start of their profile id.
            "resolve_short_uid" -> {
                val shortId = args["short_id"].str()?.trim()?.lowercase().orEmpty()
                val match = db.rows("profiles").firstOrNull { shortId.length == 6 && it["id"].str().orEmpty().lowercase().startsWith(shortId) }
                Reply.json(200, match?.get("id") ?: JsonNull)
            }
            // Only an ADMIN profile may change another user's tier.
            "admin_update_user_tier" -> {
                val caller = auth.userIdFor(bearer)?.let { id -> db.rows("profiles").firstOrNull { it["id"].str() == id } }
                if (caller?.get("role").str()?.uppercase() != "ADMIN") {
                    return Reply.restError(403, "42501", "permission denied for function admin_update_user_tier")
                }
                val target = args["target_user_id"].str()
                val tier = args["new_tier"].str() ?: throw IllegalArgumentException("new_tier is required")
                db.update("profiles", JsonObject(mapOf("tier" to JsonPrimitive(tier)))) { it["id"].str() == target }
                Reply.json(200, JsonNull)
            }
            else -> Reply.restError(404, "PGRST202", "Could not find the function public.$name")
        }
    }

    private fun project(row: JsonObject, select: String?): JsonObject {
        if (select == null || select.trim() == "*") return row
        val columns = select.split(",").map { it.trim() }.filter { it.isNotEmpty() && '(' !in it }
        if ("*" in columns) return row
        return JsonObject(columns.associate { col ->
            val (alias, source) = if (':' in col) col.substringBefore(':') to col.substringAfter(':') else col to col
            alias to (row[source] ?: JsonNull)
        })
    }

    private fun order(rows: List<JsonObject>, spec: String): List<JsonObject> {
        var comparator: Comparator<JsonObject>? = null
        for (part in spec.split(",")) {
            val bits = part.split(".")
            val column = bits[0]
            val cmp = Comparator<JsonObject> { a, b -> compareValues(a[column], b[column]) }
            val directed = if ("desc" in bits) cmp.reversed() else cmp
            comparator = comparator?.then(directed) ?: directed
        }
        return comparator?.let { rows.sortedWith(it) } ?: rows
    }

    private fun whereOf(params: Map<String, List<String>>): (JsonObject) -> Boolean {
        val conditions = params.filterKeys { it !in reserved }.flatMap { (key, values) ->
            values.map { value ->
                when (key) {
                    "or" -> logical(value, any = true)
                    "and" -> logical(value, any = false)
                    else -> condition(key, value)
                }
            }
        }
        return { row -> conditions.all { it(row) } }
    }

    /** `(a.eq.1,b.eq.2)` joined with or / and. */
    private fun logical(group: String, any: Boolean): (JsonObject) -> Boolean {
        val inner = splitTopLevel(group.trim().removePrefix("(").removeSuffix(")")).map { term ->
            // A nested group, as in `or=(and(a.eq.1,b.eq.2),and(a.eq.2,b.eq.1))`.
            if (term.startsWith("and(") || term.startsWith("or(")) return@map logical(term.substringAfter('('), term.startsWith("or("))
            val column = term.substringBefore('.')
            condition(column, term.substringAfter('.'))
        }
        return { row -> if (any) inner.any { it(row) } else inner.all { it(row) } }
    }

    private fun condition(column: String, expression: String): (JsonObject) -> Boolean {
        if (expression.startsWith("not.")) {
            val positive = condition(column, expression.removePrefix("not."))
            return { !positive(it) }
        }
        val op = expression.substringBefore('.')
        val operand = expression.substringAfter('.')
        return { row ->
            val value = row[column]
            val text = value.str()
            when (op) {
                "eq" -> text != null && sameValue(text, operand)
                "neq" -> text == null || !sameValue(text, operand)
                "gt" -> text != null && compareText(text, operand) > 0
                "gte" -> text != null && compareText(text, operand) >= 0
                "lt" -> text != null && compareText(text, operand) < 0
                "lte" -> text != null && compareText(text, operand) <= 0
                "like" -> text != null && likeRegex(operand, false).matches(text)
                "ilike" -> text != null && likeRegex(operand, true).matches(text)
                "is" -> when (operand) {
                    "null" -> value == null || value is JsonNull
                    "true" -> text == "true"
                    "false" -> text == "false"
                    else -> false
                }
                "in" -> text != null && splitTopLevel(operand.removePrefix("(").removeSuffix(")")).any { sameValue(text, it.trim('"')) }
                else -> throw IllegalArgumentException("Unsupported filter operator $op")
            }
        }
    }

    private fun splitTopLevel(s: String): List<String> {
        val out = mutableListOf<String>()
        var depth = 0
        val current = StringBuilder()
        for (c in s) {
            when {
                c == '(' -> { depth++; current.append(c) }
                c == ')' -> { depth--; current.append(c) }
                c == ',' && depth == 0 -> { out += current.toString(); current.clear() }
                else -> current.append(c)
            }
        }
        if (current.isNotEmpty()) out += current.toString()
        return out
    }

    private fun sameValue(a: String, b: String): Boolean {
        val x = a.toDoubleOrNull()
        val y = b.toDoubleOrNull()
        return if (x != null && y != null) x == y else a == b
    }

    private fun compareText(a: String, b: String): Int {
        val x = a.toDoubleOrNull()
        val y = b.toDoubleOrNull()
        return if (x != null && y != null) x.compareTo(y) else a.compareTo(b)
    }

    private fun compareValues(a: JsonElement?, b: JsonElement?): Int {
        val x = a.str()
        val y = b.str()
        return when {
            x == null && y == null -> 0
            x == null -> 1
            y == null -> -1
            else -> compareText(x, y)
        }
    }

    private fun likeRegex(pattern: String, ignoreCase: Boolean): Regex {
        val body = pattern.split('%', '*').joinToString(".*") { Regex.escape(it) }
        return if (ignoreCase) Regex(body, RegexOption.IGNORE_CASE) else Regex(body)
    }
}
