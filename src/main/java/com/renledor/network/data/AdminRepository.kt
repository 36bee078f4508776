/*
 * Wraps Supabase Postgrest calls for admin screens: reading all profiles, promo codes and system
 * logs, finding one user, changing a user's tier through a server function and inserting promo
 * codes. Every method catches any exception, prints its stack trace and returns a fallback instead
 * of throwing: an empty list, null or false. The list reads return cold flows that query only when
 * collected and emit exactly one list per collection.
 */
package com.renledor.network.data

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.postgrest
import io.github.jan.supabase.postgrest.rpc
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AdminRepository @Inject constructor(
    private val supabaseClient: SupabaseClient
) {
    suspend fun getAllUsers(): Flow<List<ProfileDto>> = flow {
        val result = try {
            // Select every column
            supabaseClient.postgrest["profiles"]
                .select()
                .decodeList<ProfileDto>()
        } catch (e: Exception) {
            e.printStackTrace()
            // An empty list stands for both a table with no rows and a failed request.
            emptyList()
        }
        // Emitting outside the try keeps exceptions thrown by the collector from being caught
        // here.
        emit(result)
    }

    suspend fun getPromoCodes(): Flow<List<PromoCodeDto>> = flow {
        val result = try {
            // Select every column
            supabaseClient.postgrest["promo_codes"]
                .select()
                .decodeList<PromoCodeDto>()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
        emit(result)
    }

    suspend fun searchUser(query: String): ProfileDto? {
        return try {
            val cleanQuery = query.trim()
            
            // Handle short UID search if 6 characters
            if (cleanQuery.length == 6) {
                val targetId = supabaseClient.postgrest
                    .rpc("resolve_short_uid", mapOf("short_id" to cleanQuery.lowercase()))
                    .decodeAs<String>()
                
                supabaseClient.postgrest["profiles"]
                    .select {
                        filter { eq("id", targetId) }
                    }
                    .decodeList<ProfileDto>()
                    .firstOrNull()
            } else {
                // Search by email
                supabaseClient.postgrest["profiles"]
                    .select {
                        // The email is only trimmed, not lowercased, so it must match the stored
                        // value exactly.
                        filter { eq("email", cleanQuery) }
                    }
                    .decodeList<ProfileDto>()
                    .firstOrNull()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    suspend fun updateUserTier(uid: String, newTier: String): Boolean {
        return try {
            // The reply is not decoded, so true only means the call did not throw.
            supabaseClient.postgrest.rpc("admin_update_user_tier", mapOf(
                "target_user_id" to uid,
                "new_tier" to newTier
            ))
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    suspend fun getSystemLogs(): Flow<List<SystemLogDto>> = flow {
        val result = try {
            supabaseClient.postgrest["system_logs"]
                .select()
                .decodeList<SystemLogDto>()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
        emit(result)
    }

    suspend fun createPromoCode(request: CreatePromoCodeRequest): Boolean {
        return try {
            supabaseClient.postgrest["promo_codes"].insert(request)
            true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
