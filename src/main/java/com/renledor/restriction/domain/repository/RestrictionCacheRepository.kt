package com.renledor.restriction.domain.repository

import com.renledor.database.entity.RestrictedAppEntity

/**
 * Interface for accessing cached restriction-relevant data.
 */
interface RestrictionCacheRepository {

    /**
     * Retrieves the cached restricted app entity.
     *
     * @param packageName The package of the foreground app.
     * @return The [RestrictedAppEntity] if found, or null if there is none.
     */
    suspend fun getRestrictedApp(packageName: String): RestrictedAppEntity?

    /**
     * Checks if the app is currently in the restriction list.
     *
     * @return true if the app is restricted.
     */
    suspend fun isAppRestricted(packageName: String): Boolean

    /**
     * Checks if the current time falls within an active study schedule.
     *
     * @return true if a study schedule is currently active.
     */
    suspend fun isDuringStudyHours(): Boolean

    /**
     * Checks if there is an active unlock session for the app.
     *
     * @return true if there is a currently active unlock session.
     */
    suspend fun hasActiveUnlockSession(packageName: String): Boolean

    /**
     * Retrieves the daily limit in minutes for the app.
     *
     * @return The daily limit in minutes. A value of 0 means unlimited (no daily limit).
     */
    suspend fun getDailyLimitMinutes(packageName: String): Int
}
