/*
 * Keeps the signed-in Supabase auth session in a private SharedPreferences file, acting as the
 * SessionManager that the auth client calls to save, load and delete it. saveSession stores the
 * whole session as JSON, plus separate copies of the tokens, the expiry and the user fields;
 * loadSession reads back only the JSON copy. Writes use apply, so they return before reaching
 * disk, and every failure is printed and becomes a no-op or a null session.
 */
package com.renledor.network.auth

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import io.github.jan.supabase.gotrue.SessionManager
import io.github.jan.supabase.gotrue.user.UserSession
import java.time.Instant
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.datetime.toJavaInstant
import kotlinx.serialization.json.Json

@Singleton
class PersistentJwtSessionManager @Inject constructor(
    @ApplicationContext context: Context
) : SessionManager {

    internal val prefs: SharedPreferences = context.getSharedPreferences(
        "focus_jwt_session",
        Context.MODE_PRIVATE
    )

    /**
     * Unknown fields are skipped and lenient syntax is allowed, so a session JSON with extra
     * fields still decodes; encodeDefaults keeps default-valued fields in what is saved.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
        isLenient = true
    }

    override suspend fun deleteSession() {
        try {
            // Clears the whole file, including the separate token copies, not only session_json.
            prefs.edit().clear().apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override suspend fun loadSession(): UserSession? {
        // Returns null when nothing was saved, and also when the saved string fails to decode.
        val savedJson = prefs.getString("session_json", null) ?: return null
        return try {
            json.decodeFromString(UserSession.serializer(), savedJson)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    override suspend fun saveSession(session: UserSession) {
        try {
            val sessionJson = json.encodeToString(UserSession.serializer(), session)
            // Stored as epoch milliseconds; an instant beyond the range of a Long saturates to
            // Long.MAX_VALUE or Long.MIN_VALUE, and any other failure stores 0.
            val expiresAtMillis: Long = try {
                val instant = session.expiresAt.toJavaInstant()
                try {
                    instant.toEpochMilli()
                } catch (e: ArithmeticException) {
                    if (instant.isAfter(Instant.EPOCH)) Long.MAX_VALUE else Long.MIN_VALUE
                }
            } catch (e: Exception) {
                0L
            }

            prefs.edit()
                .putString("session_json", sessionJson)
                .putString("jwt_access_token", session.accessToken)
                .putString("jwt_refresh_token", session.refreshToken)
                .putLong("jwt_expires_at", expiresAtMillis)
                .putString("jwt_user_id", session.user?.id)
                .putString("jwt_user_email", session.user?.email)
                .apply()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object
}
