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

@Database(
    entities = [
        RestrictedAppEntity::class,
        AppUsageLogEntity::class,
        AppUsageSummaryEntity::class,
        TimerSessionEntity::class,
        GoalEntity::class,
        TaskEntity::class,
        DailyFocusSummaryEntity::class,
        UserStatsEntity::class,
        OverrideEventEntity::class,
        SmartWardenScanResultEntity::class,
        ParentalAuditLogEntity::class,
        ParentPinEntity::class,
        FCMTokenEntity::class,
        LeaderboardScoreEntity::class,
        CurfewScheduleEntity::class
    ],
    version = 2,
    exportSchema = false
)
/**
 * Bumping the version without a migration drops every table, because of
 * fallbackToDestructiveMigration. The callback then runs onCreate and seeds the data again.
 */
abstract class RenleDorDatabase : RoomDatabase() {

    abstract fun focusShieldDao(): RenleDorDao

    companion object {
        /**
         * Volatile makes the instance written inside the lock visible to threads that read
         * INSTANCE without locking.
         */
        @Volatile
        private var INSTANCE: RenleDorDatabase? = null

        fun getDatabase(context: Context): RenleDorDatabase {
            return INSTANCE ?: synchronized(this) {
                // The application context is used so that this process-wide singleton never holds
                // on to an Activity.
                val instance = Room.databaseBuilder(
                    context.applicationContext,
                    RenleDorDatabase::class.java,
                    "focus_shield_database"
                )
                .addCallback(RenleDorDatabaseCallback())
                .fallbackToDestructiveMigration()
                .build()
                // The instance is published only after build() has returned. The callback reads
                // INSTANCE, so it cannot see a half-built database.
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
         * This runs only when the database file is first created, including after a destructive
         * fallback recreates it.
         */
        override fun onCreate(db: SupportSQLiteDatabase) {
            // Seeding runs on a separate IO coroutine so that DAO calls do not re-enter the open
            // that is still in progress.
            CoroutineScope(Dispatchers.IO).launch {
                // If INSTANCE is still null when this runs, seeding is skipped with no retry.
                val dao = INSTANCE?.focusShieldDao() ?: return@launch

                // 1. Seed Default Restricted Apps
                dao.insertRestrictedApp(
                    RestrictedAppEntity(
                        packageName = "com.instagram.android",
                        appName = "Instagram",
                        category = "Social",
                        dailyLimitMinutes = 10,
                        focusThresholdSeconds = 60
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
                // Both presets use fixed ids and start disabled, so the user must turn them on.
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
                        displayName = "Sam Carter",
                        avatar = "⚡",
                        trophies = 420,
                        streak = 85,
                        focusPoints = 1450,
                        totalBadges = 12,
                        rank = "Grandmaster"
                    )
                )
                dao.insertOrUpdateLeaderboardScore(
                    LeaderboardScoreEntity(
                        userId = "peer_2",
                        displayName = "Lena Brooks",
                        avatar = "🌟",
                        trophies = 360,
                        streak = 72,
                        focusPoints = 1280,
                        totalBadges = 8,
                        rank = "Diamond"
                    )
                )
                dao.insertOrUpdateLeaderboardScore(
                    LeaderboardScoreEntity(
                        userId = "peer_3",
                        displayName = "Max Holden",
                        avatar = "🔥",
                        trophies = 310,
                        streak = 58,
                        focusPoints = 1120,
                        totalBadges = 6,
                        rank = "Diamond"
                    )
                )
                dao.insertOrUpdateLeaderboardScore(
                    LeaderboardScoreEntity(
                        userId = "peer_4",
                        displayName = "Nina Walsh",
                        avatar = "🎯",
                        trophies = 240,
                        streak = 45,
                        focusPoints = 950,
                        totalBadges = 5,
                        rank = "Gold"
                    )
                )
                dao.insertOrUpdateLeaderboardScore(
                    LeaderboardScoreEntity(
                        userId = "peer_5",
                        displayName = "Theo Grant",
                        avatar = "🚀",
                        trophies = 190,
                        streak = 32,
                        focusPoints = 780,
                        totalBadges = 4,
                        rank = "Gold"
                    )
                )
                // The row with userId "me" and isCurrentUser = true is the local user's entry. The
                // other rows are fixed peer entries.
                dao.insertOrUpdateLeaderboardScore(
                    LeaderboardScoreEntity(
                        userId = "me",
                        displayName = "You",
                        avatar = "👑",
                        trophies = 150,
                        streak = 25,
                        focusPoints = 650,
                        totalBadges = 3,
                        rank = "Gold",
                        isCurrentUser = true
                    )
                )
            }
        }
    }
}
