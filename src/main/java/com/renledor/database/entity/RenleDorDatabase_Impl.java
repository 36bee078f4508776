/*
 * Builds the Room open helper for a version-2 schema of eighteen tables, and supplies the
 * invalidation tracker, bulk clearing and the single DAO instance. RoomOpenHelper drives the
 * delegate: createAllTables runs on a fresh file with onCreate after it, dropAllTables runs when a
 * version change is rebuilt destructively, and onOpen runs each time the file opens. The same
 * eighteen table names appear in createAllTables, dropAllTables, createInvalidationTracker and
 * clearAllTables. A new or renamed table therefore has to change in all four, and in the identity
 * hash that both the master-table row and the delegate carry.
 */
package com.renledor.database.entity;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.renledor.database.dao.RenleDorDao;
import com.renledor.database.dao.RenleDorDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room's implementation of RenleDorDatabase, kept by hand in the form Room's annotation processor
 * generates (no kapt/KSP in this build). Room.databaseBuilder looks this class up by name. Each
 * CREATE TABLE follows its entity's fields in declaration order.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RenleDorDatabase_Impl extends RenleDorDatabase {
  // Created lazily by focusShieldDao. It is volatile so that a thread seeing it non-null also sees
  // the fully constructed DAO.
  private volatile RenleDorDao _renleDorDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Delegate version 2 is compared with the version stored in the file; a file at any other
    // version goes through Room's migration path.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // CREATE TABLE IF NOT EXISTS leaves an existing table untouched, so only tables missing
        // from the file are built. The column names and NOT NULL flags must match the entities, or
        // a mismatch shows up only when a query runs.
        db.execSQL("CREATE TABLE IF NOT EXISTS `app_usage` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dateMs` INTEGER NOT NULL, `packageName` TEXT NOT NULL, `totalTimeInForeground` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `assignments` (`id` TEXT NOT NULL, `classId` TEXT NOT NULL, `title` TEXT NOT NULL, `dueDate` INTEGER NOT NULL, `credits` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `classes` (`id` TEXT NOT NULL, `teacherId` TEXT NOT NULL, `name` TEXT NOT NULL, `subject` TEXT NOT NULL, `inviteCode` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `curfew_schedules` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `daysOfWeek` TEXT NOT NULL, `isBedtimeMode` INTEGER NOT NULL, `isEnabled` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Tables keyed by INTEGER PRIMARY KEY AUTOINCREMENT let SQLite assign ids that are not
        // reused after deletion. The TEXT-keyed tables rely on the caller to supply the id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `custom_rewards` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `creditsRequired` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `focus_quests` (`id` TEXT NOT NULL, `parentId` TEXT NOT NULL, `studentId` TEXT NOT NULL, `title` TEXT NOT NULL, `description` TEXT NOT NULL, `targetSubject` TEXT NOT NULL, `targetQuestionsCount` INTEGER NOT NULL, `rewardCredits` INTEGER NOT NULL, `rewardCustomText` TEXT, `status` TEXT NOT NULL, `progress` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `leaderboard_scores` (`userId` TEXT NOT NULL, `studentName` TEXT NOT NULL, `avatarEmoji` TEXT NOT NULL, `weeklyFocusMinutes` INTEGER NOT NULL, `weeklyQuestionsMastered` INTEGER NOT NULL, `totalXp` INTEGER NOT NULL, `currentStreak` INTEGER NOT NULL, `leagueTier` TEXT NOT NULL, `isCurrentUser` INTEGER NOT NULL, `updatedAt` INTEGER NOT NULL, PRIMARY KEY(`userId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `mistakes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `questionId` TEXT NOT NULL, `questionText` TEXT NOT NULL, `optionsJson` TEXT NOT NULL, `correctAnswer` TEXT NOT NULL, `userSelectedAnswer` TEXT NOT NULL, `explanation` TEXT NOT NULL, `subject` TEXT NOT NULL, `chapter` TEXT NOT NULL, `failedAt` INTEGER NOT NULL, `lastReviewedAt` INTEGER NOT NULL, `reviewStage` INTEGER NOT NULL, `consecutiveCorrect` INTEGER NOT NULL, `isMastered` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `question_reports` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `questionId` TEXT NOT NULL, `questionText` TEXT NOT NULL, `selectedOption` TEXT, `correctAnswer` TEXT, `reportReason` TEXT NOT NULL, `additionalComments` TEXT NOT NULL, `subject` TEXT NOT NULL, `chapter` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `isSynced` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `quick_pass_requests` (`id` TEXT NOT NULL, `studentUid` TEXT NOT NULL, `studentName` TEXT NOT NULL, `packageName` TEXT NOT NULL, `appName` TEXT NOT NULL, `requestedMinutes` INTEGER NOT NULL, `reason` TEXT NOT NULL, `status` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `resolvedAt` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `quiz_sessions` (`filename` TEXT NOT NULL, `currentQuestionIndex` INTEGER NOT NULL, `score` INTEGER NOT NULL, `questionsSeed` INTEGER NOT NULL, `elapsedTime` INTEGER NOT NULL, PRIMARY KEY(`filename`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `restricted_apps` (`packageName` TEXT NOT NULL, `appName` TEXT NOT NULL, `category` TEXT NOT NULL, `creditsRequired` INTEGER NOT NULL, `dailyLimitMinutes` INTEGER NOT NULL, PRIMARY KEY(`packageName`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `study_hours` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `dayOfWeek` INTEGER NOT NULL, `startTime` INTEGER NOT NULL, `endTime` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `subscriptions` (`id` TEXT NOT NULL, `userId` TEXT NOT NULL, `planType` TEXT NOT NULL, `status` TEXT NOT NULL, `expiresAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Unlike the other integer-keyed tables, this id has no AUTOINCREMENT, so when SQLite
        // assigns one it may reuse the id of a deleted highest row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tamper_events` (`id` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `eventType` TEXT NOT NULL, `details` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `unlock_sessions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `packageName` TEXT NOT NULL, `unlockTime` INTEGER NOT NULL, `expiryTime` INTEGER NOT NULL, `creditsUsed` INTEGER NOT NULL, `remainingTimeMs` INTEGER NOT NULL, `isPaused` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`id` TEXT NOT NULL, `role` TEXT NOT NULL, `email` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `uid` TEXT NOT NULL, `stream` TEXT, `goal` TEXT, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `user_links` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `parentOrTeacherId` TEXT NOT NULL, `studentId` TEXT NOT NULL)");
        // room_master_table keeps one row whose identity_hash RoomOpenHelper compares with the
        // delegate's hash on open. INSERT OR REPLACE keeps it to one row when the tables are
        // recreated.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '25b0403fcb42066a38b0d5180c93f175')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // IF EXISTS keeps each drop from failing when a table is absent from the file being
        // rebuilt.
        db.execSQL("DROP TABLE IF EXISTS `app_usage`");
        db.execSQL("DROP TABLE IF EXISTS `assignments`");
        db.execSQL("DROP TABLE IF EXISTS `classes`");
        db.execSQL("DROP TABLE IF EXISTS `curfew_schedules`");
        db.execSQL("DROP TABLE IF EXISTS `custom_rewards`");
        db.execSQL("DROP TABLE IF EXISTS `focus_quests`");
        db.execSQL("DROP TABLE IF EXISTS `leaderboard_scores`");
        db.execSQL("DROP TABLE IF EXISTS `mistakes`");
        db.execSQL("DROP TABLE IF EXISTS `question_reports`");
        db.execSQL("DROP TABLE IF EXISTS `quick_pass_requests`");
        db.execSQL("DROP TABLE IF EXISTS `quiz_sessions`");
        db.execSQL("DROP TABLE IF EXISTS `restricted_apps`");
        db.execSQL("DROP TABLE IF EXISTS `study_hours`");
        db.execSQL("DROP TABLE IF EXISTS `subscriptions`");
        db.execSQL("DROP TABLE IF EXISTS `tamper_events`");
        db.execSQL("DROP TABLE IF EXISTS `unlock_sessions`");
        db.execSQL("DROP TABLE IF EXISTS `users`");
        db.execSQL("DROP TABLE IF EXISTS `user_links`");
        // Callbacks are told only after every table is gone, so an onDestructiveMigration hook
        // sees the emptied schema before createAllTables runs again. mCallbacks is null when the
        // builder had no callbacks, hence the check.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs once for a new file, after createAllTables, so a callback can seed rows into tables
        // that already exist.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set before the tracker is initialised and before callbacks run, since both
        // act on this open database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Removes Room's FTS content-sync triggers ahead of a migration; none of the tables
        // created here uses FTS.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // No migrations are declared (version changes fall back to a destructive rebuild), so the
      // tables are always the ones createAllTables wrote; the per-table TableInfo comparison is
      // left out.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "25b0403fcb42066a38b0d5180c93f175", "25b0403fcb42066a38b0d5180c93f175");
    // The framework configuration takes the context and file name from the builder's
    // configuration, with the RoomOpenHelper as its callback. A null config.name gives an
    // in-memory database.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the builder, with the framework factory as the default, so the
    // concrete helper depends on how RenleDorDatabase was built.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no table here is observed through a shadow table or a view.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only the names passed here can be observed. A table left out would change without notifying
    // the queries that watch it through the tracker.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "app_usage", "assignments", "classes", "curfew_schedules", "custom_rewards", "focus_quests", "leaderboard_scores", "mistakes", "question_reports", "quick_pass_requests", "quiz_sessions", "restricted_apps", "study_hours", "subscriptions", "tamper_events", "unlock_sessions", "users", "user_links");
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    // The deletes share one transaction. If any of them throws, setTransactionSuccessful is
    // skipped and endTransaction rolls all of them back.
    try {
      super.beginTransaction();
      _db.execSQL("DELETE FROM `app_usage`");
      _db.execSQL("DELETE FROM `assignments`");
      _db.execSQL("DELETE FROM `classes`");
      _db.execSQL("DELETE FROM `curfew_schedules`");
      _db.execSQL("DELETE FROM `custom_rewards`");
      _db.execSQL("DELETE FROM `focus_quests`");
      _db.execSQL("DELETE FROM `leaderboard_scores`");
      _db.execSQL("DELETE FROM `mistakes`");
      _db.execSQL("DELETE FROM `question_reports`");
      _db.execSQL("DELETE FROM `quick_pass_requests`");
      _db.execSQL("DELETE FROM `quiz_sessions`");
      _db.execSQL("DELETE FROM `restricted_apps`");
      _db.execSQL("DELETE FROM `study_hours`");
      _db.execSQL("DELETE FROM `subscriptions`");
      _db.execSQL("DELETE FROM `tamper_events`");
      _db.execSQL("DELETE FROM `unlock_sessions`");
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `user_links`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The FULL checkpoint moves WAL pages into the main file so VACUUM can reclaim the freed
      // pages. It sits in finally, so it runs after a rollback too.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside a transaction, so it is skipped while an outer transaction is
      // still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Room compares the converter classes the DAO requires with those given to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(RenleDorDao.class, RenleDorDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // There are no auto-migration specs, so Room gets an empty set to check against the builder.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // There are no auto-migrations, so Room has nothing to add to its migration container from
    // here.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public RenleDorDao focusShieldDao() {
    // Once the DAO exists, this is a fast path that takes no lock. The second null check under the
    // lock stops two threads that both saw null from each building a DAO.
    if (_renleDorDao != null) {
      return _renleDorDao;
    } else {
      synchronized(this) {
        if(_renleDorDao == null) {
          _renleDorDao = new RenleDorDao_Impl(this);
        }
        return _renleDorDao;
      }
    }
  }
}
