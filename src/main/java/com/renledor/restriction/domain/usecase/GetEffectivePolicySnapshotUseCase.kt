/*
 * Builds a RestrictionContext for one foreground app from cached restriction data, today's
 * foreground time from the usage stats service, and the current focus credit balance. The
 * repository supplies restriction status, unlock session, study hours, daily limit and the
 * restricted app entity. The usage tracker supplies usage since local midnight, and the settings
 * manager supplies credits. isGlobalUnblockActive is never passed, so it keeps its default of
 * false.
 */
package com.renledor.restriction.domain.usecase

import com.renledor.database.manager.SettingsManager
import com.renledor.restriction.domain.model.ForegroundApp
import com.renledor.restriction.domain.repository.RestrictionCacheRepository
import com.renledor.restriction.domain.rules.RestrictionContext
import com.renledor.restriction.manager.AppUsageTracker

import java.util.Calendar

import javax.inject.Inject

import kotlinx.coroutines.flow.first

class GetEffectivePolicySnapshotUseCase @Inject constructor(
    private val repository: RestrictionCacheRepository,
    private val appUsageTracker: AppUsageTracker,
    private val settingsManager: SettingsManager
) {
    suspend operator fun invoke(foregroundApp: ForegroundApp, studentId: String): RestrictionContext {
        val isAppRestricted = repository.isAppRestricted(foregroundApp.packageName)
        val hasActiveUnlockSession = repository.hasActiveUnlockSession(foregroundApp.packageName)
        val isDuringStudyHours = repository.isDuringStudyHours()
        val dailyLimitMinutes = repository.getDailyLimitMinutes(foregroundApp.packageName)
        
        // Calculate daily usage
        val startOfDay = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }.timeInMillis
        val now = System.currentTimeMillis()
        val stats = appUsageTracker.usageStatsManager
            .queryAndAggregateUsageStats(startOfDay, now)
            .get(foregroundApp.packageName)
        // Whole minutes, rounded down: 150000 ms of foreground time becomes 2. A package with no
        // stats gives 0.
        val dailyUsageMinutes = ((stats?.totalTimeInForeground ?: 0L) / 60000).toInt()

        // Get credits info
        val restrictedAppEntity = repository.getRestrictedApp(foregroundApp.packageName)
        // An app with no cached entity requires 0 credits.
        val creditsRequired = restrictedAppEntity?.creditsRequired ?: 0
        // Takes only the first value emitted by the credits flow, suspending until one arrives.
        val creditsAvailable = settingsManager.focusCredits.first()

        return RestrictionContext(
            studentId = studentId,
            foregroundApp = foregroundApp,
            isAppRestricted = isAppRestricted,
            hasActiveUnlockSession = hasActiveUnlockSession,
            isDuringStudyHours = isDuringStudyHours,
            dailyLimitMinutes = dailyLimitMinutes,
            dailyUsageMinutes = dailyUsageMinutes,
            creditsAvailable = creditsAvailable,
            creditsRequired = creditsRequired
        )
    }
}
