// Stand-in for Supabase Auth (GoTrue) as supabase-kt 2.x's Auth plugin calls it: e-mail sign-up with a
// 6-digit confirmation code (kept in the stand-in's mailbox), verify and resend, password and refresh-token
// sign-in, current user, sign-out. Google ID-token sign-in accepts only tokens this stand-in minted itself.
package com.renledor.stubs.supabase

import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Instant
import java.util.Base64
import java.util.UUID
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.put

/** A message the stand-in "sent": the confirmation codes end up here. */
data class Mail(val to: String, val subject: String, val code: String)

class AuthService {

    private class User(
        val id: String,
        val email: String,
        var passwordHash: String,
        val metadata: JsonObject,
        val createdAt: Instant,
        var confirmedAt: Instant? = null,
        var provider: String = "email"
    )

    private val users = LinkedHashMap<String, User>()             // by e-mail, lower case
    private val pendingCodes = HashMap<String, String>()          // e-mail -> current code
    private val accessTokens = HashMap<String, String>()          // token -> user id
    private val refreshTokens = HashMap<String, String>()         // token -> user id
    private val random = SecureRandom()
    private val secret = ByteArray(32).also { random.nextBytes(it) }
    private val _mailbox = mutableListOf<Mail>()

    val mailbox: List<Mail> get() = synchronized(this) { _mailbox.toList() }

    /** The newest confirmation code sent to [email], as the user would read it from the mail. */
    fun latestCode(email: String): String? = mailbox.lastOrNull { it.to.equals(email, true) }?.code

    /** The id of the user behind a valid access token. */
    fun userIdFor(accessToken: String?): String? = synchronized(this) { accessToken?.let { accessTokens[it] } }

    /** An ID token as Google would hand it to the app for [email]; only such tokens are accepted. */
    fun mintGoogleIdToken(email: String, name: String): String =
        sign(buildJsonObject { put("iss", "stand-in-google"); put("email", email); put("name", name); put("aud", "renledor") })

