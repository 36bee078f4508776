/*
 * Keeps two Supabase Postgrest tables, student_apps and remote_restrictions, keyed by student_uid.
 * The student side replaces its installed-app rows and reads its active restrictions, while the
 * mentor side reads those app rows and writes one rule per package. Each write is a delete
 * followed by an insert, sent as two separate requests. Writes report errors through Result, and
 * reads return an empty list on any exception.
 */
package com.renledor.network.data

import io.github.jan.supabase.SupabaseClient
import io.github.jan.supabase.postgrest.postgrest
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RemoteAppRepository @Inject constructor(
    private val supabaseClient: SupabaseClient
) {
    // ── Student Side (Syncing) ──

    suspend fun uploadInstalledApps(studentUid: String, apps: List<StudentAppDto>): Result<Unit> {
        return try {
            // Delete old apps list first, then insert new
            supabaseClient.postgrest["student_apps"].delete {
                filter { eq("student_uid", studentUid) }
            }
            // With an empty list the insert is skipped, so the call only clears the student's
            // rows.
            if (apps.isNotEmpty()) {
                supabaseClient.postgrest["student_apps"].insert(apps)
            }
            Result.success(Unit)
        } catch (e: Exception) {
            // An exception from either the delete or the insert is returned here rather than
            // thrown.
            Result.failure(e)
        }
    }

    suspend fun getRemoteRestrictions(studentUid: String): List<RemoteRestrictionDto> {
        return try {
            supabaseClient.postgrest["remote_restrictions"]
                .select {
                    filter {
                        eq("student_uid", studentUid)
                        // Only rows flagged true come back, so a rule saved with false by
                        // setAppRestriction is never returned.
                        eq("is_restricted", true)
                    }
                }
                .decodeList<RemoteRestrictionDto>()
        } catch (e: Exception) {
            // A failed query looks the same as having no restrictions.
            emptyList()
        }
    }

    // ── Mentor Dashboard Side (Remote Controlling) ──

    suspend fun getStudentInstalledApps(studentUid: String): List<StudentAppDto> {
        return try {
            supabaseClient.postgrest["student_apps"]
                .select {
                    filter { eq("student_uid", studentUid) }
                }
                .decodeList<StudentAppDto>()
        } catch (e: Exception) {
            // In the same way, an error looks like a student with no installed apps.
            emptyList()
        }
    }

    /**
     * Deleting the matching pair first leaves one rule row per student and package after a
     * successful call. Lifting a restriction stores a row marked false instead of removing it.
     */
    suspend fun setAppRestriction(studentUid: String, packageName: String, isRestricted: Boolean): Result<Unit> {
        return try {
            // First delete existing if any
            supabaseClient.postgrest["remote_restrictions"].delete {
                filter {
                    eq("student_uid", studentUid)
                    eq("package_name", packageName)
                }
            }

            // Insert new restriction rule
            val dto = RemoteRestrictionDto(
                studentUid = studentUid,
                packageName = packageName,
                isRestricted = isRestricted
            )
            // The insert takes a list, so the single rule is wrapped in one.
            supabaseClient.postgrest["remote_restrictions"].insert(listOf(dto))
            Result.success(Unit)
        } catch (e: Exception) {
            Result.failure(e)
        }
    }
}
