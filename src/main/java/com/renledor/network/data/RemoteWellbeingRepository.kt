/*
 * Reads and writes rows of the digital_wellbeing_stats table through the Supabase Postgrest
 * client. Reads return one student's rows. Writes upsert one row. Neither method throws. Errors
 * are printed, and then reads fall back to an empty list while writes return a failed Result.
 */
package com.renledor.network.data

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.postgrest
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RemoteWellbeingRepository @Inject constructor(
    private val supabaseClient: SupabaseClient
) {
    suspend fun getWellbeingStats(studentUid: String): List<WellbeingDto> {
        return try {
            supabaseClient.postgrest["digital_wellbeing_stats"]
                .select {
                    filter {
                        eq("student_uid", studentUid)
                    }
                }
                .decodeList()
        } catch (e: Exception) {
            e.printStackTrace()
            // An empty list therefore means either a failed query or a student with no rows.
            emptyList()
        }
    }

    /**
     * The conflict key is student_uid plus date_recorded. Syncing the same student and date twice
     * updates the existing row instead of adding a second one.
     */
    suspend fun syncWellbeingStats(dto: WellbeingDto): Result<Unit> {
        return try {
            supabaseClient.postgrest["digital_wellbeing_stats"]
                .upsert(
                    dto,
                    onConflict = "student_uid,date_recorded",
                    defaultToNull = false
                )
            Result.success(Unit)
        } catch (e: Exception) {
            e.printStackTrace()
            Result.failure(e)
        }
    }
}
