/*
 * Wraps the Supabase auth and PostgREST clients for email sign-in and sign-up, email OTP, Google
 * sign-in, sign-out and session checks, and reports outcomes as Result values or a returned
 * Exception instead of throwing. Both Google paths save the chosen role under a pending key in
 * SharedPreferences before authenticating. completeGoogleSignInIfNeeded then reads that key to
 * insert a missing profiles row, and removes it afterwards. Sign-out runs the remote sign-out,
 * then clearSessionLocally, which wipes the stored JWT session, the client session and both
 * preference files, then a stop request to a service named by a class string.
 */
package com.renledor.network.data

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences

import com.renledor.network.auth.PersistentJwtSessionManager

import dagger.hilt.android.qualifiers.ApplicationContext

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.gotrue.OtpType
import io.github.jan.supabase.gotrue.auth
import io.github.jan.supabase.gotrue.providers.Google
import io.github.jan.supabase.gotrue.providers.builtin.Email
import io.github.jan.supabase.gotrue.providers.builtin.IDToken
import io.github.jan.supabase.postgrest.postgrest

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject

@Singleton
class AuthRepository @Inject constructor(
    private val supabaseClient: SupabaseClient,
    private val sessionManager: PersistentJwtSessionManager,
    @ApplicationContext private val context: Context
) {
    /**
     * auth_prefs holds the local role and the pending Google role, and clearCache empties it
     * entirely.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences("auth_prefs", Context.MODE_PRIVATE)

    /**
     * The service is named by a string, not a class reference, and any exception is printed and
     * swallowed so sign-out still finishes.
     */
    private fun stopForegroundService() {
        try {
            val intent = Intent().apply {
                setClassName(context.packageName, "com.renledor.restriction.service.FocusForegroundService")
            }
            context.stopService(intent)
        } catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * Returns null when no role was saved or after clearCache.
     */
    fun getLocalRole(): String? = prefs.getString("current_role", null)

    fun saveLocalRole(role: String) {
        // Stored uppercased, so "student" and "STUDENT" read back the same.
        prefs.edit().putString("current_role", role.uppercase()).apply()
    }

    /**
     * Both files are emptied asynchronously by apply, which also drops any pending Google role.
     */
    fun clearCache() {
        prefs.edit().clear().apply()
        context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE).edit().clear().apply()
    }

    suspend fun clearSessionLocally() {
        // A failure while deleting the stored session skips clearing the auth session, but the cache is always cleared
        try {
            sessionManager.deleteSession()
            supabaseClient.auth.clearSession()
        } catch (e: Exception) {}
        clearCache()
    }

    suspend fun signIn(email: String, password: String): Result<Unit> {
        return try {
            // Bad credentials or network errors throw here and are returned as a failure result.
            supabaseClient.auth.signInWith(Email) {
                this.email = email
                this.password = password
            }
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
    }

    suspend fun signInWithGoogleIdToken(idToken: String, role: String): Result<Unit> {
        return try {
            // Written before the token exchange so that the completion call just after it finds
            // the role; if sign-in throws, the key remains until a later completion or clearCache.
            prefs.edit().putString("pending_google_role", role).apply()
            supabaseClient.auth.signInWith(IDToken) {
                this.provider = Google
                this.idToken = idToken
            }
            // A returned Exception is rethrown into the catch below, so the caller gets a failure
            // even though the auth session now exists.
            completeGoogleSignInIfNeeded()?.let { throw it }
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
    }

    suspend fun signInWithGoogle(role: String): Result<Unit> {
        return try {
            // Save the intended role before redirecting to Google so we can apply it during profile creation
            prefs.edit().putString("pending_google_role", role).apply()
            // Success only means this call returned; the profile row is not created in this
            // method.
            supabaseClient.auth.signInWith(Google)
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
    }

    // Checks if the user has a profile after a Google Sign-in redirect and creates one if missing;
    // returns the error when the profile could not be read or created, else null
    suspend fun completeGoogleSignInIfNeeded(): Exception? {
        // Waits for the client to load any stored session first; with no session at all, null is
        // returned and nothing is created.
        supabaseClient.auth.awaitInitialization()
        val authUser = supabaseClient.auth.currentSessionOrNull()?.user ?: return null
        try {
            // Check if profile exists
            val existingProfiles = supabaseClient.postgrest.get("profiles")
                .select {
                    filter {
                        eq("id", authUser.id)
                    }
                }
                .decodeList<ProfileDto>()
            
            // Inserts only when no row matches the user id, so an existing profile keeps its role,
            // and the pending key is still removed.
            if (existingProfiles.isEmpty()) {
                // Determine role based on what they selected BEFORE Google redirected them
                val pendingRole = prefs.getString("pending_google_role", "STUDENT")?.uppercase() ?: "STUDENT"
                
                // Extract names from Google metadata safely as a JSON element to avoid quote issues
                val fullNameJson = authUser.userMetadata?.get("full_name")
                // toString on a JSON string primitive keeps its quotes, so all double quotes are
                // stripped; a missing name becomes an empty string.
                val fullName = fullNameJson?.toString()?.replace("\"", "") ?: ""
                
                // Splits on single spaces, so "First Middle Last" gives firstName First and
                // lastName Middle Last; an empty name splits to one empty part, so the fallbacks
                // Google and User apply.
                val nameParts = fullName.split(" ")
                val firstName = nameParts.firstOrNull().orEmpty().ifEmpty { "Google" }
                val lastName = nameParts.drop(1).joinToString(" ").ifEmpty { "User" }
                
                supabaseClient.postgrest.get("profiles").insert(
                    listOf(
                        ProfileDto(
                            id = authUser.id,
                            email = authUser.email ?: "",
                            firstName = firstName,
                            lastName = lastName,
                            role = pendingRole,
                            focusCredits = if (pendingRole == "STUDENT") 50 else 0,
                            status = "premium"
                        )
                    )
                )
            }
            // Removed only after a successful check or insert; on error the key stays for a retry.
            prefs.edit().remove("pending_google_role").apply()
        } catch (e: Exception) {
            e.printStackTrace()
            return e
        }
        return null
    }

    suspend fun signUp(
        email: String,
        password: String,
        firstName: String,
        lastName: String,
        role: String
    ): Result<Unit> {
        return try {
            val finalRole = if (email.equals("admin@app.example", ignoreCase = true)) "ADMIN" else role.uppercase()
            supabaseClient.auth.signUpWith(Email) {
                this.email = email
                this.password = password
                // Names and role go into user metadata with the sign-up request; unlike the Google
                // path, no profiles row is inserted here.
                data = buildJsonObject {
                    put("first_name", JsonPrimitive(firstName))
                    put("last_name", JsonPrimitive(lastName))
                    put("role", JsonPrimitive(finalRole))
                }
            }
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
    }

    suspend fun signOut(): Result<Unit> {
        return try {
            // If remote sign-out throws, the catch still clears local state and stops the service,
            // and both branches return success, so callers never see a sign-out failure.
            supabaseClient.auth.signOut()
            clearSessionLocally()
            stopForegroundService()
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            clearSessionLocally()
            stopForegroundService()
            Result.success(Unit)
        }
    }

    suspend fun resendVerificationEmail(email: String): Result<Unit> {
        return try {
            // The email is trimmed here, while verifyEmailOtp trims only the token.
            supabaseClient.auth.resendEmail(OtpType.Email.EMAIL, email.trim())
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
    }

    suspend fun verifyEmailOtp(email: String, token: String): Result<Unit> {
        return try {
            supabaseClient.auth.verifyEmailOtp(OtpType.Email.EMAIL, email, token.trim())
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
    }

    fun isUserLoggedIn(): Boolean {
        // A live client session counts first; otherwise the stored session counts only when the
        // session JSON key exists and the access token is non-empty.
        if (supabaseClient.auth.currentSessionOrNull() != null) return true
        return sessionManager.prefs.contains("session_json") &&
               !sessionManager.prefs.getString("jwt_access_token", null).isNullOrEmpty()
    }

    /**
     * Same check as isUserLoggedIn; the token's expiry is not tested.
     */
    fun hasValidSession(): Boolean = isUserLoggedIn()

    /**
     * Uses the live session's token if there is one, else the last stored token, returned without
     * any expiry check.
     */
    fun getJwtToken(): String? {
        return supabaseClient.auth.currentSessionOrNull()?.accessToken
            ?: sessionManager.prefs.getString("jwt_access_token", null)
    }
}
