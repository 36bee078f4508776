package com.renledor.restriction.manager

import com.renledor.database.dao.RenleDorDao
import com.renledor.database.entity.CurfewScheduleEntity
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Manager that calculates which Curfew shield (if any) is currently active.
 */
@Singleton
class CurfewManager @Inject constructor(
    private val dao: RenleDorDao
) {
    /**
     * Fetches the first currently active curfew schedule.
     *
     * A curfew is considered active if:
     *  1. It is returned by [RenleDorDao.getActiveCurfews].
     *  2. Its [CurfewScheduleEntity.daysOfWeek] list is empty or contains the current day of week.
     *  3. The current time is between [CurfewScheduleEntity.startTime] and [CurfewScheduleEntity.endTime].
     *
     * @return Active CurfewScheduleEntity or null if none apply.
     */
    suspend fun getActiveCurfew(): CurfewScheduleEntity? {
        // An empty result short-circuits before the clock is read, so no schedule can be active.
        val curfews = dao.getActiveCurfews()
        if (curfews.isEmpty()) return null

        val now = Calendar.getInstance()
        // Calendar.DAY_OF_WEEK: 1 = Sunday, 2 = Monday, ..., 7 = Saturday
        val currentDay = now.get(Calendar.DAY_OF_WEEK)
        val currentHour = now.get(Calendar.HOUR_OF_DAY)
        val currentMinute = now.get(Calendar.MINUTE)
        // Minutes since midnight, e.g. 23:30 gives 1410.
        val currentTimeMins = (currentHour * 60) + currentMinute

        for (curfew in curfews) {
            // 1. Verify Day of Week
            val activeDays = curfew.daysOfWeek
                .split(",")
                .mapNotNull { it.trim().toIntOrNull() }
            
            // A schedule with no days listed applies every day; otherwise skip if the current day is not matched
            if (activeDays.isNotEmpty() && currentDay !in activeDays) {
                // Entries that do not parse as numbers are dropped, so a list with only bad
                // entries counts as empty and applies every day. Numbers follow the Calendar
                // convention above.
                continue
            }

            // 2. Verify Time Range
            val startParts = curfew.startTime.split(":")
            val endParts = curfew.endTime.split(":")

            // Times must split into exactly two parts; "22:00:00" skips this schedule. A
            // non-numeric part becomes 0.
            if (startParts.size != 2 || endParts.size != 2) continue

            val startHour = startParts[0].toIntOrNull() ?: 0
            val startMin = startParts[1].toIntOrNull() ?: 0
            val endHour = endParts[0].toIntOrNull() ?: 0
            val endMin = endParts[1].toIntOrNull() ?: 0

            val startTimeMins = (startHour * 60) + startMin
            val endTimeMins = (endHour * 60) + endMin

            // Equal start and end goes to the overnight branch, which matches every minute.
            // Example: 22:00–07:00 gives 1320 and 420, and at 23:30 (1410) the schedule is active.
            val isActive = if (startTimeMins < endTimeMins) {
                currentTimeMins >= startTimeMins && currentTimeMins < endTimeMins
            } else {
                // Overnight curfew (e.g. from 10 PM to 7 AM)
                currentTimeMins >= startTimeMins || currentTimeMins < endTimeMins
            }

            if (isActive) {
                return curfew
            }
        }

        return null
    }

    /**
     * Calculates the remaining minutes until the active curfew expires.
     */
    fun getMinutesUntilCurfewEnd(curfew: CurfewScheduleEntity): Int {
        val now = Calendar.getInstance()
        val currentTimeMins = (now.get(Calendar.HOUR_OF_DAY) * 60) + now.get(Calendar.MINUTE)
        
        val endParts = curfew.endTime.split(":")
        if (endParts.size != 2) return 0
        
        val endHour = endParts[0].toIntOrNull() ?: 0
        val endMin = endParts[1].toIntOrNull() ?: 0
        val endTimeMins = (endHour * 60) + endMin

        // Equal times return 0. Past the end it counts to tomorrow: end 07:00 (420) at 23:30
        // (1410) gives 420 + (1440 − 1410) = 450.
        return if (currentTimeMins <= endTimeMins) {
            endTimeMins - currentTimeMins
        } else {
            // Overnight curfew expiring the next morning
            endTimeMins + (24 * 60 - currentTimeMins)
        }
    }
}
