/*
 * Copies each app's foreground time for each of the last seven days from the platform's daily
 * usage buckets into the local database, keyed by package name and the day's local-midnight
 * timestamp. Each day is queried separately, and each package with nonzero time becomes a new row
 * or, when its total is larger, replaces the stored total under the existing row's id. Repeated
 * runs therefore never lower a stored total. Any exception is printed, and the work asks to be
 * retried.
 */
package com.renledor.app.worker

import android.app.usage.UsageStatsManager
import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.renledor.database.entity.AppUsageEntity
import com.renledor.database.entity.RenleDorDatabase
import java.util.Calendar

class UsageSyncWorker(
    appContext: Context,
    workerParams: WorkerParameters
) : CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result {
        try {
            val dao = RenleDorDatabase.getDatabase(applicationContext).focusShieldDao()
            val usageStatsManager = applicationContext.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager

            // Sync the last 7 days of data, one daily bucket per day, oldest first.
            for (pastDay in 6 downTo 0) {
                val calendar = Calendar.getInstance()
                // Midnight is set before the days are subtracted, so pastDay 6 gives local
                // midnight six days ago and pastDay 0 gives today's midnight.
                calendar.set(Calendar.HOUR_OF_DAY, 0)
                calendar.set(Calendar.MINUTE, 0)
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                calendar.add(Calendar.DAY_OF_YEAR, -pastDay)
                
                val startOfDay = calendar.timeInMillis
                // The window ends 24 hours (86,400,000 ms) after startOfDay.
                val endOfDay = startOfDay + 86400000

                // Query exclusively the DAILY Android bucket
                val dailyStats = usageStatsManager.queryUsageStats(
                    UsageStatsManager.INTERVAL_DAILY,
                    startOfDay,
                    endOfDay
                ) ?: continue

                // A null query result skips only that day, and the loop moves on to the next one.
                for (stats in dailyStats) {
                    if (stats.totalTimeInForeground > 0) {
                        val pkg = stats.packageName
                        
                        // Check for an existing record for this day before writing
                        val existingRecord = dao.getAppUsageForDate(pkg, startOfDay)
                        
                        if (existingRecord != null) {
                            // A write happens only for a larger total: stored 120000 and new
                            // 300000 writes 300000, while new 90000 leaves the row unchanged.
                            if (existingRecord.totalTimeInForeground < stats.totalTimeInForeground) {
                                // Store the larger value under the existing id
                                dao.insertAppUsage(
                                    AppUsageEntity(
                                        id = existingRecord.id,
                                        dateMs = startOfDay,
                                        packageName = pkg,
                                        totalTimeInForeground = stats.totalTimeInForeground
                                    )
                                )
                            }
                        } else {
                            dao.insertAppUsage(
                                AppUsageEntity(
                                    dateMs = startOfDay,
                                    packageName = pkg,
                                    totalTimeInForeground = stats.totalTimeInForeground
                                )
                            )
                        }
                    }
                }
            }

            return Result.success()
        } catch (e: Exception) {
            e.printStackTrace()
            // Rows already written stay in place, and the next run compares against them again.
            return Result.retry()
        }
    }
}
