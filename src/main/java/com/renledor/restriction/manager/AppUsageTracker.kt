/*
 * Supplies one shared UsageStatsManager, fetched once from the application context when the
 * singleton is created, for reading app usage statistics.
 */
package com.renledor.restriction.manager

import android.app.usage.UsageStatsManager
import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class AppUsageTracker @Inject constructor(
    @ApplicationContext context: Context
) {
    val usageStatsManager =
        context.getSystemService(Context.USAGE_STATS_SERVICE)
                as UsageStatsManager
}
