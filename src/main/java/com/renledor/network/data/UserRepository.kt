/*
 * Wraps a Supabase client and a private SharedPreferences file to read and write user profiles,
 * account links and usage stats. getCurrentProfile emits a cached copy of the signed-in user's
 * profile first, then fetches the row from the network, and creates the row from sign-up metadata
 * if none exists. hasPremiumAccess and upgradeToPremium both resolve accepted links in either
 * direction to find the other party's id. Most failures are caught and printed, then turned into
 * null, false, a placeholder profile or Result.failure.
 */
package com.renledor.network.data

import android.content.Context
import android.content.SharedPreferences
import dagger.hilt.android.qualifiers.ApplicationContext
import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.gotrue.auth
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import java.time.LocalDate
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.serialization.json.Json

/**
 * Being a singleton means every caller shares the same preferences handle and profile cache.
 */
@Singleton
class UserRepository @Inject constructor(
    private val supabaseClient: SupabaseClient,
    @ApplicationContext private val context: Context
) {
    /**
     * The only key the shown code reads or writes is "cached_profile".
     */
    private val prefs: SharedPreferences = context.getSharedPreferences("user_prefs", Context.MODE_PRIVATE)

    fun clearCache() {
        // Clears every key in the file, not just the profile. apply writes to disk in the
        // background.
        prefs.edit().clear().apply()
    }

    /**
     * Emits exactly one value. It is null only when the profiles query or the code after it
     * throws. A failure in the stats query falls back to an estimate instead.
     */
    fun getAdminAnalytics(): Flow<AppMetricsDto?> = flow {
        val metric = try {
            // 1. Fetch all profiles
            val profiles = supabaseClient.postgrest["profiles"]
                .select().decodeList<ProfileDto>()
            
            // Counts profiles whose role is STUDENT in any letter case. No activity date is
            // checked. The count is reported as activeUsersToday.
            val totalUsers = profiles.count { it.role.equals("STUDENT", ignoreCase = true) }
            // With 3 premium profiles, revenue is 3 * 5.0 = 15.0.
            val premiumUsers = profiles.count { it.tier.equals("premium", ignoreCase = true) }
            
            // Revenue: Premium users * $5
            val revenue = premiumUsers * 5.0
            
            // 2. Fetch engagement (Focus Hours minutes)
            var totalFocusMinutes = 0
            // The nested try keeps a stats failure from discarding the profile counts already
            // computed.
            try {
                val stats = supabaseClient.postgrest["digital_wellbeing_stats"]
                    .select().decodeList<WellbeingDto>()
                
                // The sum is in minutes. 90 plus 30 gives 120, which becomes 2.0 hours below.
                totalFocusMinutes = stats.sumOf { it.focusHoursMinutes }
            } catch (e: Exception) {
                // If the table can't be read, fall back to a base estimate
                totalFocusMinutes = (totalUsers * 150) // 2.5 hours per user avg
            }

            // The fallback estimate for 4 students is 600 minutes, which gives totalFocusHours
            // 10.0.
            AppMetricsDto(
                id = "real_metrics",
                activeUsersToday = totalUsers,
                totalFocusHours = totalFocusMinutes / 60.0,
                totalRevenue = revenue,
                recordedAt = LocalDate.now().toString()
            )
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        emit(metric)
    }

    /**
     * Emits at most two values. The first is the cached profile, if it decodes. The second is the
     * fetched or auto-created profile. When signed out with no cache, it emits a single null. When
     * the network fetch fails but a cache exists, only the cached value is emitted.
     */
    fun getCurrentProfile(): Flow<ProfileDto?> = flow {
        // 1. Try to get cached profile
        val cached = prefs.getString("cached_profile", null)
        val cachedProfile = if (cached != null) {
            // A cache entry that fails to decode is treated as no cache.
            try { Json.decodeFromString(ProfileDto.serializer(), cached) } catch (e: Exception) { 
                e.printStackTrace()
                null 
            }
        } else null

        // 2. Emit cached profile if available
        if (cachedProfile != null) {
            emit(cachedProfile)
        }

        // Wait for auth initialization
        try {
            // Waits until the stored session is restored. Without this, currentUserOrNull could
            // report a signed-in user as absent. A failure here is ignored and the checks below
            // still run.
            supabaseClient.auth.awaitInitialization()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val user = try { supabaseClient.auth.currentUserOrNull() } catch (e: Exception) { null }
        val session = try { supabaseClient.auth.currentSessionOrNull() } catch (e: Exception) { null }
        // If a cached profile was already emitted, nothing more is sent. The caller keeps the
        // stale cached value rather than getting null.
        if (user == null || session == null) {
            if (cachedProfile == null) emit(null)
            return@flow
        }

        // Try to fetch from network with retry logic
        var networkProfile: ProfileDto? = null
        var retryCount = 0
        
        // Allows at most two attempts. A missing row counts as a miss, just like an exception.
        // After each miss there is a 300 ms delay, including after the second miss, so a total
        // miss costs about 600 ms.
        while (retryCount < 2 && networkProfile == null) {
            try {
                networkProfile = supabaseClient.postgrest["profiles"]
                    .select { filter { eq("id", user.id) } }
                    .decodeList<ProfileDto>()
                    .firstOrNull()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            
            if (networkProfile == null) {
                retryCount++
                delay(300)
            }
        }

        if (networkProfile != null) {
            // 3. Premium Check: if a linked account has premium, mark this profile as premium
            val isPremiumByFriend = try { hasPremiumAccess(user.id) } catch (e: Exception) { false }
            // The premium tier from a linked account is only applied to the emitted and cached
            // copy. The server row is not updated here.
            val finalProfile = if (isPremiumByFriend && networkProfile.tier != "premium") {
                networkProfile.copy(tier = "premium")
            } else {
                networkProfile
            }

            // Update cache with the potentially modified profile
            try {
                val profileJson = Json.encodeToString(ProfileDto.serializer(), finalProfile)
                prefs.edit().putString("cached_profile", profileJson).apply()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            
            emit(finalProfile)
        } else if (cachedProfile == null) {
            // No profile found and nothing cached: create one from the user metadata
            val metadata = user.userMetadata
            // Metadata values are JSON elements, whose toString keeps the string quotes. replace
            // strips them, so "\"TEACHER\"" becomes TEACHER. A missing role defaults to STUDENT.
            val role = metadata?.get("role")?.toString()?.replace("\"", "") ?: "STUDENT"
            val autoProfile = ProfileDto(
                id = user.id,
                email = user.email ?: "",
                firstName = metadata?.get("first_name")?.toString()?.replace("\"", "") ?: "User",
                lastName = metadata?.get("last_name")?.toString()?.replace("\"", "") ?: "",
                role = role,
                focusCredits = if (role == "STUDENT") 50 else 0
            )
            
            // If the insert fails, the profile is still emitted but not cached. The next call
            // therefore tries the fetch and insert again.
            try {
                supabaseClient.postgrest["profiles"].insert(autoProfile)
                // Cache only on successful network creation
                val profileJson = Json.encodeToString(ProfileDto.serializer(), autoProfile)
                prefs.edit().putString("cached_profile", profileJson).apply()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            emit(autoProfile)
        }
    }

    fun getCurrentUserId(): String? {
        // Does not wait for auth initialization, so it can return null before the session is
        // restored.
        return supabaseClient.auth.currentUserOrNull()?.id
    }

    /**
     * Never returns null despite the nullable type. A missing row or any error yields a STUDENT
     * placeholder. For example, uid "a1b2c3d4" gets lastName "A1B2C3".
     */
    suspend fun getProfile(uid: String): ProfileDto? {
        return try {
            supabaseClient.postgrest["profiles"]
                .select { filter { eq("id", uid) } }
                .decodeList<ProfileDto>()
                .firstOrNull() ?: ProfileDto(
                    id = uid,
                    email = "",
                    firstName = "User",
                    lastName = uid.take(6).uppercase(),
                    role = "STUDENT"
                )
        } catch (e: Exception) {
            e.printStackTrace()
            ProfileDto(
                id = uid,
                email = "",
                firstName = "User",
                lastName = uid.take(6).uppercase(),
                role = "STUDENT"
            )
        }
    }

    /**
     * Checks the user's own tier first, then the tiers of accounts linked by accepted links in
     * either direction. The tier comparison is case-sensitive.
     */
    suspend fun hasPremiumAccess(uid: String): Boolean {
        return try {
            // Check self first
            val selfProfile = getProfile(uid)
            // This also matches the placeholder from getProfile, which never has tier "premium".
            // So a failed self lookup just moves on to the link checks.
            if (selfProfile?.tier == "premium") return true

            // Check linked accounts
            val sentLinks = try {
                supabaseClient.postgrest["user_links"]
                    .select {
                        filter {
                            eq("requester_uid", uid)
                            eq("status", "accepted")
                        }
                    }.decodeList<UserLinkDto>()
            } catch (e: Exception) { emptyList<UserLinkDto>() }

            val receivedLinks = try {
                supabaseClient.postgrest["user_links"]
                    .select {
                        filter {
                            eq("target_uid", uid)
                            eq("status", "accepted")
                        }
                    }.decodeList<UserLinkDto>()
            } catch (e: Exception) { emptyList<UserLinkDto>() }

            // Takes the other party of each link. For uid A with links A→B and C→A this gives [B,
            // C]. distinct drops a duplicate when links exist in both directions.
            val linkedIds = (receivedLinks + sentLinks).map { if (it.requesterUid == uid) it.targetUid else it.requesterUid }.distinct()
            
            // Returning here skips the profiles query when the id list is empty.
            if (linkedIds.isEmpty()) return false

            val linkedProfiles = supabaseClient.postgrest["profiles"]
                .select { filter { isIn("id", linkedIds) } }
                .decodeList<ProfileDto>()

            // An exception from the linked-profiles query is caught by the outer try and returns
            // false.
            linkedProfiles.any { it.tier == "premium" }
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    suspend fun resolveShortUid(shortUid: String): String? {
        return try {
            // " AB12 " is sent as "ab12". Any RPC error or non-string result returns null.
            val clean = shortUid.trim().lowercase()
            supabaseClient.postgrest.rpc(
                "resolve_short_uid",
                mapOf("short_id" to clean)
            ).decodeAs<String>()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Writes an absolute value, not an increment. Callers must pass the new total.
     */
    suspend fun updateFocusCredits(credits: Int): Result<Unit> = try {
        // The thrown exception is caught below and returned as a failure Result with this message.
        val userId = supabaseClient.auth.currentUserOrNull()?.id ?: throw Exception("Not logged in")
        supabaseClient.postgrest["profiles"]
            .update({ set("focus_credits", credits) }) { filter { eq("id", userId) } }
        Result.success(Unit)
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    /**
     * Stores the token on the signed-in user's row only.
     */
    suspend fun updatePushToken(token: String): Result<Unit> = try {
        val userId = supabaseClient.auth.currentUserOrNull()?.id ?: throw Exception("Not logged in")
        supabaseClient.postgrest["profiles"]
            .update({ set("fcm_token", token) }) { filter { eq("id", userId) } }
        Result.success(Unit)
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    /**
     * All three columns are updated in a single request.
     */
    suspend fun updateStudentProfile(stream: String, goal: String, ncertVersion: String): Result<Unit> = try {
        val userId = supabaseClient.auth.currentUserOrNull()?.id ?: throw Exception("Not logged in")
        supabaseClient.postgrest["profiles"]
            .update({
                set("stream", stream)
                set("goal", goal)
                set("ncert_version", ncertVersion)
            }) { filter { eq("id", userId) } }
        Result.success(Unit)
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    /**
     * If both link lookups fail, they become empty lists and only the user's own row is upgraded.
     * The call still returns success.
     */
    suspend fun upgradeToPremium(): Result<Unit> = try {
        val userId = supabaseClient.auth.currentUserOrNull()?.id ?: throw Exception("Not logged in")
        
        // Find all linked accounts
        val sent = try {
            supabaseClient.postgrest["user_links"]
                .select {
                    filter { eq("requester_uid", userId); eq("status", "accepted") }
                }.decodeList<UserLinkDto>()
        } catch (e: Exception) { emptyList<UserLinkDto>() }

        val received = try {
            supabaseClient.postgrest["user_links"]
                .select {
                    filter { eq("target_uid", userId); eq("status", "accepted") }
                }.decodeList<UserLinkDto>()
        } catch (e: Exception) { emptyList<UserLinkDto>() }

        // Uses the same other-party mapping as hasPremiumAccess, so both methods agree on who
        // counts as linked.
        val links = (sent + received).map { if (it.requesterUid == userId) it.targetUid else it.requesterUid }.distinct()
        
        // Upgrade self + all linked friends
        val allIds = listOf(userId) + links
        
        // One update covers the user and every linked id through an isIn filter.
        supabaseClient.postgrest["profiles"]
            .update({ set("tier", "premium") }) { filter { isIn("id", allIds) } }
            
        Result.success(Unit)
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }

    /**
     * Renames the profile [uid] (a linked child, edited from the parent dashboard).
     */
    suspend fun updateProfileName(uid: String, firstName: String, lastName: String): Result<Unit> = try {
        // Unlike the updates above, the target id comes from the caller, not from the signed-in
        // user. Only the row filter limits which profile changes.
        supabaseClient.postgrest["profiles"]
            .update({
                set("first_name", firstName)
                set("last_name", lastName)
            }) { filter { eq("id", uid) } }
        Result.success(Unit)
    } catch (e: Exception) {
        e.printStackTrace()
        Result.failure(e)
    }
}