    /**
     * Only these routes exist in this stub. Any other Supabase Auth endpoint, such as OTP sign-in
     * or updating the user, gets a 404 here.
     */
    fun handle(method: String, path: String, grantType: String?, body: String, bearer: String?): Reply = synchronized(this) {
        val json = if (body.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(body).jsonObject
        when {
            method == "POST" && path == "signup" -> signUp(json)
            method == "POST" && path == "verify" -> verify(json)
            method == "POST" && path == "resend" -> resend(json)
            method == "POST" && path == "token" && grantType == "password" -> passwordGrant(json)
            method == "POST" && path == "token" && grantType == "refresh_token" -> refreshGrant(json)
            method == "POST" && path == "token" && grantType == "id_token" -> idTokenGrant(json)
            method == "GET" && path == "user" -> currentUser(bearer)
            method == "POST" && path == "logout" -> logout(bearer)
            else -> Reply.authError(404, "not_found", "Unsupported auth request $method $path")
        }
    }

    private fun signUp(json: JsonObject): Reply {
        val email = json["email"].str()?.trim()?.lowercase() ?: return Reply.authError(400, "validation_failed", "Email is required")
        val password = json["password"].str().orEmpty()
        if (password.length < 6) return Reply.authError(422, "weak_password", "Password should be at least 6 characters.")
        val existing = users[email]
        if (existing?.confirmedAt != null) return Reply.authError(422, "user_already_exists", "User already registered")
        val user = existing ?: User(UUID.randomUUID().toString(), email, hash(password), json.obj("data") ?: JsonObject(emptyMap()), Instant.now())
        user.passwordHash = hash(password)
        users[email] = user
        sendCode(email)
        return Reply.json(200, userJson(user))
    }

    private fun verify(json: JsonObject): Reply {
        val email = json["email"].str()?.trim()?.lowercase()
        val token = json["token"].str()?.trim()
        val user = email?.let { users[it] }
        // In this stub a code never expires and the request's type field is not read. Supabase
        // Auth differs: an OTP expires after a set time, and verify checks the type it is sent.
        if (user == null || token == null || pendingCodes[email] != token) {
            return Reply.authError(403, "otp_expired", "Token has expired or is invalid")
        }
        pendingCodes.remove(email)
        if (user.confirmedAt == null) user.confirmedAt = Instant.now()
        return Reply.json(200, session(user))
    }

    private fun resend(json: JsonObject): Reply {
        val email = json["email"].str()?.trim()?.lowercase()
        val user = email?.let { users[it] }
        if (user != null && user.confirmedAt == null) sendCode(user.email)
        return Reply.json(200, JsonObject(emptyMap()))
    }

    private fun passwordGrant(json: JsonObject): Reply {
        val email = json["email"].str()?.trim()?.lowercase()
        val user = email?.let { users[it] }
        if (user == null || user.passwordHash != hash(json["password"].str().orEmpty())) {
            return Reply.authError(400, "invalid_credentials", "Invalid login credentials")
        }
        if (user.confirmedAt == null) return Reply.authError(400, "email_not_confirmed", "Email not confirmed")
        return Reply.json(200, session(user))
    }

    private fun refreshGrant(json: JsonObject): Reply {
        val userId = json["refresh_token"].str()?.let { refreshTokens.remove(it) }
            ?: return Reply.authError(400, "refresh_token_not_found", "Invalid Refresh Token: Refresh Token Not Found")
        val user = users.values.first { it.id == userId }
        return Reply.json(200, session(user))
    }

    private fun idTokenGrant(json: JsonObject): Reply {
        val claims = json["id_token"].str()?.let(::verifySignature)
        if (claims == null || claims["iss"].str() != "stand-in-google") {
            return Reply.authError(400, "bad_jwt", "Bad ID token")
        }
        val email = claims["email"].str()!!.lowercase()
        val user = users.getOrPut(email) {
            User(UUID.randomUUID().toString(), email, hash(UUID.randomUUID().toString()),
                buildJsonObject { put("full_name", claims["name"].str()) }, Instant.now(), Instant.now(), "google")
        }
        if (user.confirmedAt == null) user.confirmedAt = Instant.now()
        return Reply.json(200, session(user))
    }

    private fun currentUser(bearer: String?): Reply {
        // A token is valid here only while it is in accessTokens, and its exp claim is never
        // checked. A token therefore keeps working past its hour until logout, unlike Supabase
        // Auth, which rejects an expired JWT.
        val userId = accessTokens[bearer ?: ""] ?: return Reply.authError(401, "bad_jwt", "invalid JWT: unable to parse or verify signature")
        return Reply.json(200, userJson(users.values.first { it.id == userId }))
    }

    private fun logout(bearer: String?): Reply {
        val userId = accessTokens.remove(bearer ?: "")
        if (userId != null) refreshTokens.values.removeAll { it == userId }
        return Reply(204, "")
    }

    private fun sendCode(email: String) {
        val code = (random.nextInt(900_000) + 100_000).toString()
        pendingCodes[email] = code
        _mailbox += Mail(email, "Confirm your signup", code)
    }

    private fun session(user: User): JsonObject {
        val now = Instant.now().epochSecond
        val access = sign(buildJsonObject {
            put("sub", user.id); put("email", user.email); put("role", "authenticated"); put("aud", "authenticated")
            put("iat", now); put("exp", now + 3600)
        })
        val refresh = UUID.randomUUID().toString().replace("-", "")
        accessTokens[access] = user.id
        refreshTokens[refresh] = user.id
        return buildJsonObject {
            put("access_token", access)
            put("token_type", "bearer")
            put("expires_in", 3600)
            put("expires_at", now + 3600)
            put("refresh_token", refresh)
            put("user", userJson(user))
        }
    }

    private fun userJson(user: User): JsonObject = buildJsonObject {
        put("id", user.id)
        put("aud", "authenticated")
        put("role", "authenticated")
        put("email", user.email)
        put("email_confirmed_at", user.confirmedAt?.toString()?.let(::JsonPrimitive) ?: JsonNull)
        put("confirmed_at", user.confirmedAt?.toString()?.let(::JsonPrimitive) ?: JsonNull)
        put("created_at", user.createdAt.toString())
        put("updated_at", (user.confirmedAt ?: user.createdAt).toString())
        put("user_metadata", user.metadata)
        put("app_metadata", buildJsonObject { put("provider", user.provider); put("providers", JsonArray(listOf(JsonPrimitive(user.provider)))) })
        // This stub always returns an empty list here. Supabase Auth lists the provider identities
        // linked to the user.
        put("identities", JsonArray(emptyList<JsonElement>()))
    }

    private fun hash(password: String): String =
        MessageDigest.getInstance("SHA-256").digest(password.toByteArray()).joinToString("") { "%02x".format(it) }

    private fun b64(bytes: ByteArray) = Base64.getUrlEncoder().withoutPadding().encodeToString(bytes)

    private fun hmac(data: String): String =
        b64(Mac.getInstance("HmacSHA256").apply { init(SecretKeySpec(secret, "HmacSHA256")) }.doFinal(data.toByteArray()))

    private fun sign(claims: JsonObject): String {
        val unsigned = b64("""{"alg":"HS256","typ":"JWT"}""".toByteArray()) + "." + b64(claims.toString().toByteArray())
        return "$unsigned.${hmac(unsigned)}"
    }

    private fun verifySignature(token: String): JsonObject? {
        val parts = token.split(".")
        if (parts.size != 3 || hmac(parts[0] + "." + parts[1]) != parts[2]) return null
        return Json.parseToJsonElement(String(Base64.getUrlDecoder().decode(parts[1]))).jsonObject
    }
}
