/*
 * Declares the app's single Room database over eighteen entity tables, all reached through one
 * DAO, and hands out one shared instance through getDatabase. The first call builds the database
 * with a destructive fallback, so a version change with no migration discards the stored data
 * instead of failing. When the file is first created, the nested callback seeds it on a background
 * coroutine with one restricted app, two disabled curfew presets and six leaderboard rows. That
 * seeding reads the shared instance, so it depends on getDatabase having already stored it.
 */
package com.renledor.database.entity

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.renledor.database.dao.RenleDorDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Every table class must be listed here, and changing any table's columns means raising version.
 * Schema export is off, so no schema history is written.
 */
@Database(
    entities = [
        AppUsageEntity::class,
        AssignmentEntity::class,
        ClassEntity::class,
        CurfewScheduleEntity::class,
        CustomRewardEntity::class,
        FocusQuestEntity::class,
        LeaderboardScoreEntity::class,
        MistakeEntity::class,
        QuestionReportEntity::class,
        QuickPassRequestEntity::class,
        QuizSessionEntity::class,
        RestrictedAppEntity::class,
        StudyHoursEntity::class,
        SubscriptionEntity::class,
        TamperEventEntity::class,
        UnlockSessionEntity::class,
        UserEntity::class,
        UserLinkEntity::class
    ],
    version = 2,
    exportSchema = false
)
abstract class RenleDorDatabase : RoomDatabase() {

    /**
     * This one DAO serves every table, and the seeding callback obtains it through this method as
     * well.
     */
    abstract fun focusShieldDao(): RenleDorDao

    companion object {
        /**
         * Volatile, so the unlocked read in getDatabase sees an instance stored by another thread.
         */
        @Volatile
        private var INSTANCE: RenleDorDatabase? = null

        fun getDatabase(context: Context): RenleDorDatabase {
            // Fast path: once the database is built, it is returned without taking the lock.
            return INSTANCE ?: synchronized(this) {
                // Checked again under the lock because another thread may have built the database
                // while this one waited. The return exits getDatabase with that instance, so two
                // racing callers do not build two databases.
                INSTANCE?.let { return it }
                // The application context is used so the singleton does not keep the caller's
                // context alive. The file on disk is named focus_shield_database.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    RenleDorDatabase::class.java,
                    "focus_shield_database"
                )
                .addCallback(RenleDorDatabaseCallback())
                .fallbackToDestructiveMigration()
                .build()
                // Stored before any query can run. The seeding callback relies on this because
                // Room opens the file, and so calls onCreate, only on first access.
                INSTANCE = instance
                instance
            }
        }
    }

    /**
     * Callback to pre-populate the database with seed/mock data on creation.
     */
    class RenleDorDatabaseCallback : RoomDatabase.Callback() {
        /**
         * Room calls this only when the database file is first created, not on later opens, so a
         * fresh install gets the seed rows once.
         */
        override fun onCreate(db: SupportSQLiteDatabase) {
            // Inserts run on a new IO coroutine through the DAO rather than on the passed db
            // handle. As a result, onCreate returns at once and the rows appear shortly after.
            // Each insert is separate, so a failure part way leaves only the earlier rows.
            CoroutineScope(Dispatchers.IO).launch {
                // If INSTANCE is not set yet, the coroutine returns and nothing is seeded, with no
                // error raised.
                val dao = INSTANCE?.focusShieldDao() ?: return@launch

                // 1. Seed Default Restricted Apps
                dao.insertRestrictedApp(
                    RestrictedAppEntity(
                        packageName = "com.instagram.android",
                        appName = "Instagram",
                        category = "Social",
                        dailyLimitMinutes = 10,
                        creditsRequired = 60
                    )
                )

                // 2. Seed Curfew Schedules (Pre-loads standard curfews)
                dao.insertCurfew(
                    CurfewScheduleEntity(
                        id = "preset_bedtime",
                        title = "Bedtime Lockdown",
                        startTime = "22:30",
                        endTime = "06:30",
                        daysOfWeek = "1,2,3,4,5,6,7",
                        isBedtimeMode = true,
                        isEnabled = false // Initially disabled
                    )
                )
                // Fixed ids replace the random UUID default so each preset keeps a known key. This
                // preset lists five days where bedtime lists seven, and its 08:00 to 14:00 window
                // stays within one day while bedtime's 22:30 to 06:30 crosses midnight.
                dao.insertCurfew(
                    CurfewScheduleEntity(
                        id = "preset_school",
                        title = "School Hours Focus",
                        startTime = "08:00",
                        endTime = "14:00",
                        daysOfWeek = "2,3,4,5,6",
                        isBedtimeMode = false,
                        isEnabled = false // Initially disabled
                    )
                )

                // 3. Seed Mock Peer Leaderboard Challenges
                dao.insertOrUpdateLeaderboardScore(
                    LeaderboardScoreEntity(
                        userId = "peer_1",
                        studentName = "Sam Carter",
                        avatarEmoji = "⚡",
                        weeklyFocusMinutes = 420,
                        currentStreak = 85,
                        totalXp = 1450,
                        weeklyQuestionsMastered = 12,
                        leagueTier = "Grandmaster"
                    )
                )
                // Rows go in with strictly falling focus minutes, streak, XP and mastered counts,
                // so sorting by any one of these gives the same ranking.
                dao.insertOrUpdateLeaderboardScore(
                    LeaderboardScoreEntity(
                        userId = "peer_2",
                        studentName = "Lena Brooks",
                        avatarEmoji = "🌟",
                        weeklyFocusMinutes = 360,
                        currentStreak = 72,
                        totalXp = 1280,
                        weeklyQuestionsMastered = 8,
                        leagueTier = "Diamond"
                    )
                )
                // Two peers share Diamond, and three rows, counting the user's, share Gold, so
                // tier alone does not separate them.
                dao.insertOrUpdateLeaderboardScore(
                    LeaderboardScoreEntity(
                        userId = "peer_3",
                        studentName = "Max Holden",
                        avatarEmoji = "🔥",
                        weeklyFocusMinutes = 310,
                        currentStreak = 58,
                        totalXp = 1120,
                        weeklyQuestionsMastered = 6,
                        leagueTier = "Diamond"
                    )
                )
                dao.insertOrUpdateLeaderboardScore(
                    LeaderboardScoreEntity(
                        userId = "peer_4",
                        studentName = "Nina Walsh",
                        avatarEmoji = "🎯",
                        weeklyFocusMinutes = 240,
                        currentStreak = 45,
                        totalXp = 950,
                        weeklyQuestionsMastered = 5,
                        leagueTier = "Gold"
                    )
                )
                dao.insertOrUpdateLeaderboardScore(
                    LeaderboardScoreEntity(
                        userId = "peer_5",
                        studentName = "Theo Grant",
                        avatarEmoji = "🚀",
                        weeklyFocusMinutes = 190,
                        currentStreak = 32,
                        totalXp = 780,
                        weeklyQuestionsMastered = 4,
                        leagueTier = "Gold"
                    )
                )
                // This is the only row flagged isCurrentUser, and it has the lowest value in every
                // metric, so it starts last under any of those orderings.
                dao.insertOrUpdateLeaderboardScore(
                    LeaderboardScoreEntity(
                        userId = "me",
                        studentName = "You",
                        avatarEmoji = "👑",
                        weeklyFocusMinutes = 150,
                        currentStreak = 25,
                        totalXp = 650,
                        weeklyQuestionsMastered = 3,
                        leagueTier = "Gold",
                        isCurrentUser = true
                    )
                )
            }
        }
    }
}
