/*
 * Publishes a student's study time and streak from SettingsManager, along with device screen-time
 * figures read from UsageStatsManager, as state flows for the progress screen. The preference
 * values pass straight through, with study minutes turned into an hours-and-minutes string. The
 * usage figures land in three private mutable flows: today's total, the top apps and a seven-day
 * chart. They are filled once at construction and again on each refreshStats call. The derived
 * flows stay active for five seconds after the last subscriber leaves.
 */
package com.renledor.student.ui.progress

import android.app.usage.UsageStatsManager
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.renledor.core.ui.components.ChartData
import com.renledor.database.manager.SettingsManager
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * ViewModel for the Student Progress dashboard.
 */
@HiltViewModel
class StudentProgressViewModel @Inject constructor(
    private val settingsManager: SettingsManager,
    @ApplicationContext private val context: Context
) : ViewModel() {

    // ── Local preference flows ────────────────────────────────────────────────

    private val _studyTimeMins = settingsManager.totalStudyTimeMins
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 0)

    val currentStreak = settingsManager.currentStreak
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), 0)

    /**
     * Integer division splits the minutes, so 135 becomes "2h 15m".
     */
    val studyTimeFormatted = _studyTimeMins.map { mins ->
        val h = mins / 60
        val m = mins % 60
        "${h}h ${m}m"
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "0h 0m")

    private val _dailyScreenTimeMs = MutableStateFlow(0L)

    private val _topApps = MutableStateFlow<List<TopApp>>(emptyList())

    private val _weeklyHistory = MutableStateFlow<List<ChartData>>(emptyList())

    val topApps: StateFlow<List<TopApp>> = _topApps.asStateFlow()

    val weeklyHistory: StateFlow<List<ChartData>> = _weeklyHistory.asStateFlow()

    /**
     * Leftover seconds are dropped by truncating division, so 5,430,000 ms gives 90 minutes and
     * shows as "1h 30m".
     */
    val screenTimeFormatted = _dailyScreenTimeMs.map { ms ->
        val totalMins = (ms / 60000).toInt()
        val h = totalMins / 60
        val m = totalMins % 60
        "${h}h ${m}m"
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), "0h 0m")

    /**
     * Loading here fills the usage flows without the screen having to call refreshStats first.
     */
    init {
        loadDailyAndWeeklyUsageStats()
    }

    // ── Usage stats loading ───────────────────────────────────────────────────

    /**
     * Loads today's per-app usage (top 4 apps) and the last 7 days of screen-time
     * totals from [UsageStatsManager]. All work is dispatched to [Dispatchers.IO]
     * so it never blocks the main thread.
     */
    private fun loadDailyAndWeeklyUsageStats() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // Without the service the coroutine returns quietly, and every usage flow keeps
                // its previous value.
                val usageStatsManager = context.getSystemService(Context.USAGE_STATS_SERVICE)
                        as? UsageStatsManager ?: return@launch

                val endTime = System.currentTimeMillis()

                // ── Today's stats ──────────────────────────────────────────────
                val startOfDay = Calendar.getInstance().apply {
                    set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
                }.timeInMillis

                val dailyStats = usageStatsManager
                    .queryUsageStats(UsageStatsManager.INTERVAL_DAILY, startOfDay, endTime)

                var todayMs = 0L
                val appUsageMap = mutableMapOf<String, Long>()

                // A null or empty result, such as when usage access has not been granted, leaves
                // today's total at 0 and the top-app list empty.
                if (!dailyStats.isNullOrEmpty()) {
                    for (stats in dailyStats) {
                        // Entries with no foreground time are skipped, and so is this app's own
                        // package, so it never counts toward its own totals.
                        if (stats.totalTimeInForeground > 0 &&
                            stats.packageName != context.packageName
                        ) {
                            todayMs += stats.totalTimeInForeground
                            // If a package appears twice in the results, both entries add to the
                            // total and to that package's value in the map.
                            appUsageMap[stats.packageName] =
                                (appUsageMap[stats.packageName] ?: 0L) + stats.totalTimeInForeground
                        }
                    }
                }
                _dailyScreenTimeMs.value = todayMs
                // Ties keep the map's insertion order, because the sort is stable and mutableMapOf
                // preserves insertion order.
                _topApps.value = appUsageMap.entries
                    .sortedByDescending { it.value }
                    .take(4)
                    .map { TopApp(it.key, it.value) }

                // ── Last 7 days ────────────────────────────────────────────────
                val sdf = SimpleDateFormat("EEE", Locale.getDefault())
                val weekData = mutableListOf<ChartData>()

                // Counting i down from 6 makes the list run oldest first, with seven entries
                // ending at today.
                for (i in 6 downTo 0) {
                    val dayCalendar = Calendar.getInstance().apply {
                        // The date is moved back i days before the time is zeroed, so dayStart is
                        // midnight of that earlier day.
                        add(Calendar.DAY_OF_YEAR, -i)
                        set(Calendar.HOUR_OF_DAY, 0); set(Calendar.MINUTE, 0)
                        set(Calendar.SECOND, 0); set(Calendar.MILLISECOND, 0)
                    }
                    val dayStart = dayCalendar.timeInMillis

                    // A past day ends one millisecond before the next midnight, computed as a
                    // fixed 24 hours, while today's window stops at the shared endTime.
                    val dayEnd = if (i == 0) endTime else dayStart + (24 * 60 * 60 * 1000L) - 1

                    // The "EEE" pattern gives the short weekday name in the device's default
                    // locale.
                    val dayLabel = if (i == 0) "Today" else sdf.format(dayCalendar.time)

                    val dayList = usageStatsManager
                        .queryUsageStats(UsageStatsManager.INTERVAL_DAILY, dayStart, dayEnd)

                    var dayMs = 0L
                    if (!dayList.isNullOrEmpty()) {
                        for (stats in dayList) {
                            if (stats.totalTimeInForeground > 0 &&
                                stats.packageName != context.packageName
                            ) {
                                dayMs += stats.totalTimeInForeground
                            }
                        }
                    }
                    // Minutes are truncated, so 119,999 ms plots as 1.0.
                    weekData.add(ChartData(dayLabel, (dayMs / 60000).toFloat(), null))
                }
                _weeklyHistory.value = weekData

            } catch (e: Exception) {
                // An exception abandons the rest of the load, so a failure in the weekly loop
                // leaves today's values already updated but the weekly chart unchanged.
                e.printStackTrace()
            }
        }
    }

    /**
     * Each call starts a new coroutine, so overlapping refreshes may finish in any order, and the
     * last one to write each flow wins.
     */
    fun refreshStats() = loadDailyAndWeeklyUsageStats()
}
