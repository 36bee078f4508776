package com.renledor.restriction.manager

import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.Intent
import com.renledor.core.common.util.PackageSafetyUtils
import com.renledor.database.dao.RenleDorDao
import com.renledor.database.entity.RestrictedAppEntity
import com.renledor.database.manager.SettingsManager
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Engine that scans installed apps on the device and uses UsageStats to identify distractions.
 * Dynamically restricts and unrestricts apps based on the user's active tier limits.
 */
@Singleton
class DynamicAppReshuffleEngine @Inject constructor(
    @ApplicationContext private val context: Context,
    private val dao: RenleDorDao,
    private val settingsManager: SettingsManager
) {

    /**
     * Executes an automated dynamic reshuffle of monitored/restricted applications.
     * 1. Determines user's subscription tier and limits.
     * 2. Scans and retrieves all launchable installed applications on the device.
     * 3. Queries system UsageStats for foreground usage over the last 48 hours.
     * 4. Sorts installed apps by total foreground minutes, descending.
     * 5. Unrestricts apps that are no longer among the top distractions.
     * 6. Restricts highly engaged/distracting applications up to tier slots limit.
     * 7. Returns a structured summary result.
     */
    suspend fun executeDynamicReshuffle(): ReshuffleResult = withContext(Dispatchers.IO) {
        // 1. Resolve current subscription tier
        val activeTier = settingsManager.subscriptionTier.first().lowercase()
        // A missing plan counts as "free"; any other value gets 50 slots.
        val maxSlots = if (activeTier == "free") 5 else 50

        // 2. Query all installed & launchable apps (Launcher category)
        val pm = context.packageManager
        val mainIntent = Intent(Intent.ACTION_MAIN, null).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
        }
        val launchableActivities = pm.queryIntentActivities(mainIntent, 0)
        // A package with several launcher activities appears several times, so distinctBy keeps
        // one entry per package, labelled by its first activity.
        val installedApps = launchableActivities.mapNotNull { resolveInfo ->
            val pkgName = resolveInfo.activityInfo.packageName
            val appName = resolveInfo.loadLabel(pm).toString()
            // Excluded packages never join the top set, so a stored restriction for one is removed
            // below.
            if (pkgName == context.packageName || PackageSafetyUtils.isSensitivePackage(pkgName)) {
                return@mapNotNull null
            }
            pkgName to appName
        }.distinctBy { it.first }

        // 3. Query UsageStatsManager for timeframe (last 48 hours)
        val usageStatsManager = context.getSystemService(Context.USAGE_STATS_SERVICE) as? UsageStatsManager
        val endTime = System.currentTimeMillis()
        // A 48-hour window ending now. Daily buckets can reach past its edges, so the totals are
        // approximate.
        val startTime = endTime - TimeUnit.HOURS.toMillis(48) // Query last 48 hours usage

        val usageMap = mutableMapOf<String, Long>()
        // Without the service every app has zero usage, and the free tier then picks the first
        // five apps in launcher order.
        if (usageStatsManager != null) {
            val statsList = usageStatsManager.queryUsageStats(
                UsageStatsManager.INTERVAL_DAILY, startTime, endTime
            )
            if (!statsList.isNullOrEmpty()) {
                for (stat in statsList) {
                    if (stat.totalTimeInForeground > 0L) {
                        // One package can have several daily buckets, so their times are summed.
                        usageMap[stat.packageName] = (usageMap[stat.packageName] ?: 0L) + stat.totalTimeInForeground
                    }
                }
            }
        }

        // 4. Map apps to usage data & sort by foreground time descending
        val appUsageList = installedApps.map { (pkg, name) ->
            AppUsageRecord(
                packageName = pkg,
                appName = name,
                foregroundMinutes = (usageMap[pkg] ?: 0L) / (1000 * 60) // millis to mins
            )
        }.sortedByDescending { it.foregroundMinutes }

        // 5. Segment items up to allocated quotas by Tier
        val topDistractors = if (activeTier == "free") {
            // On Free Tier: Always pick the top 5 most used apps
            appUsageList.take(maxSlots)
        } else {
            // On Pro Tier: Pick all active apps with >= 5 mins foreground time to auto-restrict
            val activeApps = appUsageList.filter { it.foregroundMinutes >= 5L }.take(maxSlots)
            // Minutes are truncated, so 299,999 ms counts as 4 and misses the 5-minute filter. If
            // no app reaches 5 minutes, the five most used are picked whatever their usage.
            if (activeApps.isEmpty()) appUsageList.take(5) else activeApps
        }
        
        val topDistractorPkgs = topDistractors.map { it.packageName }.toSet()

        // 6. Manage auto-restricted slots
        val existingRestrictions = dao.getAllRestrictedApps()
        // Taken before any removal. Removed packages are not in the top set, so the insert loop
        // never checks them.
        val restrictedPkgs = existingRestrictions.map { it.packageName }.toSet()

        val newlyRestrictedList = mutableListOf<String>()
        val newlyUnrestrictedList = mutableListOf<String>()

        // Unrestrict apps that dropped out of the top distractors list (freeing up slots)
        for (restriction in existingRestrictions) {
            if (restriction.packageName !in topDistractorPkgs) {
                // Every stored restriction outside the new top set is removed, however it was
                // added.
                dao.removeRestrictedApp(restriction.packageName)
                newlyUnrestrictedList.add(restriction.appName)
            }
        }

        // Restrict newly identified distracting applications up to quota boundaries
        for (distractor in topDistractors) {
            // Packages that were already restricted keep their stored entry and settings. Only new
            // ones are inserted.
            if (distractor.packageName !in restrictedPkgs) {
                val restrictedApp = RestrictedAppEntity(
                    distractor.packageName,
                    distractor.appName,
                    "Auto-Wellbeing Shield",
                    15,
                    60
                )
                dao.insertRestrictedApp(restrictedApp)
                newlyRestrictedList.add(distractor.appName)
            }
        }

        // 7. Build structured resolution output
        val resolvedTierName = if (activeTier == "free") "Free Plan (Top 5 Slots Shield)" else "Pro Plan (Unlimited Smart Adaptive Shield)"
        val msgBody = if (newlyRestrictedList.isNotEmpty() && newlyUnrestrictedList.isNotEmpty()) {
            "Shield auto-reshuffled! Added: ${newlyRestrictedList.joinToString(", ")}; Freed: ${newlyUnrestrictedList.joinToString(", ")}."
        } else if (newlyRestrictedList.isNotEmpty()) {
            "Shield updated! Auto-restricted ${newlyRestrictedList.size} top distracting apps: ${newlyRestrictedList.joinToString(", ")}."
        } else if (newlyUnrestrictedList.isNotEmpty()) {
            "Shield optimized! Unrestricted ${newlyUnrestrictedList.size} inactive apps: ${newlyUnrestrictedList.joinToString(", ")}."
        } else {
            "Shield optimal: Your top ${topDistractors.size} distractions are already actively protected."
        }

        // The summary always shows the first five of the full ranking, whatever the tier selected.
        return@withContext ReshuffleResult(
            tier = resolvedTierName,
            newlyRestricted = newlyRestrictedList,
            newlyUnrestricted = newlyUnrestrictedList,
            topDistractions = appUsageList.take(5), // top 5 for summary display
            totalInstalledScanned = installedApps.size,
            message = msgBody
        )
    }
}
