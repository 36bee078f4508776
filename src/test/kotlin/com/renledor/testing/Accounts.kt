package com.renledor.testing

import java.time.Instant
import java.util.UUID
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

/**
 * Accounts made directly in the Supabase stand-in, as another device of the same backend would make
 * them: a confirmed auth user and its profiles row.
 */
object Accounts {
    class Account(val id: String, val email: String, val password: String, val role: String)

    fun uniqueEmail(prefix: String) = "$prefix-${UUID.randomUUID().toString().take(8)}@test.example"

    fun create(
        role: String,
        firstName: String = role.lowercase().replaceFirstChar { it.uppercase() },
        tier: String = "free",
        createdAt: Instant = Instant.now(),
        email: String = uniqueEmail(role.lowercase()),
        password: String = "secret123"
    ): Account {
        val auth = StandIns.supabase.auth
        val signUp = buildJsonObject {
            put("email", email); put("password", password)
            put("data", buildJsonObject { put("first_name", firstName); put("last_name", "Test"); put("role", role) })
        }
        auth.handle("POST", "signup", null, signUp.toString(), null)
        val code = auth.latestCode(email)!!
        val session = auth.handle("POST", "verify", null, """{"type":"email","email":"$email","token":"$code"}""", null)
        // The id is read from user.id of the verify response; any missing key throws a
        // NullPointerException.
        val id = kotlinx.serialization.json.Json.parseToJsonElement(session.body).jsonObject["user"]!!.jsonObject["id"]!!.jsonPrimitive.content
        StandIns.supabase.database.insert("profiles", profileRow(id, email, firstName, role, tier, createdAt))
        return Account(id, email, password, role)
    }

    private fun profileRow(id: String, email: String, firstName: String, role: String, tier: String, createdAt: Instant): JsonObject =
        buildJsonObject {
            put("id", id); put("email", email); put("first_name", firstName); put("last_name", "Test")
            // New profiles start with 0 focus credits. created_at is the ISO-8601 form of the
            // Instant, so tests can backdate an account through createdAt.
            put("role", role); put("tier", tier); put("focus_credits", 0); put("created_at", createdAt.toString())
        }
}
