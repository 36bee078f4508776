/*
 * Declares the Room queries the app runs on its local SQLite tables, from users, leaderboard and
 * study records to restricted apps, unlock sessions, mistakes, quests, quick-pass requests,
 * curfews and question reports. Room generates the implementation. Suspend methods do one-shot
 * reads and writes, while Flow methods emit the current rows and emit again when a table they read
 * changes. Plain @Insert methods use Room's default ABORT strategy, so a duplicate primary key
 * throws instead of overwriting.
 */
package com.renledor.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.renledor.database.entity.AppUsageEntity
import com.renledor.database.entity.CurfewScheduleEntity
import com.renledor.database.entity.CustomRewardEntity
import com.renledor.database.entity.FocusQuestEntity
import com.renledor.database.entity.LeaderboardScoreEntity
import com.renledor.database.entity.MistakeEntity
import com.renledor.database.entity.QuestionReportEntity
import com.renledor.database.entity.QuickPassRequestEntity
import com.renledor.database.entity.QuizSessionEntity
import com.renledor.database.entity.RestrictedAppEntity
import com.renledor.database.entity.StudyHoursEntity
import com.renledor.database.entity.UnlockSessionEntity
import com.renledor.database.entity.UserEntity
import com.renledor.database.entity.UserLinkEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface RenleDorDao {
    /**
     * Empties the restricted list in one statement, unlike removeRestrictedApp, which drops one
     * package.
     */
    @Query("DELETE FROM restricted_apps")
    suspend fun deleteAllRestrictedApps()

    @Insert
    suspend fun insertUser(user: UserEntity)

    /**
     * Returns null when no row matches. The next two queries instead treat the first users row as
     * the current user, and the leaderboard lookup reuses that subquery, so both agree on who is
     * current.
     */
    @Query("SELECT * FROM users WHERE uid = :uid")
    suspend fun getUserByUid(uid: String): UserEntity?

    @Query("SELECT * FROM users LIMIT 1")
    suspend fun getCurrentUser(): UserEntity?

    @Query("SELECT * FROM leaderboard WHERE userId = (SELECT uid FROM users LIMIT 1) LIMIT 1")
    suspend fun getCurrentUserLeaderboardScore(): LeaderboardScoreEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdateLeaderboardScore(score: LeaderboardScoreEntity)

    @Insert
    suspend fun insertQuizSession(session: QuizSessionEntity)

    @Query("SELECT * FROM assignments WHERE id = :filename")
    suspend fun getQuizSession(filename: String): QuizSessionEntity?

    @Query("DELETE FROM assignments WHERE id = :filename")
    suspend fun deleteQuizSession(filename: String)

    @Query("SELECT COUNT(*) FROM assignments")
    suspend fun getQuizCount(): Int

    /**
     * Rows come newest date first and are re-emitted on any study_hours change, whereas
     * getStudyHours below is a single unordered read.
     */
    @Query("SELECT * FROM study_hours ORDER BY date DESC")
    fun getStudyHoursFlow(): Flow<List<StudyHoursEntity>>

    @Query("SELECT * FROM study_hours")
    suspend fun getStudyHours(): List<StudyHoursEntity>

    @Insert
    suspend fun insertStudyHours(studyHours: StudyHoursEntity)

    @Query("DELETE FROM study_hours WHERE date = :id")
    suspend fun deleteStudyHours(id: Int)

    @Insert
    suspend fun insertRestrictedApp(app: RestrictedAppEntity)

    /**
     * Deletes every row with this package name; a package that is not listed is a no-op.
     */
    @Query("DELETE FROM restricted_apps WHERE packageName = :packageName")
    suspend fun removeRestrictedApp(packageName: String)

    @Query("SELECT * FROM custom_rewards")
    fun getCustomRewards(): Flow<List<CustomRewardEntity>>

    @Insert
    suspend fun insertCustomReward(reward: CustomRewardEntity)

    @Query("SELECT * FROM restricted_apps")
    fun getAllRestrictedAppsFlow(): Flow<List<RestrictedAppEntity>>

    @Query("SELECT * FROM restricted_apps")
    suspend fun getAllRestrictedApps(): List<RestrictedAppEntity>

    @Query("SELECT * FROM restricted_apps WHERE packageName = :packageName")
    suspend fun getRestrictedApp(packageName: String): RestrictedAppEntity?

    @Insert
    suspend fun insertAppUsage(appUsage: AppUsageEntity)

    /**
     * Matches dateMs exactly, so the caller must pass the same day value that was stored; LIMIT 1
     * picks one row if that pair repeats.
     */
    @Query("SELECT * FROM app_usage WHERE packageName = :packageName AND dateMs = :dateMs LIMIT 1")
    suspend fun getAppUsageForDate(packageName: String, dateMs: Long): AppUsageEntity?

    @Query("SELECT SUM(totalTimeInForeground) FROM app_usage WHERE dateMs = :dateMs")
    suspend fun getTotalScreenTimeForDate(dateMs: Long): Long?

    @Insert
    suspend fun insertUserLink(userLink: UserLinkEntity)

    /**
     * Returns users linked to this parent as students through user_links. A student linked twice
     * appears twice, and Room re-emits when either users or user_links changes.
     */
    @Query("SELECT u.* FROM users u INNER JOIN user_links ul ON u.uid = ul.studentUid WHERE ul.parentUid = :parentId")
    fun getLinkedStudentsFlow(parentId: String): Flow<List<UserEntity>>

    @Query("SELECT * FROM leaderboard ORDER BY score DESC")
    fun getLeaderboardFlow(): Flow<List<LeaderboardScoreEntity>>

    @Insert
    suspend fun insertMistake(mistake: MistakeEntity)

    @Query("SELECT * FROM mistakes ORDER BY id DESC")
    fun getAllMistakesFlow(): Flow<List<MistakeEntity>>

    /**
     * Returns only mistakes never repeated. Together with the >= 5 count below, a mistake at 1 to
     * 4 repetitions is neither pending nor mastered.
     */
    @Query("SELECT * FROM mistakes WHERE repetitions = 0 ORDER BY id DESC")
    fun getPendingMistakesFlow(): Flow<List<MistakeEntity>>

    @Query("SELECT COUNT(*) FROM mistakes WHERE repetitions >= 5")
    fun getMasteredMistakesCount(): Flow<Int>

    @Query("SELECT * FROM mistakes WHERE questionId = :questionId LIMIT 1")
    suspend fun getMistakeByQuestionId(questionId: String): MistakeEntity?

    @Update
    suspend fun updateMistake(mistake: MistakeEntity)

    @Query("DELETE FROM mistakes WHERE id = :id")
    suspend fun deleteMistake(id: Long)

    /**
     * Incomplete quests (isCompleted stored as 0) sort before completed ones, with the newest id
     * first within each group.
     */
    @Query("SELECT * FROM focus_quests ORDER BY isCompleted ASC, id DESC")
    fun getAllQuestsFlow(): Flow<List<FocusQuestEntity>>

    @Query("SELECT * FROM focus_quests WHERE isCompleted = 0 ORDER BY id DESC")
    fun getActiveQuestsFlow(): Flow<List<FocusQuestEntity>>

    @Insert
    suspend fun insertQuest(quest: FocusQuestEntity)

    /**
     * Writes over the row with the same primary key; if no such row exists, nothing changes.
     */
    @Update
    suspend fun updateQuest(quest: FocusQuestEntity)

    @Query("DELETE FROM focus_quests WHERE id = :id")
    suspend fun deleteQuest(id: String)

    @Insert
    suspend fun insertQuickPassRequest(request: QuickPassRequestEntity)

    @Update
    suspend fun updateQuickPassRequest(request: QuickPassRequestEntity)

    @Query("SELECT * FROM quick_pass_requests WHERE id = :id")
    suspend fun getQuickPassRequestById(id: String): QuickPassRequestEntity?

    @Query("SELECT * FROM quick_pass_requests ORDER BY timestamp DESC")
    fun getAllQuickPassRequestsFlow(): Flow<List<QuickPassRequestEntity>>

    /**
     * Compares status with the literal 'PENDING' under SQLite's case-sensitive default, so other
     * spellings are left out.
     */
    @Query("SELECT * FROM quick_pass_requests WHERE status = 'PENDING' ORDER BY timestamp DESC")
    fun getPendingQuickPassRequestsFlow(): Flow<List<QuickPassRequestEntity>>

    @Query("DELETE FROM quick_pass_requests WHERE id = :id")
    suspend fun deleteQuickPassRequest(id: String)

    /**
     * Ordered by hour, then minute: 21:30 comes before 22:00, which comes before 22:15.
     */
    @Query("SELECT * FROM curfew_schedules ORDER BY startTimeHour, startTimeMinute")
    fun getAllCurfewsFlow(): Flow<List<CurfewScheduleEntity>>

    @Query("SELECT * FROM curfew_schedules WHERE isActive = 1")
    suspend fun getActiveCurfews(): List<CurfewScheduleEntity>

    @Insert
    suspend fun insertCurfew(curfew: CurfewScheduleEntity)

    @Update
    suspend fun updateCurfew(curfew: CurfewScheduleEntity)

    @Query("DELETE FROM curfew_schedules WHERE id = :id")
    suspend fun deleteCurfew(id: String)

    /**
     * Returns the SQLite rowId of the inserted report.
     */
    @Insert
    suspend fun insertQuestionReport(report: QuestionReportEntity): Long

    @Query("SELECT * FROM question_reports ORDER BY timestamp DESC")
    fun getAllQuestionReports(): Flow<List<QuestionReportEntity>>

    /**
     * Live count, re-emitted whenever question_reports changes.
     */
    @Query("SELECT COUNT(*) FROM question_reports")
    fun getQuestionReportsCount(): Flow<Int>

    @Query("SELECT * FROM unlock_sessions")
    suspend fun getAllUnlockSessions(): List<UnlockSessionEntity>

    @Query("SELECT * FROM unlock_sessions ORDER BY unlockEndTimestamp DESC")
    fun getAllUnlockSessionsFlow(): Flow<List<UnlockSessionEntity>>

    /**
     * A session is active only while unlockEndTimestamp is strictly after now, which defaults to
     * the clock at each call, so an end of 1000 with now 1000 is not active. Of several live
     * sessions, the one ending last is returned.
     */
    @Query("SELECT * FROM unlock_sessions WHERE packageName = :packageName AND unlockEndTimestamp > :now ORDER BY unlockEndTimestamp DESC LIMIT 1")
    suspend fun getActiveUnlockSession(packageName: String, now: Long = System.currentTimeMillis()): UnlockSessionEntity?

    @Query("SELECT * FROM unlock_sessions WHERE packageName = :packageName ORDER BY unlockEndTimestamp DESC LIMIT 1")
    suspend fun getLatestUnlockSession(packageName: String): UnlockSessionEntity?

    @Insert
    suspend fun insertUnlockSession(session: UnlockSessionEntity)

    @Query("DELETE FROM unlock_sessions WHERE id = :id")
    suspend fun deleteUnlockSession(id: Int)

    /**
     * The <= test deletes a session ending exactly at timeMs, the complement of the strict check
     * in getActiveUnlockSession; other packages are untouched.
     */
    @Query("DELETE FROM unlock_sessions WHERE packageName = :packageName AND unlockEndTimestamp <= :timeMs")
    suspend fun cleanExpiredSessionsForPackage(packageName: String, timeMs: Long = System.currentTimeMillis())

    /**
     * Uses the same boundary as the per-package clean, across all packages; timeMs has no default
     * here.
     */
    @Query("DELETE FROM unlock_sessions WHERE unlockEndTimestamp <= :timeMs")
    suspend fun deleteExpiredUnlockSessions(timeMs: Long)

    @Query("DELETE FROM unlock_sessions")
    suspend fun clearAllUnlockSessions()
}
