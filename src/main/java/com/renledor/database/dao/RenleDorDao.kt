package com.renledor.database.dao

import androidx.room.Dao
import androidx.room.Insert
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
     * Observers of the restricted_apps flows re-emit an empty list after this runs.
     */
    @Query("DELETE FROM restricted_apps")
    suspend fun deleteAllRestrictedApps()

    @Insert
    suspend fun insertUser(user: UserEntity)

    /**
     * Returns null when no user has this uid.
     */
    @Query("SELECT * FROM users WHERE uid = :uid")
    suspend fun getUserByUid(uid: String): UserEntity?

    @Query("SELECT * FROM users LIMIT 1")
    suspend fun getCurrentUser(): UserEntity?

    @Query("SELECT * FROM leaderboard_scores WHERE isCurrentUser = 1 LIMIT 1")
    suspend fun getCurrentUserLeaderboardScore(): LeaderboardScoreEntity?

    @Insert
    suspend fun insertOrUpdateLeaderboardScore(score: LeaderboardScoreEntity)

    /**
     * Replaces a session stored under the same filename: the Impl inserts with INSERT OR REPLACE.
     */
    @Insert
    suspend fun insertQuizSession(session: QuizSessionEntity)

    @Query("SELECT * FROM quiz_sessions WHERE filename = :filename")
    suspend fun getQuizSession(filename: String): QuizSessionEntity?

    @Query("DELETE FROM quiz_sessions WHERE filename = :filename")
    suspend fun deleteQuizSession(filename: String)

    /**
     * Counts every row in quiz_sessions. Returns 0 on an empty table.
     */
    @Query("SELECT COUNT(*) FROM quiz_sessions")
    suspend fun getQuizCount(): Int

    /**
     * Re-emits whenever study_hours changes, in no set order.
     */
    @Query("SELECT * FROM study_hours")
    fun getStudyHoursFlow(): Flow<List<StudyHoursEntity>>

    @Query("SELECT * FROM study_hours")
    suspend fun getStudyHours(): List<StudyHoursEntity>

    @Insert
    suspend fun insertStudyHours(studyHours: StudyHoursEntity)

    /**
     * Deletes the row with this id; does nothing when there is none.
     */
    @Query("DELETE FROM study_hours WHERE id = :id")
    suspend fun deleteStudyHours(id: Int)

    @Insert
    suspend fun insertRestrictedApp(app: RestrictedAppEntity)

    /**
     * Does nothing when the package is not in the table.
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

    /**
     * Returns null when the package is not restricted.
     */
    @Query("SELECT * FROM restricted_apps WHERE packageName = :packageName")
    suspend fun getRestrictedApp(packageName: String): RestrictedAppEntity?

    @Insert
    suspend fun insertAppUsage(appUsage: AppUsageEntity)

    /**
     * Matches dateMs exactly, so callers must pass the same value that was stored. If several rows
     * match, only one is returned.
     */
    @Query("SELECT * FROM app_usage WHERE packageName = :packageName AND dateMs = :dateMs LIMIT 1")
    suspend fun getAppUsageForDate(packageName: String, dateMs: Long): AppUsageEntity?

    @Query("SELECT SUM(totalTimeInForeground) FROM app_usage WHERE dateMs = :dateMs")
    suspend fun getTotalScreenTimeForDate(dateMs: Long): Long?

    @Insert
    suspend fun insertUserLink(userLink: UserLinkEntity)

    /**
     * The inner join drops links whose student has no users row. The flow re-emits when either
     * table changes.
     */
    @Query("SELECT users.* FROM users INNER JOIN user_links ON users.id = user_links.studentId WHERE user_links.parentOrTeacherId = :parentId")
    fun getLinkedStudentsFlow(parentId: String): Flow<List<UserEntity>>

    @Query("SELECT * FROM leaderboard_scores ORDER BY totalXp DESC")
    fun getLeaderboardFlow(): Flow<List<LeaderboardScoreEntity>>

    @Insert
    suspend fun insertMistake(mistake: MistakeEntity)

    @Query("SELECT * FROM mistakes ORDER BY failedAt DESC")
    fun getAllMistakesFlow(): Flow<List<MistakeEntity>>

    /**
     * Pending means not mastered yet (isMastered = 0).
     */
    @Query("SELECT * FROM mistakes WHERE isMastered = 0 ORDER BY failedAt DESC")
    fun getPendingMistakesFlow(): Flow<List<MistakeEntity>>

    /**
     * Counts the mistakes flagged isMastered.
     */
    @Query("SELECT COUNT(*) FROM mistakes WHERE isMastered = 1")
    fun getMasteredMistakesCount(): Flow<Int>

    @Query("SELECT * FROM mistakes WHERE questionId = :questionId LIMIT 1")
    suspend fun getMistakeByQuestionId(questionId: String): MistakeEntity?

    @Update
    suspend fun updateMistake(mistake: MistakeEntity)

    @Query("DELETE FROM mistakes WHERE id = :id")
    suspend fun deleteMistake(id: Long)

    /**
     * Newest quests first, by createdAt.
     */
    @Query("SELECT * FROM focus_quests ORDER BY createdAt DESC")
    fun getAllQuestsFlow(): Flow<List<FocusQuestEntity>>

    @Query("SELECT * FROM focus_quests WHERE status = 'active' ORDER BY createdAt DESC")
    fun getActiveQuestsFlow(): Flow<List<FocusQuestEntity>>

    @Insert
    suspend fun insertQuest(quest: FocusQuestEntity)

    /**
     * Matches by primary key. When no row matches, nothing changes and no error is raised.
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

    @Query("SELECT * FROM quick_pass_requests ORDER BY createdAt DESC")
    fun getAllQuickPassRequestsFlow(): Flow<List<QuickPassRequestEntity>>

    /**
     * The status literal must match the stored text exactly, including case.
     */
    @Query("SELECT * FROM quick_pass_requests WHERE status = 'PENDING' ORDER BY createdAt DESC")
    fun getPendingQuickPassRequestsFlow(): Flow<List<QuickPassRequestEntity>>

    @Query("DELETE FROM quick_pass_requests WHERE id = :id")
    suspend fun deleteQuickPassRequest(id: String)

    /**
     * Newest schedules first, by createdAt.
     */
    @Query("SELECT * FROM curfew_schedules ORDER BY createdAt DESC")
    fun getAllCurfewsFlow(): Flow<List<CurfewScheduleEntity>>

    @Query("SELECT * FROM curfew_schedules WHERE isEnabled = 1")
    suspend fun getActiveCurfews(): List<CurfewScheduleEntity>

    @Insert
    suspend fun insertCurfew(curfew: CurfewScheduleEntity)

    @Update
    suspend fun updateCurfew(curfew: CurfewScheduleEntity)

    @Query("DELETE FROM curfew_schedules WHERE id = :id")
    suspend fun deleteCurfew(id: String)

    /**
     * Returns the SQLite rowid of the new row.
     */
    @Insert
    suspend fun insertQuestionReport(report: QuestionReportEntity): Long

    @Query("SELECT * FROM question_reports ORDER BY timestamp DESC")
    fun getAllQuestionReports(): Flow<List<QuestionReportEntity>>

    @Query("SELECT COUNT(*) FROM question_reports")
    fun getQuestionReportsCount(): Flow<Int>

    @Query("SELECT * FROM unlock_sessions")
    suspend fun getAllUnlockSessions(): List<UnlockSessionEntity>

    @Query("SELECT * FROM unlock_sessions")
    fun getAllUnlockSessionsFlow(): Flow<List<UnlockSessionEntity>>

    /**
     * A session is active while it has paused time left or expires after now; a '*GLOBAL*'
     * session counts for every package. The default now is evaluated on each call.
     */
    @Query("SELECT * FROM unlock_sessions WHERE (packageName = :packageName OR packageName = '*GLOBAL*') AND (remainingTimeMs > 0 OR expiryTime > :now) ORDER BY id DESC LIMIT 1")
    suspend fun getActiveUnlockSession(packageName: String, now: Long = System.currentTimeMillis()): UnlockSessionEntity?

    @Query("SELECT * FROM unlock_sessions WHERE packageName = :packageName OR packageName = '*GLOBAL*' ORDER BY id DESC LIMIT 1")
    suspend fun getLatestUnlockSession(packageName: String): UnlockSessionEntity?

    @Insert
    suspend fun insertUnlockSession(session: UnlockSessionEntity)

    @Query("DELETE FROM unlock_sessions WHERE id = :id")
    suspend fun deleteUnlockSession(id: Int)

    @Query("DELETE FROM unlock_sessions WHERE packageName = :packageName AND expiryTime < :timeMs AND remainingTimeMs <= 0")
    suspend fun cleanExpiredSessionsForPackage(packageName: String, timeMs: Long = System.currentTimeMillis())

    /**
     * The caller supplies the cutoff; there is no default here.
     */
    @Query("DELETE FROM unlock_sessions WHERE expiryTime < :timeMs AND remainingTimeMs <= 0")
    suspend fun deleteExpiredUnlockSessions(timeMs: Long)

    /**
     * Removes every session, whether or not it has expired.
     */
    @Query("DELETE FROM unlock_sessions")
    suspend fun clearAllUnlockSessions()
}
