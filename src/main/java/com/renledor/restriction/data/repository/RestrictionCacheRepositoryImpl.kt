/*
 * Answers restriction queries from the DAO: whether a package is restricted, its daily limit,
 * whether local time falls in a study-hours interval, and whether an unlock session runs for the
 * package or the shared "*GLOBAL*" key. Nothing is cached; each call reads the DAO afresh.
 */
package com.renledor.restriction.data.repository

import com.renledor.database.dao.RenleDorDao
import com.renledor.database.entity.UnlockSessionEntity
import com.renledor.restriction.domain.repository.RestrictionCacheRepository
import java.time.LocalDateTime
import java.time.ZoneId
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RestrictionCacheRepositoryImpl @Inject constructor(
    private val dao: RenleDorDao
) : RestrictionCacheRepository {

    companion object {
        /**
         * A paused session with time left counts as active whatever its expiry; otherwise it is
         * active only before expiryTime, so a null session, or one with no time left and a past
         * expiry, is inactive.
         */
        private fun isSessionActive(now: Long, session: UnlockSessionEntity?): Boolean {
            if (session == null) return false
            if (session.remainingTimeMs <= 0L && session.expiryTime <= now) return false
            if (session.isPaused && session.remainingTimeMs > 0L) return true
            return now < session.expiryTime
        }
    }

    override suspend fun getRestrictedApp(packageName: String) = dao.getRestrictedApp(packageName)

    override suspend fun isAppRestricted(packageName: String): Boolean = dao.getRestrictedApp(packageName) != null

    override suspend fun isDuringStudyHours(): Boolean {
        val intervals = dao.getStudyHours()
        if (intervals.isEmpty()) return false
        val now = LocalDateTime.now(ZoneId.systemDefault())
        // dayOfWeek(1-7)
        // Android/Java: Sun=7
        // DB dayOfWeek : Mon=1 ... Sun=7
        val dayOfWeek = now.dayOfWeek.value // 1 (Mon) to 7 (Sun)
        // Minutes since midnight, e.g. 22:30 gives 1350, compared against interval bounds in the
        // same unit with both ends inclusive.
        val currentTimeMinutes = now.hour * 60 + now.minute
        
        for (interval in intervals) {
            val start = interval.startTime.toInt()
            val end = interval.endTime.toInt()
            
            if (start <= end) {
                // 当天内
                if (interval.dayOfWeek == dayOfWeek && currentTimeMinutes in start..end) {
                    return true
                }
            } else {
                // 跨天（如 22:00 ~ 07:00）
                // Part 1: 当天 22:00 ~ 23:59
                if (interval.dayOfWeek == dayOfWeek && currentTimeMinutes >= start) {
                    return true
                }
                // Part 2: 次日 00:00 ~ 07:00
                val nextDay = if (interval.dayOfWeek == 7) 1 else interval.dayOfWeek + 1
                if (nextDay == dayOfWeek && currentTimeMinutes <= end) {
                    return true
                }
            }
        }
        return false
    }

    override suspend fun hasActiveUnlockSession(packageName: String): Boolean {
        val now = System.currentTimeMillis()
        val newSession = dao.getActiveUnlockSession(packageName, now)
        // The DAO result is rechecked for time left or a future expiry; if that fails, the latest
        // package session and the global session are tried, and either being active is enough.
        if (newSession != null && (newSession.remainingTimeMs > 0L || newSession.expiryTime > now)) return true
        val lastSession = dao.getLatestUnlockSession(packageName)
        val globalSession = dao.getLatestUnlockSession("*GLOBAL*")
        return isSessionActive(now, lastSession) || isSessionActive(now, globalSession)
    }

    /**
     * Packages with no restriction row get 0.
     */
    override suspend fun getDailyLimitMinutes(packageName: String): Int = dao.getRestrictedApp(packageName)?.dailyLimitMinutes ?: 0
}
