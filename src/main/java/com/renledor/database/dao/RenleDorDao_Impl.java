/*
 * Stores and reads the app's local data in SQLite through Room. Each DAO method either runs one
 * write inside a transaction or runs one SELECT and maps its cursor rows into entity objects.
 * Writes go through insertion adapters (INSERT OR REPLACE), update adapters (UPDATE OR ABORT
 * matched by id) or shared DELETE statements, all held in fields over the same RoomDatabase.
 * Suspending methods pass a Callable to CoroutinesRoom.execute; writes are flagged as
 * transactional, and reads also get a CancellationSignal. Flow methods pass the same kind of
 * Callable to CoroutinesRoom.createFlow along with the tables they read, so the query reruns after
 * writes to those tables. Each pooled RoomSQLiteQuery is released in the finally block of a
 * one-shot read, or in finalize for a Flow that keeps rerunning it.
 */
package com.renledor.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.renledor.database.entity.AppUsageEntity;
import com.renledor.database.entity.CurfewScheduleEntity;
import com.renledor.database.entity.CustomRewardEntity;
import com.renledor.database.entity.FocusQuestEntity;
import com.renledor.database.entity.LeaderboardScoreEntity;
import com.renledor.database.entity.MistakeEntity;
import com.renledor.database.entity.QuestionReportEntity;
import com.renledor.database.entity.QuickPassRequestEntity;
import com.renledor.database.entity.QuizSessionEntity;
import com.renledor.database.entity.RestrictedAppEntity;
import com.renledor.database.entity.StudyHoursEntity;
import com.renledor.database.entity.UnlockSessionEntity;
import com.renledor.database.entity.UserEntity;
import com.renledor.database.entity.UserLinkEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements RenleDorDao over one RoomDatabase. Every adapter and shared statement is built
 * once in the constructor and reused for each call, so all fields are final.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RenleDorDao_Impl implements RenleDorDao {
  // Shared by every adapter, shared statement and query below. Its beginTransaction,
  // setTransactionSuccessful and endTransaction calls bracket each write. CoroutinesRoom also uses
  // it to run the Callables and to watch the tables named by the Flow methods.
  private final RoomDatabase __db;

  // Used only by insertAppUsage. Its statement binds the id through nullif, so an AppUsageEntity
  // with id 0 gets a key chosen by SQLite instead of being stored as row 0.
  private final EntityInsertionAdapter<AppUsageEntity> __insertionAdapterOfAppUsageEntity;

  // Used only by insertRestrictedApp. Unlike the id-based adapters, it binds packageName first
  // with no nullif, so every value, key included, is stored exactly as the entity holds it.
  private final EntityInsertionAdapter<RestrictedAppEntity> __insertionAdapterOfRestrictedAppEntity;

  // Used only by insertStudyHours. The id passes through nullif, so 0 asks for a new row, while a
  // nonzero id that clashes with a stored key replaces that row under OR REPLACE.
  private final EntityInsertionAdapter<StudyHoursEntity> __insertionAdapterOfStudyHoursEntity;

  // Used only by insertUnlockSession. isPaused is written as 1 or 0 because SQLite has no boolean
  // type, and the session readers turn it back with != 0.
  private final EntityInsertionAdapter<UnlockSessionEntity> __insertionAdapterOfUnlockSessionEntity;

  // Used only by insertUser. Every text column may be stored as NULL when the entity field is
  // null, and the string id is bound as given with no nullif.
  private final EntityInsertionAdapter<UserEntity> __insertionAdapterOfUserEntity;

  // Used only by insertUserLink. Each saved link is a row that getLinkedStudentsFlow joins on, so
  // inserting one makes that Flow rerun its join.
  private final EntityInsertionAdapter<UserLinkEntity> __insertionAdapterOfUserLinkEntity;

  // Used only by insertCustomReward, which feeds the getCustomRewards Flow through writes to the
  // custom_rewards table.
  private final EntityInsertionAdapter<CustomRewardEntity> __insertionAdapterOfCustomRewardEntity;

  // Used only by insertQuizSession. The row has no id column; the five values it writes are the
  // whole saved quiz state that getQuizSession reads back.
  private final EntityInsertionAdapter<QuizSessionEntity> __insertionAdapterOfQuizSessionEntity;

  // Used only by insertMistake. It shares its fourteen-column binding order with the mistake
  // update adapter, so a column added to one must also be added to the other and to the three
  // readers that build MistakeEntity.
  private final EntityInsertionAdapter<MistakeEntity> __insertionAdapterOfMistakeEntity;

  // Used only by insertQuest. Quest ids are strings bound as given, so the caller chooses them,
  // not SQLite.
  private final EntityInsertionAdapter<FocusQuestEntity> __insertionAdapterOfFocusQuestEntity;

  // Used only by insertCurfew. isBedtimeMode and isEnabled are stored as 1 or 0, which
  // getActiveCurfews relies on when it filters with isEnabled = 1.
  private final EntityInsertionAdapter<CurfewScheduleEntity> __insertionAdapterOfCurfewScheduleEntity;

  // Used only by insertQuickPassRequest. resolvedAt is the only nullable number in this table and
  // is stored as NULL when the entity's Long is null.
  private final EntityInsertionAdapter<QuickPassRequestEntity> __insertionAdapterOfQuickPassRequestEntity;

  // Used only by insertOrUpdateLeaderboardScore. With OR REPLACE, a score that clashes with a
  // stored row on its key overwrites it, which lets that one method both insert and update.
  private final EntityInsertionAdapter<LeaderboardScoreEntity> __insertionAdapterOfLeaderboardScoreEntity;

  // Used only by insertQuestionReport through insertAndReturnId, so the caller learns the id
  // SQLite assigned when the report's id was 0.
  private final EntityInsertionAdapter<QuestionReportEntity> __insertionAdapterOfQuestionReportEntity;

  // Used only by updateMistake. It binds all fourteen columns and then the id again for the WHERE
  // clause, so the row it changes is the one whose id the entity already holds.
  private final EntityDeletionOrUpdateAdapter<MistakeEntity> __updateAdapterOfMistakeEntity;

  // Used only by updateQuest. Like the other update adapters, it rewrites every column of the
  // matched row, so a field left null in the entity becomes NULL in the table.
  private final EntityDeletionOrUpdateAdapter<FocusQuestEntity> __updateAdapterOfFocusQuestEntity;

  // Used only by updateCurfew. A curfew whose id matches no row changes nothing, and the call
  // still completes normally.
  private final EntityDeletionOrUpdateAdapter<CurfewScheduleEntity> __updateAdapterOfCurfewScheduleEntity;

  // Used only by updateQuickPassRequest. Changing status away from 'PENDING' through it drops the
  // request from the next getPendingQuickPassRequestsFlow emission.
  private final EntityDeletionOrUpdateAdapter<QuickPassRequestEntity> __updateAdapterOfQuickPassRequestEntity;

  // Reused by removeRestrictedApp. Each call binds the package name, runs the delete and hands the
  // statement back in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfRemoveRestrictedApp;

  // Reused by deleteAllRestrictedApps. It takes no arguments and empties restricted_apps.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllRestrictedApps;

  // Reused by deleteStudyHours to delete one study_hours row by integer id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteStudyHours;

  // Reused by deleteUnlockSession to delete one unlock_sessions row by integer id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteUnlockSession;

  // Reused by deleteExpiredUnlockSessions. It removes spent sessions of every package, '*GLOBAL*'
  // rows included, once both of its time conditions hold.
  private final SharedSQLiteStatement __preparedStmtOfDeleteExpiredUnlockSessions;

  // Reused by cleanExpiredSessionsForPackage. It uses the same time test as the statement above,
  // limited to one packageName, so '*GLOBAL*' rows stay unless that exact value is passed.
  private final SharedSQLiteStatement __preparedStmtOfCleanExpiredSessionsForPackage;

  // Reused by clearAllUnlockSessions. It removes every unlock session regardless of time.
  private final SharedSQLiteStatement __preparedStmtOfClearAllUnlockSessions;

  // Reused by deleteQuizSession, which deletes by filename.
  private final SharedSQLiteStatement __preparedStmtOfDeleteQuizSession;

  // Reused by deleteMistake, which takes a long id to match the long id the mistake readers
  // return.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMistake;

  // Reused by deleteQuest, which deletes by string id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteQuest;

  // Reused by deleteCurfew, which deletes by string id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteCurfew;

  // Reused by deleteQuickPassRequest, which deletes by string id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteQuickPassRequest;

  // Builds every adapter and shared statement over the given database before any DAO method can
  // run. Each adapter supplies its SQL through createQuery and, for adapters, a bind routine; the
  // insert, update and delete methods invoke these later.
  public RenleDorDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Fills the four placeholders in column order: id, dateMs, packageName, totalTimeInForeground.
    // The index passed to each bind call must match the column's position in createQuery, or
    // values land in the wrong columns without any error.
    this.__insertionAdapterOfAppUsageEntity = new EntityInsertionAdapter<AppUsageEntity>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AppUsageEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDateMs());
        // packageName may be null, so a null is bound as SQL NULL rather than passed to
        // bindString.
        if (entity.getPackageName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPackageName());
        }
        statement.bindLong(4, entity.getTotalTimeInForeground());
      }

      // createQuery supplies the statement text. The adapter prepares it and reuses the prepared
      // statement for later inserts, rebinding values each time.
      @Override
      @NonNull
      public String createQuery() {
        // nullif(?, 0) turns a bound id of 0 into NULL, so SQLite assigns a fresh key. A nonzero
        // id such as 12 is kept and, under OR REPLACE, overwrites a row that already holds 12.
        return "INSERT OR REPLACE INTO `app_usage` (`id`,`dateMs`,`packageName`,`totalTimeInForeground`) VALUES (nullif(?, 0),?,?,?)";
      }
    };
    // Binds the five restricted_apps columns in order. The three text columns may be NULL; the two
    // counts are always bound as numbers.
    this.__insertionAdapterOfRestrictedAppEntity = new EntityInsertionAdapter<RestrictedAppEntity>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final RestrictedAppEntity entity) {
        if (entity.getPackageName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPackageName());
        }
        if (entity.getAppName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getAppName());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCategory());
        }
        statement.bindLong(4, entity.getCreditsRequired());
        statement.bindLong(5, entity.getDailyLimitMinutes());
      }

      @Override
      @NonNull
      public String createQuery() {
        // No nullif here: packageName is bound unchanged, so a stored row is replaced only when a
        // key constraint clashes on the values given.
        return "INSERT OR REPLACE INTO `restricted_apps` (`packageName`,`appName`,`category`,`creditsRequired`,`dailyLimitMinutes`) VALUES (?,?,?,?,?)";
      }
    };
    // dayOfWeek, startTime and endTime are all numbers, so no NULL handling is needed. Only the id
    // may be swapped for NULL, by the query's nullif.
    this.__insertionAdapterOfStudyHoursEntity = new EntityInsertionAdapter<StudyHoursEntity>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final StudyHoursEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindLong(2, entity.getDayOfWeek());
        statement.bindLong(3, entity.getStartTime());
        statement.bindLong(4, entity.getEndTime());
      }

      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `study_hours` (`id`,`dayOfWeek`,`startTime`,`endTime`) VALUES (nullif(?, 0),?,?,?)";
      }
    };
    // Seven placeholders. Only packageName can be NULL, and the isPaused boolean becomes 1 or 0.
    this.__insertionAdapterOfUnlockSessionEntity = new EntityInsertionAdapter<UnlockSessionEntity>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UnlockSessionEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getPackageName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPackageName());
        }
        statement.bindLong(3, entity.getUnlockTime());
        statement.bindLong(4, entity.getExpiryTime());
        statement.bindLong(5, entity.getCreditsUsed());
        statement.bindLong(6, entity.getRemainingTimeMs());
        // SQLite stores booleans as integers, so true is written as 1 and false as 0. The readers
        // below treat any nonzero value as true.
        final int _tmp = entity.isPaused() ? 1 : 0;
        statement.bindLong(7, _tmp);
      }

      @Override
      @NonNull
      public String createQuery() {
        // A session saved with id 0 becomes a new row with a fresh id. This matters because
        // getActiveUnlockSession and getLatestUnlockSession pick the highest id as the newest
        // session.
        return "INSERT OR REPLACE INTO `unlock_sessions` (`id`,`packageName`,`unlockTime`,`expiryTime`,`creditsUsed`,`remainingTimeMs`,`isPaused`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }
    };
    // Binds all seven users columns. createdAt is bound with bindLong and is never written as
    // NULL; every other column may be.
    this.__insertionAdapterOfUserEntity = new EntityInsertionAdapter<UserEntity>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getRole() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getRole());
        }
        if (entity.getEmail() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getEmail());
        }
        statement.bindLong(4, entity.getCreatedAt());
        if (entity.getUid() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getUid());
        }
        if (entity.getStream() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getStream());
        }
        if (entity.getGoal() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getGoal());
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        // The string id is bound as given with no nullif, so the caller must supply it; a null id
        // binds as NULL.
        return "INSERT OR REPLACE INTO `users` (`id`,`role`,`email`,`createdAt`,`uid`,`stream`,`goal`) VALUES (?,?,?,?,?,?,?)";
      }
    };
    // Binds the link id and the two user ids it connects. Either user id may be NULL, and such a
    // link can never match in getLinkedStudentsFlow because the join compares with =.
    this.__insertionAdapterOfUserLinkEntity = new EntityInsertionAdapter<UserLinkEntity>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final UserLinkEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getParentOrTeacherId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getParentOrTeacherId());
        }
        if (entity.getStudentId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStudentId());
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `user_links` (`id`,`parentOrTeacherId`,`studentId`) VALUES (nullif(?, 0),?,?)";
      }
    };
    // Binds id, title, description and creditsRequired; title and description may be NULL.
    this.__insertionAdapterOfCustomRewardEntity = new EntityInsertionAdapter<CustomRewardEntity>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CustomRewardEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getDescription());
        }
        statement.bindLong(4, entity.getCreditsRequired());
      }

      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `custom_rewards` (`id`,`title`,`description`,`creditsRequired`) VALUES (nullif(?, 0),?,?,?)";
      }
    };
    // filename goes first and is the value that getQuizSession and deleteQuizSession look rows up
    // by. The remaining four numbers are the saved progress.
    this.__insertionAdapterOfQuizSessionEntity = new EntityInsertionAdapter<QuizSessionEntity>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final QuizSessionEntity entity) {
        if (entity.getFilename() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getFilename());
        }
        statement.bindLong(2, entity.getCurrentQuestionIndex());
        statement.bindLong(3, entity.getScore());
        // questionsSeed is stored with bindLong and read back with getLong, so the full 64-bit
        // value survives the round trip unchanged.
        statement.bindLong(4, entity.getQuestionsSeed());
        statement.bindLong(5, entity.getElapsedTime());
      }

      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `quiz_sessions` (`filename`,`currentQuestionIndex`,`score`,`questionsSeed`,`elapsedTime`) VALUES (?,?,?,?,?)";
      }
    };
    // Fourteen placeholders, in the same order as the update adapter's first fourteen. Eight text
    // columns may be NULL, and isMastered is written as 1 or 0.
    this.__insertionAdapterOfMistakeEntity = new EntityInsertionAdapter<MistakeEntity>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MistakeEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getQuestionId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getQuestionId());
        }
        if (entity.getQuestionText() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getQuestionText());
        }
        if (entity.getOptionsJson() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getOptionsJson());
        }
        if (entity.getCorrectAnswer() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCorrectAnswer());
        }
        if (entity.getUserSelectedAnswer() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getUserSelectedAnswer());
        }
        if (entity.getExplanation() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getExplanation());
        }
        if (entity.getSubject() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSubject());
        }
        if (entity.getChapter() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getChapter());
        }
        statement.bindLong(10, entity.getFailedAt());
        statement.bindLong(11, entity.getLastReviewedAt());
        statement.bindLong(12, entity.getReviewStage());
        statement.bindLong(13, entity.getConsecutiveCorrect());
        // Writing isMastered as 1 or 0 is what lets the isMastered = 0 and isMastered = 1 filters
        // in getPendingMistakesFlow and getMasteredMistakesCount match these rows.
        final int _tmp = entity.isMastered() ? 1 : 0;
        statement.bindLong(14, _tmp);
      }

      @Override
      @NonNull
      public String createQuery() {
        // As with the other id-based tables, an id of 0 becomes NULL through nullif and gets a
        // fresh key. A nonzero id overwrites an existing mistake under OR REPLACE.
        return "INSERT OR REPLACE INTO `mistakes` (`id`,`questionId`,`questionText`,`optionsJson`,`correctAnswer`,`userSelectedAnswer`,`explanation`,`subject`,`chapter`,`failedAt`,`lastReviewedAt`,`reviewStage`,`consecutiveCorrect`,`isMastered`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Twelve placeholders in focus_quests column order. Eight are text and may be NULL;
    // targetQuestionsCount, rewardCredits, progress and createdAt are bound as numbers.
    this.__insertionAdapterOfFocusQuestEntity = new EntityInsertionAdapter<FocusQuestEntity>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FocusQuestEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getParentId());
        }
        if (entity.getStudentId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStudentId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDescription());
        }
        if (entity.getTargetSubject() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTargetSubject());
        }
        statement.bindLong(7, entity.getTargetQuestionsCount());
        statement.bindLong(8, entity.getRewardCredits());
        if (entity.getRewardCustomText() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getRewardCustomText());
        }
        // status is free text here. getActiveQuestsFlow returns only rows whose status is exactly
        // 'active', so the stored spelling decides whether a quest appears there.
        if (entity.getStatus() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getStatus());
        }
        statement.bindLong(11, entity.getProgress());
        statement.bindLong(12, entity.getCreatedAt());
      }

      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `focus_quests` (`id`,`parentId`,`studentId`,`title`,`description`,`targetSubject`,`targetQuestionsCount`,`rewardCredits`,`rewardCustomText`,`status`,`progress`,`createdAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Eight placeholders. startTime, endTime and daysOfWeek are text here, unlike the numeric
    // times of study_hours.
    this.__insertionAdapterOfCurfewScheduleEntity = new EntityInsertionAdapter<CurfewScheduleEntity>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CurfewScheduleEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getStartTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStartTime());
        }
        if (entity.getEndTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getEndTime());
        }
        if (entity.getDaysOfWeek() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDaysOfWeek());
        }
        // Both flags go in as 1 or 0. getActiveCurfews selects isEnabled = 1, so a schedule saved
        // with isEnabled false is left out of its result.
        final int _tmp = entity.isBedtimeMode() ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1 = entity.isEnabled() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        statement.bindLong(8, entity.getCreatedAt());
      }

      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `curfew_schedules` (`id`,`title`,`startTime`,`endTime`,`daysOfWeek`,`isBedtimeMode`,`isEnabled`,`createdAt`) VALUES (?,?,?,?,?,?,?,?)";
      }
    };
    // Ten placeholders in quick_pass_requests order. resolvedAt is a nullable Long and is bound as
    // NULL until the request has a value for it.
    this.__insertionAdapterOfQuickPassRequestEntity = new EntityInsertionAdapter<QuickPassRequestEntity>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final QuickPassRequestEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getStudentUid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStudentUid());
        }
        if (entity.getStudentName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStudentName());
        }
        if (entity.getPackageName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPackageName());
        }
        if (entity.getAppName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAppName());
        }
        statement.bindLong(6, entity.getRequestedMinutes());
        if (entity.getReason() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getReason());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getStatus());
        }
        statement.bindLong(9, entity.getCreatedAt());
        // A null resolvedAt must go through bindNull. Passing it to bindLong would unbox null and
        // throw a NullPointerException.
        if (entity.getResolvedAt() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getResolvedAt());
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `quick_pass_requests` (`id`,`studentUid`,`studentName`,`packageName`,`appName`,`requestedMinutes`,`reason`,`status`,`createdAt`,`resolvedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Ten placeholders. userId is bound as given, and isCurrentUser goes in as 1 or 0 for the
    // isCurrentUser = 1 lookup in getCurrentUserLeaderboardScore.
    this.__insertionAdapterOfLeaderboardScoreEntity = new EntityInsertionAdapter<LeaderboardScoreEntity>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final LeaderboardScoreEntity entity) {
        if (entity.getUserId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserId());
        }
        if (entity.getStudentName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStudentName());
        }
        if (entity.getAvatarEmoji() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getAvatarEmoji());
        }
        statement.bindLong(4, entity.getWeeklyFocusMinutes());
        statement.bindLong(5, entity.getWeeklyQuestionsMastered());
        statement.bindLong(6, entity.getTotalXp());
        statement.bindLong(7, entity.getCurrentStreak());
        if (entity.getLeagueTier() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getLeagueTier());
        }
        final int _tmp = entity.isCurrentUser() ? 1 : 0;
        statement.bindLong(9, _tmp);
        statement.bindLong(10, entity.getUpdatedAt());
      }

      @Override
      @NonNull
      public String createQuery() {
        return "INSERT OR REPLACE INTO `leaderboard_scores` (`userId`,`studentName`,`avatarEmoji`,`weeklyFocusMinutes`,`weeklyQuestionsMastered`,`totalXp`,`currentStreak`,`leagueTier`,`isCurrentUser`,`updatedAt`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Eleven placeholders. The id passes through nullif, and isSynced is written as 1 or 0.
    this.__insertionAdapterOfQuestionReportEntity = new EntityInsertionAdapter<QuestionReportEntity>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final QuestionReportEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getQuestionId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getQuestionId());
        }
        if (entity.getQuestionText() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getQuestionText());
        }
        if (entity.getSelectedOption() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getSelectedOption());
        }
        if (entity.getCorrectAnswer() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCorrectAnswer());
        }
        if (entity.getReportReason() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getReportReason());
        }
        if (entity.getAdditionalComments() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAdditionalComments());
        }
        if (entity.getSubject() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSubject());
        }
        if (entity.getChapter() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getChapter());
        }
        statement.bindLong(10, entity.getTimestamp());
        final int _tmp = entity.isSynced() ? 1 : 0;
        statement.bindLong(11, _tmp);
      }

      @Override
      @NonNull
      public String createQuery() {
        // Because an id of 0 becomes NULL here, insertQuestionReport can pass a report with id 0
        // and receive the key SQLite chose from insertAndReturnId.
        return "INSERT OR REPLACE INTO `question_reports` (`id`,`questionId`,`questionText`,`selectedOption`,`correctAnswer`,`reportReason`,`additionalComments`,`subject`,`chapter`,`timestamp`,`isSynced`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binds fourteen SET values and then the id a second time as placeholder 15 for WHERE id = ?.
    // The row updated is the one whose id the entity holds.
    this.__updateAdapterOfMistakeEntity = new EntityDeletionOrUpdateAdapter<MistakeEntity>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final MistakeEntity entity) {
        statement.bindLong(1, entity.getId());
        if (entity.getQuestionId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getQuestionId());
        }
        if (entity.getQuestionText() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getQuestionText());
        }
        if (entity.getOptionsJson() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getOptionsJson());
        }
        if (entity.getCorrectAnswer() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCorrectAnswer());
        }
        if (entity.getUserSelectedAnswer() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getUserSelectedAnswer());
        }
        if (entity.getExplanation() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getExplanation());
        }
        if (entity.getSubject() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getSubject());
        }
        if (entity.getChapter() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getChapter());
        }
        statement.bindLong(10, entity.getFailedAt());
        statement.bindLong(11, entity.getLastReviewedAt());
        statement.bindLong(12, entity.getReviewStage());
        statement.bindLong(13, entity.getConsecutiveCorrect());
        final int _tmp = entity.isMastered() ? 1 : 0;
        statement.bindLong(14, _tmp);
        // Placeholder 15 is the WHERE id and must stay last to match the query's final ?. Example:
        // an entity with id 9 sets id = 9 and updates only the row where id = 9.
        statement.bindLong(15, entity.getId());
      }

      @Override
      @NonNull
      public String createQuery() {
        // OR ABORT makes a constraint clash stop this statement with an exception. The calling
        // method's transaction then ends without setTransactionSuccessful, and the update is
        // rolled back.
        return "UPDATE OR ABORT `mistakes` SET `id` = ?,`questionId` = ?,`questionText` = ?,`optionsJson` = ?,`correctAnswer` = ?,`userSelectedAnswer` = ?,`explanation` = ?,`subject` = ?,`chapter` = ?,`failedAt` = ?,`lastReviewedAt` = ?,`reviewStage` = ?,`consecutiveCorrect` = ?,`isMastered` = ? WHERE `id` = ?";
      }
    };
    // Same shape as the mistake update: twelve SET values, then the string id again as placeholder
    // 13 for the WHERE clause.
    this.__updateAdapterOfFocusQuestEntity = new EntityDeletionOrUpdateAdapter<FocusQuestEntity>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FocusQuestEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getParentId());
        }
        if (entity.getStudentId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStudentId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTitle());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDescription());
        }
        if (entity.getTargetSubject() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTargetSubject());
        }
        statement.bindLong(7, entity.getTargetQuestionsCount());
        statement.bindLong(8, entity.getRewardCredits());
        if (entity.getRewardCustomText() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getRewardCustomText());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getStatus());
        }
        statement.bindLong(11, entity.getProgress());
        statement.bindLong(12, entity.getCreatedAt());
        // The WHERE id gets the same null handling as the SET id. A quest with a null id binds
        // WHERE id = NULL, which in SQL matches no row, so nothing is updated.
        if (entity.getId() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getId());
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `focus_quests` SET `id` = ?,`parentId` = ?,`studentId` = ?,`title` = ?,`description` = ?,`targetSubject` = ?,`targetQuestionsCount` = ?,`rewardCredits` = ?,`rewardCustomText` = ?,`status` = ?,`progress` = ?,`createdAt` = ? WHERE `id` = ?";
      }
    };
    // Eight SET values, then the id again as placeholder 9.
    this.__updateAdapterOfCurfewScheduleEntity = new EntityDeletionOrUpdateAdapter<CurfewScheduleEntity>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final CurfewScheduleEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getTitle() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTitle());
        }
        if (entity.getStartTime() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStartTime());
        }
        if (entity.getEndTime() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getEndTime());
        }
        if (entity.getDaysOfWeek() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDaysOfWeek());
        }
        final int _tmp = entity.isBedtimeMode() ? 1 : 0;
        statement.bindLong(6, _tmp);
        final int _tmp_1 = entity.isEnabled() ? 1 : 0;
        statement.bindLong(7, _tmp_1);
        statement.bindLong(8, entity.getCreatedAt());
        // Placeholder 9 is the WHERE id, matched against the curfew's own id so that only that
        // schedule changes.
        if (entity.getId() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getId());
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `curfew_schedules` SET `id` = ?,`title` = ?,`startTime` = ?,`endTime` = ?,`daysOfWeek` = ?,`isBedtimeMode` = ?,`isEnabled` = ?,`createdAt` = ? WHERE `id` = ?";
      }
    };
    // Ten SET values, then the id again as placeholder 11. resolvedAt keeps its NULL handling here
    // too.
    this.__updateAdapterOfQuickPassRequestEntity = new EntityDeletionOrUpdateAdapter<QuickPassRequestEntity>(__db) {
      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final QuickPassRequestEntity entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getStudentUid() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getStudentUid());
        }
        if (entity.getStudentName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getStudentName());
        }
        if (entity.getPackageName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getPackageName());
        }
        if (entity.getAppName() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getAppName());
        }
        statement.bindLong(6, entity.getRequestedMinutes());
        if (entity.getReason() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getReason());
        }
        if (entity.getStatus() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getStatus());
        }
        statement.bindLong(9, entity.getCreatedAt());
        if (entity.getResolvedAt() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getResolvedAt());
        }
        // Placeholder 11 repeats the id for the WHERE clause and must remain the last bind.
        if (entity.getId() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getId());
        }
      }

      @Override
      @NonNull
      public String createQuery() {
        return "UPDATE OR ABORT `quick_pass_requests` SET `id` = ?,`studentUid` = ?,`studentName` = ?,`packageName` = ?,`appName` = ?,`requestedMinutes` = ?,`reason` = ?,`status` = ?,`createdAt` = ?,`resolvedAt` = ? WHERE `id` = ?";
      }
    };
    // Each SharedSQLiteStatement below holds only its DELETE text. The delete methods acquire it,
    // bind their arguments for that call and release it afterwards.
    this.__preparedStmtOfRemoveRestrictedApp = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM restricted_apps WHERE packageName = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllRestrictedApps = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM restricted_apps";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteStudyHours = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM study_hours WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteUnlockSession = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM unlock_sessions WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteExpiredUnlockSessions = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A session is deleted only when its expiryTime is before the bound time and its
        // remainingTimeMs is at most 0. Example with now = 1000: expiry 900 with remaining 0 is
        // deleted; expiry 900 with remaining 5000 is kept; expiry 1000 is kept, since 1000 < 1000
        // is false.
        final String _query = "DELETE FROM unlock_sessions WHERE expiryTime < ? AND remainingTimeMs <= 0";
        return _query;
      }
    };
    this.__preparedStmtOfCleanExpiredSessionsForPackage = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same two time conditions as the general cleanup, limited to rows whose packageName
        // equals the first bound value. The package comes first, the time second.
        final String _query = "DELETE FROM unlock_sessions WHERE packageName = ? AND expiryTime < ? AND remainingTimeMs <= 0";
        return _query;
      }
    };
    this.__preparedStmtOfClearAllUnlockSessions = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM unlock_sessions";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteQuizSession = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM quiz_sessions WHERE filename = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteMistake = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM mistakes WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteQuest = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM focus_quests WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteCurfew = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM curfew_schedules WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteQuickPassRequest = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM quick_pass_requests WHERE id = ?";
        return _query;
      }
    };
  }

  // Suspends until the row is written. true marks the Callable as transactional for
  // CoroutinesRoom, and the explicit begin and end calls inside still wrap the single insert.
  @Override
  public Object insertAppUsage(final AppUsageEntity appUsage,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // beginTransaction runs before the insert, and setTransactionSuccessful runs only after
        // it. An exception from insert therefore skips the success mark, and endTransaction in
        // finally rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAppUsageEntity.insert(appUsage);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // endTransaction must run on every path; otherwise the database would remain inside an
          // open transaction.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Looks up one usage row by exact day value and package. The continuation receives null when no
  // row matches.
  @Override
  public Object getAppUsageForDate(final String packageName, final long dateMs,
      final Continuation<? super AppUsageEntity> $completion) {
    // dateMs is compared with =, so it must equal the stored value exactly; a value off by even 1
    // ms finds no row.
    final String _sql = "SELECT * FROM app_usage WHERE dateMs = ? AND packageName = ?";
    // acquire takes the placeholder count, 2 here. The statement comes from Room's pool and goes
    // back through release in the finally below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Placeholders are numbered from 1 in the order they appear in _sql: dateMs is first and
    // packageName second, even though the method takes them in the other order.
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dateMs);
    _argIndex = 2;
    // A null packageName binds NULL, and packageName = NULL is never true in SQL. The query then
    // finds no row and the result is null.
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    // Passed to CoroutinesRoom so that cancelling the calling coroutine can also cancel the
    // running query.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false: this is a plain read, so no transaction is opened around it.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<AppUsageEntity>() {
      @Override
      @Nullable
      public AppUsageEntity call() throws Exception {
        // DBUtil.query runs the bound statement and returns its cursor; false means the rows are
        // not copied into memory first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query. getColumnIndexOrThrow throws if
          // a column is missing, so a renamed column fails at once instead of reading the wrong
          // slot.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDateMs = CursorUtil.getColumnIndexOrThrow(_cursor, "dateMs");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          final int _cursorIndexOfTotalTimeInForeground = CursorUtil.getColumnIndexOrThrow(_cursor, "totalTimeInForeground");
          final AppUsageEntity _result;
          // moveToFirst returns false on an empty result, which gives the null case. If several
          // rows matched, only the first is mapped.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final long _tmpDateMs;
            _tmpDateMs = _cursor.getLong(_cursorIndexOfDateMs);
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            final long _tmpTotalTimeInForeground;
            _tmpTotalTimeInForeground = _cursor.getLong(_cursorIndexOfTotalTimeInForeground);
            _result = new AppUsageEntity(_tmpId,_tmpDateMs,_tmpPackageName,_tmpTotalTimeInForeground);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement happen in finally, so both run even
          // when mapping a row throws. release returns the RoomSQLiteQuery to the pool for reuse.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Adds totalTimeInForeground over every package for one dateMs value. Returns the sum, or null
  // when nothing was recorded for that value.
  @Override
  public Object getTotalScreenTimeForDate(final long dateMs,
      final Continuation<? super Long> $completion) {
    // SUM over zero rows yields NULL in SQLite, not 0. Example: rows of 60000 and 30000 for the
    // date give 90000, while no rows give one result row whose value is NULL.
    final String _sql = "SELECT SUM(totalTimeInForeground) FROM app_usage WHERE dateMs = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, dateMs);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            final Long _tmp;
            // Column 0 holds the SUM. isNull catches the no-rows case, so the method returns null
            // instead of the 0 that getLong would read.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(0);
            }
            _result = _tmp;
          } else {
            // An aggregate query returns one row, so this branch only guards an empty cursor.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Saves one restricted app with INSERT OR REPLACE inside a transaction. The write also marks
  // restricted_apps as changed, so collectors of getAllRestrictedAppsFlow receive a fresh list.
  @Override
  public Object insertRestrictedApp(final RestrictedAppEntity app,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfRestrictedAppEntity.insert(app);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // One-shot read of every restricted app, mapped in cursor order. Returns an empty list, not
  // null, when the table is empty.
  @Override
  public Object getAllRestrictedApps(final Continuation<? super List<RestrictedAppEntity>> $completion) {
    final String _sql = "SELECT * FROM restricted_apps";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<RestrictedAppEntity>>() {
      @Override
      @NonNull
      public List<RestrictedAppEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCreditsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "creditsRequired");
          final int _cursorIndexOfDailyLimitMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyLimitMinutes");
          // The list is sized from getCount, so it does not need to grow while rows are added.
          final List<RestrictedAppEntity> _result = new ArrayList<RestrictedAppEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once, and the
          // loop body never runs on an empty result.
          while (_cursor.moveToNext()) {
            final RestrictedAppEntity _item;
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            final String _tmpAppName;
            if (_cursor.isNull(_cursorIndexOfAppName)) {
              _tmpAppName = null;
            } else {
              _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final int _tmpCreditsRequired;
            _tmpCreditsRequired = _cursor.getInt(_cursorIndexOfCreditsRequired);
            final int _tmpDailyLimitMinutes;
            _tmpDailyLimitMinutes = _cursor.getInt(_cursorIndexOfDailyLimitMinutes);
            _item = new RestrictedAppEntity(_tmpPackageName,_tmpAppName,_tmpCategory,_tmpCreditsRequired,_tmpDailyLimitMinutes);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Same query and mapping as getAllRestrictedApps, but as a Flow that emits a new list after each
  // write to restricted_apps.
  @Override
  public Flow<List<RestrictedAppEntity>> getAllRestrictedAppsFlow() {
    final String _sql = "SELECT * FROM restricted_apps";
    // This single pooled statement is reused for every rerun of the Flow, so it is not released
    // after each query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array is what Room watches. A write to a table not listed here does not
    // trigger a new emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"restricted_apps"}, new Callable<List<RestrictedAppEntity>>() {
      @Override
      @NonNull
      public List<RestrictedAppEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCreditsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "creditsRequired");
          final int _cursorIndexOfDailyLimitMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyLimitMinutes");
          final List<RestrictedAppEntity> _result = new ArrayList<RestrictedAppEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final RestrictedAppEntity _item;
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            final String _tmpAppName;
            if (_cursor.isNull(_cursorIndexOfAppName)) {
              _tmpAppName = null;
            } else {
              _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final int _tmpCreditsRequired;
            _tmpCreditsRequired = _cursor.getInt(_cursorIndexOfCreditsRequired);
            final int _tmpDailyLimitMinutes;
            _tmpDailyLimitMinutes = _cursor.getInt(_cursorIndexOfDailyLimitMinutes);
            _item = new RestrictedAppEntity(_tmpPackageName,_tmpAppName,_tmpCategory,_tmpCreditsRequired,_tmpDailyLimitMinutes);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after each run; the statement stays bound for the next
          // rerun.
          _cursor.close();
        }
      }

      // The statement goes back to the pool when the Callable is finalized by the garbage
      // collector, which happens only after the Flow and its Callable are no longer referenced.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Finds one restricted app by exact packageName. Returns null when none matches or when
  // packageName is null.
  @Override
  public Object getRestrictedApp(final String packageName,
      final Continuation<? super RestrictedAppEntity> $completion) {
    final String _sql = "SELECT * FROM restricted_apps WHERE packageName = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RestrictedAppEntity>() {
      @Override
      @Nullable
      public RestrictedAppEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCreditsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "creditsRequired");
          final int _cursorIndexOfDailyLimitMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "dailyLimitMinutes");
          final RestrictedAppEntity _result;
          // An empty cursor makes moveToFirst return false and the result null. Otherwise only the
          // first matching row is mapped.
          if (_cursor.moveToFirst()) {
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            final String _tmpAppName;
            if (_cursor.isNull(_cursorIndexOfAppName)) {
              _tmpAppName = null;
            } else {
              _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final int _tmpCreditsRequired;
            _tmpCreditsRequired = _cursor.getInt(_cursorIndexOfCreditsRequired);
            final int _tmpDailyLimitMinutes;
            _tmpDailyLimitMinutes = _cursor.getInt(_cursorIndexOfDailyLimitMinutes);
            _result = new RestrictedAppEntity(_tmpPackageName,_tmpAppName,_tmpCategory,_tmpCreditsRequired,_tmpDailyLimitMinutes);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Deletes the restricted app with the given packageName. Deleting a name that is not stored
  // changes nothing and still completes normally.
  @Override
  public Object removeRestrictedApp(final String packageName,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire hands out the shared prepared DELETE. It is bound afresh on every call, so
        // values from an earlier call do not carry over.
        final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveRestrictedApp.acquire();
        int _argIndex = 1;
        // A null packageName binds NULL, and WHERE packageName = NULL deletes nothing.
        if (packageName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, packageName);
        }
        // Two nested finally blocks: the inner one always ends the transaction, then the outer one
        // always returns the statement, in that order.
        try {
          __db.beginTransaction();
          try {
            // The affected-row count from executeUpdateDelete is discarded; the method reports
            // only completion.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing makes the shared statement available to the next removeRestrictedApp call.
          __preparedStmtOfRemoveRestrictedApp.release(_stmt);
        }
      }
    }, $completion);
  }

  // Empties restricted_apps with one statement inside a transaction. Collectors of
  // getAllRestrictedAppsFlow then receive an empty list.
  @Override
  public Object deleteAllRestrictedApps(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllRestrictedApps.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllRestrictedApps.release(_stmt);
        }
      }
    }, $completion);
  }

  // Saves one study-hours row. An id of 0 creates a new row through the adapter's nullif.
  @Override
  public Object insertStudyHours(final StudyHoursEntity studyHours,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfStudyHoursEntity.insert(studyHours);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // One-shot read of all study_hours rows. startTime and endTime are read as longs and dayOfWeek
  // as an int, matching how the adapter bound them.
  @Override
  public Object getStudyHours(final Continuation<? super List<StudyHoursEntity>> $completion) {
    final String _sql = "SELECT * FROM study_hours";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<StudyHoursEntity>>() {
      @Override
      @NonNull
      public List<StudyHoursEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDayOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "dayOfWeek");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final List<StudyHoursEntity> _result = new ArrayList<StudyHoursEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StudyHoursEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpDayOfWeek;
            _tmpDayOfWeek = _cursor.getInt(_cursorIndexOfDayOfWeek);
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            _item = new StudyHoursEntity(_tmpId,_tmpDayOfWeek,_tmpStartTime,_tmpEndTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Flow form of getStudyHours, rerun after each write to study_hours.
  @Override
  public Flow<List<StudyHoursEntity>> getStudyHoursFlow() {
    final String _sql = "SELECT * FROM study_hours";
    // Acquired once for the life of the Flow rather than once per run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"study_hours"}, new Callable<List<StudyHoursEntity>>() {
      @Override
      @NonNull
      public List<StudyHoursEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDayOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "dayOfWeek");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final List<StudyHoursEntity> _result = new ArrayList<StudyHoursEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final StudyHoursEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final int _tmpDayOfWeek;
            _tmpDayOfWeek = _cursor.getInt(_cursorIndexOfDayOfWeek);
            final long _tmpStartTime;
            _tmpStartTime = _cursor.getLong(_cursorIndexOfStartTime);
            final long _tmpEndTime;
            _tmpEndTime = _cursor.getLong(_cursorIndexOfEndTime);
            _item = new StudyHoursEntity(_tmpId,_tmpDayOfWeek,_tmpStartTime,_tmpEndTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released here, not in call, because the Flow reruns call with this same bound statement
      // after every study_hours write.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Deletes the study_hours row with the given id. An id with no row deletes nothing.
  @Override
  public Object deleteStudyHours(final int id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteStudyHours.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteStudyHours.release(_stmt);
        }
      }
    }, $completion);
  }

  // Saves an unlock session. A session with id 0 gets a fresh key, normally above the current
  // largest id, which makes it the one that the newest-first lookups return.
  @Override
  public Object insertUnlockSession(final UnlockSessionEntity session,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUnlockSessionEntity.insert(session);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Finds the newest session that still applies to a package. It matches either the package itself
  // or a '*GLOBAL*' row, and keeps only sessions with time left or an expiry after now.
  @Override
  public Object getActiveUnlockSession(final String packageName, final long now,
      final Continuation<? super UnlockSessionEntity> $completion) {
    // Example with now = 1000: id 3 for the package, with expiryTime 900 and remainingTimeMs 0,
    // fails both time tests; id 4 for '*GLOBAL*', with expiryTime 2000, passes, and ORDER BY id
    // DESC LIMIT 1 returns it. A session with remainingTimeMs 5000 passes even if its expiryTime
    // has passed.
    final String _sql = "SELECT * FROM unlock_sessions WHERE (packageName = ? OR packageName = '*GLOBAL*') AND (remainingTimeMs > 0 OR expiryTime > ?) ORDER BY id DESC LIMIT 1";
    // Two placeholders: the package name, then the time.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // With a null packageName, the first test becomes packageName = NULL, which is never true, so
    // only '*GLOBAL*' rows can be returned.
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    // now fills the second ?, inside the time test. It is compared only with expiryTime, never
    // with remainingTimeMs.
    _argIndex = 2;
    _statement.bindLong(_argIndex, now);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UnlockSessionEntity>() {
      @Override
      @Nullable
      public UnlockSessionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          final int _cursorIndexOfUnlockTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unlockTime");
          final int _cursorIndexOfExpiryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryTime");
          final int _cursorIndexOfCreditsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "creditsUsed");
          final int _cursorIndexOfRemainingTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "remainingTimeMs");
          final int _cursorIndexOfIsPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaused");
          final UnlockSessionEntity _result;
          // No match gives null. Otherwise the row is the highest id among the matches, because of
          // the ORDER BY.
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            final long _tmpUnlockTime;
            _tmpUnlockTime = _cursor.getLong(_cursorIndexOfUnlockTime);
            final long _tmpExpiryTime;
            _tmpExpiryTime = _cursor.getLong(_cursorIndexOfExpiryTime);
            final int _tmpCreditsUsed;
            _tmpCreditsUsed = _cursor.getInt(_cursorIndexOfCreditsUsed);
            final long _tmpRemainingTimeMs;
            _tmpRemainingTimeMs = _cursor.getLong(_cursorIndexOfRemainingTimeMs);
            final boolean _tmpIsPaused;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPaused);
            // Any nonzero stored value reads as true; 1 and 0 are the values the adapter writes.
            _tmpIsPaused = _tmp != 0;
            _result = new UnlockSessionEntity(_tmpId,_tmpPackageName,_tmpUnlockTime,_tmpExpiryTime,_tmpCreditsUsed,_tmpRemainingTimeMs,_tmpIsPaused);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns the highest-id session for the package or for '*GLOBAL*', with no time test, so an
  // expired session can come back. getActiveUnlockSession adds the time test.
  @Override
  public Object getLatestUnlockSession(final String packageName,
      final Continuation<? super UnlockSessionEntity> $completion) {
    // The OR is the whole WHERE clause, so ORDER BY and LIMIT apply to both groups together: a
    // '*GLOBAL*' row with a higher id wins over the package's own row.
    final String _sql = "SELECT * FROM unlock_sessions WHERE packageName = ? OR packageName = '*GLOBAL*' ORDER BY id DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (packageName == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, packageName);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UnlockSessionEntity>() {
      @Override
      @Nullable
      public UnlockSessionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          final int _cursorIndexOfUnlockTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unlockTime");
          final int _cursorIndexOfExpiryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryTime");
          final int _cursorIndexOfCreditsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "creditsUsed");
          final int _cursorIndexOfRemainingTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "remainingTimeMs");
          final int _cursorIndexOfIsPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaused");
          final UnlockSessionEntity _result;
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            final long _tmpUnlockTime;
            _tmpUnlockTime = _cursor.getLong(_cursorIndexOfUnlockTime);
            final long _tmpExpiryTime;
            _tmpExpiryTime = _cursor.getLong(_cursorIndexOfExpiryTime);
            final int _tmpCreditsUsed;
            _tmpCreditsUsed = _cursor.getInt(_cursorIndexOfCreditsUsed);
            final long _tmpRemainingTimeMs;
            _tmpRemainingTimeMs = _cursor.getLong(_cursorIndexOfRemainingTimeMs);
            final boolean _tmpIsPaused;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPaused);
            _tmpIsPaused = _tmp != 0;
            _result = new UnlockSessionEntity(_tmpId,_tmpPackageName,_tmpUnlockTime,_tmpExpiryTime,_tmpCreditsUsed,_tmpRemainingTimeMs,_tmpIsPaused);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Reads every unlock session in whatever order SQLite returns them, since the query has no ORDER
  // BY.
  @Override
  public Object getAllUnlockSessions(final Continuation<? super List<UnlockSessionEntity>> $completion) {
    final String _sql = "SELECT * FROM unlock_sessions";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<UnlockSessionEntity>>() {
      @Override
      @NonNull
      public List<UnlockSessionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          final int _cursorIndexOfUnlockTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unlockTime");
          final int _cursorIndexOfExpiryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryTime");
          final int _cursorIndexOfCreditsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "creditsUsed");
          final int _cursorIndexOfRemainingTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "remainingTimeMs");
          final int _cursorIndexOfIsPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaused");
          final List<UnlockSessionEntity> _result = new ArrayList<UnlockSessionEntity>(_cursor.getCount());
          // Each pass maps one row; an empty table yields an empty list.
          while (_cursor.moveToNext()) {
            final UnlockSessionEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            final long _tmpUnlockTime;
            _tmpUnlockTime = _cursor.getLong(_cursorIndexOfUnlockTime);
            final long _tmpExpiryTime;
            _tmpExpiryTime = _cursor.getLong(_cursorIndexOfExpiryTime);
            final int _tmpCreditsUsed;
            _tmpCreditsUsed = _cursor.getInt(_cursorIndexOfCreditsUsed);
            final long _tmpRemainingTimeMs;
            _tmpRemainingTimeMs = _cursor.getLong(_cursorIndexOfRemainingTimeMs);
            final boolean _tmpIsPaused;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPaused);
            _tmpIsPaused = _tmp != 0;
            _item = new UnlockSessionEntity(_tmpId,_tmpPackageName,_tmpUnlockTime,_tmpExpiryTime,_tmpCreditsUsed,_tmpRemainingTimeMs,_tmpIsPaused);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Flow form of getAllUnlockSessions. It reruns after inserts, deletes and clears on
  // unlock_sessions.
  @Override
  public Flow<List<UnlockSessionEntity>> getAllUnlockSessionsFlow() {
    final String _sql = "SELECT * FROM unlock_sessions";
    // Held for the life of the Flow and released in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"unlock_sessions"}, new Callable<List<UnlockSessionEntity>>() {
      @Override
      @NonNull
      public List<UnlockSessionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          final int _cursorIndexOfUnlockTime = CursorUtil.getColumnIndexOrThrow(_cursor, "unlockTime");
          final int _cursorIndexOfExpiryTime = CursorUtil.getColumnIndexOrThrow(_cursor, "expiryTime");
          final int _cursorIndexOfCreditsUsed = CursorUtil.getColumnIndexOrThrow(_cursor, "creditsUsed");
          final int _cursorIndexOfRemainingTimeMs = CursorUtil.getColumnIndexOrThrow(_cursor, "remainingTimeMs");
          final int _cursorIndexOfIsPaused = CursorUtil.getColumnIndexOrThrow(_cursor, "isPaused");
          final List<UnlockSessionEntity> _result = new ArrayList<UnlockSessionEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UnlockSessionEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            final long _tmpUnlockTime;
            _tmpUnlockTime = _cursor.getLong(_cursorIndexOfUnlockTime);
            final long _tmpExpiryTime;
            _tmpExpiryTime = _cursor.getLong(_cursorIndexOfExpiryTime);
            final int _tmpCreditsUsed;
            _tmpCreditsUsed = _cursor.getInt(_cursorIndexOfCreditsUsed);
            final long _tmpRemainingTimeMs;
            _tmpRemainingTimeMs = _cursor.getLong(_cursorIndexOfRemainingTimeMs);
            final boolean _tmpIsPaused;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPaused);
            _tmpIsPaused = _tmp != 0;
            _item = new UnlockSessionEntity(_tmpId,_tmpPackageName,_tmpUnlockTime,_tmpExpiryTime,_tmpCreditsUsed,_tmpRemainingTimeMs,_tmpIsPaused);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled statement outlives each run and is returned only when the Callable itself is
      // collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Deletes one session by id. The cleanup methods below delete by time instead.
  @Override
  public Object deleteUnlockSession(final int id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteUnlockSession.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteUnlockSession.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes every session, for all packages and '*GLOBAL*', whose expiryTime is before now and
  // whose remainingTimeMs is 0 or less. A session that passes getActiveUnlockSession's time test
  // fails at least one of these conditions, so it is never deleted here.
  @Override
  public Object deleteExpiredUnlockSessions(final long now,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpiredUnlockSessions.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, now);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteExpiredUnlockSessions.release(_stmt);
        }
      }
    }, $completion);
  }

  // Upserts a leaderboard row with INSERT OR REPLACE. A score that clashes with a stored row on
  // its key replaces that row whole; otherwise a new row is added.
  @Override
  public Object insertOrUpdateLeaderboardScore(final LeaderboardScoreEntity score,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfLeaderboardScoreEntity.insert(score);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Emits all leaderboard rows, highest totalXp first, and again after each write to
  // leaderboard_scores. Rows tied on totalXp come in no guaranteed order.
  @Override
  public Flow<List<LeaderboardScoreEntity>> getLeaderboardFlow() {
    final String _sql = "SELECT * FROM leaderboard_scores ORDER BY totalXp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"leaderboard_scores"}, new Callable<List<LeaderboardScoreEntity>>() {
      @Override
      @NonNull
      public List<LeaderboardScoreEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfStudentName = CursorUtil.getColumnIndexOrThrow(_cursor, "studentName");
          final int _cursorIndexOfAvatarEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarEmoji");
          final int _cursorIndexOfWeeklyFocusMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "weeklyFocusMinutes");
          final int _cursorIndexOfWeeklyQuestionsMastered = CursorUtil.getColumnIndexOrThrow(_cursor, "weeklyQuestionsMastered");
          final int _cursorIndexOfTotalXp = CursorUtil.getColumnIndexOrThrow(_cursor, "totalXp");
          final int _cursorIndexOfCurrentStreak = CursorUtil.getColumnIndexOrThrow(_cursor, "currentStreak");
          final int _cursorIndexOfLeagueTier = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueTier");
          final int _cursorIndexOfIsCurrentUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrentUser");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final List<LeaderboardScoreEntity> _result = new ArrayList<LeaderboardScoreEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LeaderboardScoreEntity _item;
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpStudentName;
            if (_cursor.isNull(_cursorIndexOfStudentName)) {
              _tmpStudentName = null;
            } else {
              _tmpStudentName = _cursor.getString(_cursorIndexOfStudentName);
            }
            final String _tmpAvatarEmoji;
            if (_cursor.isNull(_cursorIndexOfAvatarEmoji)) {
              _tmpAvatarEmoji = null;
            } else {
              _tmpAvatarEmoji = _cursor.getString(_cursorIndexOfAvatarEmoji);
            }
            final int _tmpWeeklyFocusMinutes;
            _tmpWeeklyFocusMinutes = _cursor.getInt(_cursorIndexOfWeeklyFocusMinutes);
            final int _tmpWeeklyQuestionsMastered;
            _tmpWeeklyQuestionsMastered = _cursor.getInt(_cursorIndexOfWeeklyQuestionsMastered);
            final int _tmpTotalXp;
            _tmpTotalXp = _cursor.getInt(_cursorIndexOfTotalXp);
            final int _tmpCurrentStreak;
            _tmpCurrentStreak = _cursor.getInt(_cursorIndexOfCurrentStreak);
            final String _tmpLeagueTier;
            if (_cursor.isNull(_cursorIndexOfLeagueTier)) {
              _tmpLeagueTier = null;
            } else {
              _tmpLeagueTier = _cursor.getString(_cursorIndexOfLeagueTier);
            }
            final boolean _tmpIsCurrentUser;
            final int _tmp;
            // The isCurrentUser flag reads back as true for any nonzero value.
            _tmp = _cursor.getInt(_cursorIndexOfIsCurrentUser);
            _tmpIsCurrentUser = _tmp != 0;
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _item = new LeaderboardScoreEntity(_tmpUserId,_tmpStudentName,_tmpAvatarEmoji,_tmpWeeklyFocusMinutes,_tmpWeeklyQuestionsMastered,_tmpTotalXp,_tmpCurrentStreak,_tmpLeagueTier,_tmpIsCurrentUser,_tmpUpdatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released at finalization. Releasing it in call would return it to the pool while later
      // reruns still use it.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns the first row flagged isCurrentUser, or null if no row has the flag.
  @Override
  public Object getCurrentUserLeaderboardScore(
      final Continuation<? super LeaderboardScoreEntity> $completion) {
    // isCurrentUser = 1 matches the 1 the adapter writes for true. LIMIT 1 keeps one row if
    // several carry the flag.
    final String _sql = "SELECT * FROM leaderboard_scores WHERE isCurrentUser = 1 LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LeaderboardScoreEntity>() {
      @Override
      @Nullable
      public LeaderboardScoreEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "userId");
          final int _cursorIndexOfStudentName = CursorUtil.getColumnIndexOrThrow(_cursor, "studentName");
          final int _cursorIndexOfAvatarEmoji = CursorUtil.getColumnIndexOrThrow(_cursor, "avatarEmoji");
          final int _cursorIndexOfWeeklyFocusMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "weeklyFocusMinutes");
          final int _cursorIndexOfWeeklyQuestionsMastered = CursorUtil.getColumnIndexOrThrow(_cursor, "weeklyQuestionsMastered");
          final int _cursorIndexOfTotalXp = CursorUtil.getColumnIndexOrThrow(_cursor, "totalXp");
          final int _cursorIndexOfCurrentStreak = CursorUtil.getColumnIndexOrThrow(_cursor, "currentStreak");
          final int _cursorIndexOfLeagueTier = CursorUtil.getColumnIndexOrThrow(_cursor, "leagueTier");
          final int _cursorIndexOfIsCurrentUser = CursorUtil.getColumnIndexOrThrow(_cursor, "isCurrentUser");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updatedAt");
          final LeaderboardScoreEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            final String _tmpStudentName;
            if (_cursor.isNull(_cursorIndexOfStudentName)) {
              _tmpStudentName = null;
            } else {
              _tmpStudentName = _cursor.getString(_cursorIndexOfStudentName);
            }
            final String _tmpAvatarEmoji;
            if (_cursor.isNull(_cursorIndexOfAvatarEmoji)) {
              _tmpAvatarEmoji = null;
            } else {
              _tmpAvatarEmoji = _cursor.getString(_cursorIndexOfAvatarEmoji);
            }
            final int _tmpWeeklyFocusMinutes;
            _tmpWeeklyFocusMinutes = _cursor.getInt(_cursorIndexOfWeeklyFocusMinutes);
            final int _tmpWeeklyQuestionsMastered;
            _tmpWeeklyQuestionsMastered = _cursor.getInt(_cursorIndexOfWeeklyQuestionsMastered);
            final int _tmpTotalXp;
            _tmpTotalXp = _cursor.getInt(_cursorIndexOfTotalXp);
            final int _tmpCurrentStreak;
            _tmpCurrentStreak = _cursor.getInt(_cursorIndexOfCurrentStreak);
            final String _tmpLeagueTier;
            if (_cursor.isNull(_cursorIndexOfLeagueTier)) {
              _tmpLeagueTier = null;
            } else {
              _tmpLeagueTier = _cursor.getString(_cursorIndexOfLeagueTier);
            }
            final boolean _tmpIsCurrentUser;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsCurrentUser);
            _tmpIsCurrentUser = _tmp != 0;
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            _result = new LeaderboardScoreEntity(_tmpUserId,_tmpStudentName,_tmpAvatarEmoji,_tmpWeeklyFocusMinutes,_tmpWeeklyQuestionsMastered,_tmpTotalXp,_tmpCurrentStreak,_tmpLeagueTier,_tmpIsCurrentUser,_tmpUpdatedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Saves a quest under its caller-chosen string id. A quest that clashes with a stored row on its
  // key replaces it through OR REPLACE.
  @Override
  public Object insertQuest(final FocusQuestEntity quest,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFocusQuestEntity.insert(quest);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Rewrites every column of the quest whose id matches. If no row has that id, nothing changes
  // and the call still returns normally.
  @Override
  public Object updateQuest(final FocusQuestEntity quest,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity and runs the UPDATE; the row count it produces is not used
          // here.
          __updateAdapterOfFocusQuestEntity.handle(quest);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the quest with the given id. A null id binds NULL and deletes nothing.
  @Override
  public Object deleteQuest(final String questId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuest.acquire();
        int _argIndex = 1;
        if (questId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, questId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteQuest.release(_stmt);
        }
      }
    }, $completion);
  }

  // Emits only quests whose status is exactly 'active', newest createdAt first.
  @Override
  public Flow<List<FocusQuestEntity>> getActiveQuestsFlow() {
    // The = comparison uses SQLite's default case-sensitive collation, so a status of 'Active'
    // does not match.
    final String _sql = "SELECT * FROM focus_quests WHERE status = 'active' ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"focus_quests"}, new Callable<List<FocusQuestEntity>>() {
      @Override
      @NonNull
      public List<FocusQuestEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "studentId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfTargetSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "targetSubject");
          final int _cursorIndexOfTargetQuestionsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "targetQuestionsCount");
          final int _cursorIndexOfRewardCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardCredits");
          final int _cursorIndexOfRewardCustomText = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardCustomText");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          // Sized to the row count, so adding items does not resize the list.
          final List<FocusQuestEntity> _result = new ArrayList<FocusQuestEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FocusQuestEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            final String _tmpStudentId;
            if (_cursor.isNull(_cursorIndexOfStudentId)) {
              _tmpStudentId = null;
            } else {
              _tmpStudentId = _cursor.getString(_cursorIndexOfStudentId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpTargetSubject;
            if (_cursor.isNull(_cursorIndexOfTargetSubject)) {
              _tmpTargetSubject = null;
            } else {
              _tmpTargetSubject = _cursor.getString(_cursorIndexOfTargetSubject);
            }
            final int _tmpTargetQuestionsCount;
            _tmpTargetQuestionsCount = _cursor.getInt(_cursorIndexOfTargetQuestionsCount);
            final int _tmpRewardCredits;
            _tmpRewardCredits = _cursor.getInt(_cursorIndexOfRewardCredits);
            final String _tmpRewardCustomText;
            if (_cursor.isNull(_cursorIndexOfRewardCustomText)) {
              _tmpRewardCustomText = null;
            } else {
              _tmpRewardCustomText = _cursor.getString(_cursorIndexOfRewardCustomText);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item = new FocusQuestEntity(_tmpId,_tmpParentId,_tmpStudentId,_tmpTitle,_tmpDescription,_tmpTargetSubject,_tmpTargetQuestionsCount,_tmpRewardCredits,_tmpRewardCustomText,_tmpStatus,_tmpProgress,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement's lifetime follows this Callable, not a single query run.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits every quest whatever its status, newest createdAt first. It reruns after any write to
  // focus_quests, including updates that move a quest out of the 'active' list.
  @Override
  public Flow<List<FocusQuestEntity>> getAllQuestsFlow() {
    final String _sql = "SELECT * FROM focus_quests ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"focus_quests"}, new Callable<List<FocusQuestEntity>>() {
      @Override
      @NonNull
      public List<FocusQuestEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parentId");
          final int _cursorIndexOfStudentId = CursorUtil.getColumnIndexOrThrow(_cursor, "studentId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfTargetSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "targetSubject");
          final int _cursorIndexOfTargetQuestionsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "targetQuestionsCount");
          final int _cursorIndexOfRewardCredits = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardCredits");
          final int _cursorIndexOfRewardCustomText = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardCustomText");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfProgress = CursorUtil.getColumnIndexOrThrow(_cursor, "progress");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final List<FocusQuestEntity> _result = new ArrayList<FocusQuestEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FocusQuestEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            final String _tmpStudentId;
            if (_cursor.isNull(_cursorIndexOfStudentId)) {
              _tmpStudentId = null;
            } else {
              _tmpStudentId = _cursor.getString(_cursorIndexOfStudentId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpTargetSubject;
            if (_cursor.isNull(_cursorIndexOfTargetSubject)) {
              _tmpTargetSubject = null;
            } else {
              _tmpTargetSubject = _cursor.getString(_cursorIndexOfTargetSubject);
            }
            final int _tmpTargetQuestionsCount;
            _tmpTargetQuestionsCount = _cursor.getInt(_cursorIndexOfTargetQuestionsCount);
            final int _tmpRewardCredits;
            _tmpRewardCredits = _cursor.getInt(_cursorIndexOfRewardCredits);
            final String _tmpRewardCustomText;
            if (_cursor.isNull(_cursorIndexOfRewardCustomText)) {
              _tmpRewardCustomText = null;
            } else {
              _tmpRewardCustomText = _cursor.getString(_cursorIndexOfRewardCustomText);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final int _tmpProgress;
            _tmpProgress = _cursor.getInt(_cursorIndexOfProgress);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item = new FocusQuestEntity(_tmpId,_tmpParentId,_tmpStudentId,_tmpTitle,_tmpDescription,_tmpTargetSubject,_tmpTargetQuestionsCount,_tmpRewardCredits,_tmpRewardCustomText,_tmpStatus,_tmpProgress,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only when the Callable is finalized, because every rerun of the Flow reuses the
      // statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Saves a curfew schedule; the adapter stores both booleans as 1 or 0.
  @Override
  public Object insertCurfew(final CurfewScheduleEntity curfew,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCurfewScheduleEntity.insert(curfew);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Rewrites the schedule whose id matches. Toggling isEnabled here changes whether
  // getActiveCurfews returns it.
  @Override
  public Object updateCurfew(final CurfewScheduleEntity curfew,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfCurfewScheduleEntity.handle(curfew);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the schedule with the given id. A null id deletes nothing.
  @Override
  public Object deleteCurfew(final String curfewId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteCurfew.acquire();
        int _argIndex = 1;
        if (curfewId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, curfewId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteCurfew.release(_stmt);
        }
      }
    }, $completion);
  }

  // Emits all schedules, enabled or not, newest createdAt first, after every write to
  // curfew_schedules.
  @Override
  public Flow<List<CurfewScheduleEntity>> getAllCurfewsFlow() {
    final String _sql = "SELECT * FROM curfew_schedules ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"curfew_schedules"}, new Callable<List<CurfewScheduleEntity>>() {
      @Override
      @NonNull
      public List<CurfewScheduleEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfDaysOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "daysOfWeek");
          final int _cursorIndexOfIsBedtimeMode = CursorUtil.getColumnIndexOrThrow(_cursor, "isBedtimeMode");
          final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final List<CurfewScheduleEntity> _result = new ArrayList<CurfewScheduleEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CurfewScheduleEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpStartTime;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            }
            final String _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            }
            final String _tmpDaysOfWeek;
            if (_cursor.isNull(_cursorIndexOfDaysOfWeek)) {
              _tmpDaysOfWeek = null;
            } else {
              _tmpDaysOfWeek = _cursor.getString(_cursorIndexOfDaysOfWeek);
            }
            final boolean _tmpIsBedtimeMode;
            final int _tmp;
            // Two separate temporaries are used because two boolean columns are converted in the
            // same row. Each nonzero value reads as true.
            _tmp = _cursor.getInt(_cursorIndexOfIsBedtimeMode);
            _tmpIsBedtimeMode = _tmp != 0;
            final boolean _tmpIsEnabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnabled);
            _tmpIsEnabled = _tmp_1 != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item = new CurfewScheduleEntity(_tmpId,_tmpTitle,_tmpStartTime,_tmpEndTime,_tmpDaysOfWeek,_tmpIsBedtimeMode,_tmpIsEnabled,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same release rule as the other Flows: the statement stays until this Callable is
      // collected.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot read of enabled schedules only, in no set order. The start and end times and the days
  // stay as stored text for the caller to interpret.
  @Override
  public Object getActiveCurfews(
      final Continuation<? super List<CurfewScheduleEntity>> $completion) {
    // isEnabled = 1 matches exactly the rows the adapter wrote with true.
    final String _sql = "SELECT * FROM curfew_schedules WHERE isEnabled = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<CurfewScheduleEntity>>() {
      @Override
      @NonNull
      public List<CurfewScheduleEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfStartTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startTime");
          final int _cursorIndexOfEndTime = CursorUtil.getColumnIndexOrThrow(_cursor, "endTime");
          final int _cursorIndexOfDaysOfWeek = CursorUtil.getColumnIndexOrThrow(_cursor, "daysOfWeek");
          final int _cursorIndexOfIsBedtimeMode = CursorUtil.getColumnIndexOrThrow(_cursor, "isBedtimeMode");
          final int _cursorIndexOfIsEnabled = CursorUtil.getColumnIndexOrThrow(_cursor, "isEnabled");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final List<CurfewScheduleEntity> _result = new ArrayList<CurfewScheduleEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CurfewScheduleEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpStartTime;
            if (_cursor.isNull(_cursorIndexOfStartTime)) {
              _tmpStartTime = null;
            } else {
              _tmpStartTime = _cursor.getString(_cursorIndexOfStartTime);
            }
            final String _tmpEndTime;
            if (_cursor.isNull(_cursorIndexOfEndTime)) {
              _tmpEndTime = null;
            } else {
              _tmpEndTime = _cursor.getString(_cursorIndexOfEndTime);
            }
            final String _tmpDaysOfWeek;
            if (_cursor.isNull(_cursorIndexOfDaysOfWeek)) {
              _tmpDaysOfWeek = null;
            } else {
              _tmpDaysOfWeek = _cursor.getString(_cursorIndexOfDaysOfWeek);
            }
            final boolean _tmpIsBedtimeMode;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsBedtimeMode);
            _tmpIsBedtimeMode = _tmp != 0;
            final boolean _tmpIsEnabled;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsEnabled);
            _tmpIsEnabled = _tmp_1 != 0;
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            _item = new CurfewScheduleEntity(_tmpId,_tmpTitle,_tmpStartTime,_tmpEndTime,_tmpDaysOfWeek,_tmpIsBedtimeMode,_tmpIsEnabled,_tmpCreatedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Deletes spent sessions for one package only: expiryTime before now and remainingTimeMs 0 or
  // less. Example for package X with now = 5000: a row of X with expiry 4000 and remaining 0 is
  // deleted, while a '*GLOBAL*' row with the same values stays.
  @Override
  public Object cleanExpiredSessionsForPackage(final String packageName, final long now,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfCleanExpiredSessionsForPackage.acquire();
        int _argIndex = 1;
        if (packageName == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, packageName);
        }
        // packageName is placeholder 1 and now is placeholder 2, the order in which they appear in
        // the DELETE.
        _argIndex = 2;
        _stmt.bindLong(_argIndex, now);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfCleanExpiredSessionsForPackage.release(_stmt);
        }
      }
    }, $completion);
  }

  // Removes every unlock session, expired or not, for every package including '*GLOBAL*'.
  @Override
  public Object clearAllUnlockSessions(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllUnlockSessions.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearAllUnlockSessions.release(_stmt);
        }
      }
    }, $completion);
  }

  // Loads the saved state for one filename, or null when none is stored or filename is null.
  @Override
  public Object getQuizSession(final String filename,
      final Continuation<? super QuizSessionEntity> $completion) {
    final String _sql = "SELECT * FROM quiz_sessions WHERE filename = ? LIMIT 1";
    // One placeholder, filled with the filename just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (filename == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, filename);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<QuizSessionEntity>() {
      @Override
      @Nullable
      public QuizSessionEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfFilename = CursorUtil.getColumnIndexOrThrow(_cursor, "filename");
          final int _cursorIndexOfCurrentQuestionIndex = CursorUtil.getColumnIndexOrThrow(_cursor, "currentQuestionIndex");
          final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(_cursor, "score");
          final int _cursorIndexOfQuestionsSeed = CursorUtil.getColumnIndexOrThrow(_cursor, "questionsSeed");
          final int _cursorIndexOfElapsedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "elapsedTime");
          final QuizSessionEntity _result;
          // No saved row gives null; with a row, all five fields are restored as written.
          if (_cursor.moveToFirst()) {
            final String _tmpFilename;
            if (_cursor.isNull(_cursorIndexOfFilename)) {
              _tmpFilename = null;
            } else {
              _tmpFilename = _cursor.getString(_cursorIndexOfFilename);
            }
            final int _tmpCurrentQuestionIndex;
            _tmpCurrentQuestionIndex = _cursor.getInt(_cursorIndexOfCurrentQuestionIndex);
            final int _tmpScore;
            _tmpScore = _cursor.getInt(_cursorIndexOfScore);
            final long _tmpQuestionsSeed;
            // questionsSeed is read back as a long, keeping the exact value the adapter wrote.
            _tmpQuestionsSeed = _cursor.getLong(_cursorIndexOfQuestionsSeed);
            final long _tmpElapsedTime;
            _tmpElapsedTime = _cursor.getLong(_cursorIndexOfElapsedTime);
            _result = new QuizSessionEntity(_tmpFilename,_tmpCurrentQuestionIndex,_tmpScore,_tmpQuestionsSeed,_tmpElapsedTime);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Saves quiz progress with OR REPLACE, so saving again for a key that already exists replaces
  // the old progress instead of adding a row.
  @Override
  public Object insertQuizSession(final QuizSessionEntity session,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfQuizSessionEntity.insert(session);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the saved state for a filename. A name with no saved state changes nothing.
  @Override
  public Object deleteQuizSession(final String filename,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuizSession.acquire();
        int _argIndex = 1;
        if (filename == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, filename);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteQuizSession.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns how many quiz_sessions rows exist. COUNT(*) yields one non-NULL row, with 0 for an
  // empty table.
  @Override
  public Object getQuizCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM quiz_sessions";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            // Column 0 holds the count. The NULL check has the same shape as the SUM reader, but a
            // count never takes that branch.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Emits requests whose status is exactly 'PENDING', newest first. An update that changes the
  // status leaves that request out of the next emission.
  @Override
  public Flow<List<QuickPassRequestEntity>> getPendingQuickPassRequestsFlow() {
    // The status literal is matched case-sensitively, so 'pending' does not count.
    final String _sql = "SELECT * FROM quick_pass_requests WHERE status = 'PENDING' ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"quick_pass_requests"}, new Callable<List<QuickPassRequestEntity>>() {
      @Override
      @NonNull
      public List<QuickPassRequestEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStudentUid = CursorUtil.getColumnIndexOrThrow(_cursor, "studentUid");
          final int _cursorIndexOfStudentName = CursorUtil.getColumnIndexOrThrow(_cursor, "studentName");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
          final int _cursorIndexOfRequestedMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "requestedMinutes");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfResolvedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "resolvedAt");
          final List<QuickPassRequestEntity> _result = new ArrayList<QuickPassRequestEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final QuickPassRequestEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpStudentUid;
            if (_cursor.isNull(_cursorIndexOfStudentUid)) {
              _tmpStudentUid = null;
            } else {
              _tmpStudentUid = _cursor.getString(_cursorIndexOfStudentUid);
            }
            final String _tmpStudentName;
            if (_cursor.isNull(_cursorIndexOfStudentName)) {
              _tmpStudentName = null;
            } else {
              _tmpStudentName = _cursor.getString(_cursorIndexOfStudentName);
            }
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            final String _tmpAppName;
            if (_cursor.isNull(_cursorIndexOfAppName)) {
              _tmpAppName = null;
            } else {
              _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            }
            final int _tmpRequestedMinutes;
            _tmpRequestedMinutes = _cursor.getInt(_cursorIndexOfRequestedMinutes);
            final String _tmpReason;
            if (_cursor.isNull(_cursorIndexOfReason)) {
              _tmpReason = null;
            } else {
              _tmpReason = _cursor.getString(_cursorIndexOfReason);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            // resolvedAt is read into a boxed Long so that a NULL column comes back as null
            // instead of 0.
            final Long _tmpResolvedAt;
            if (_cursor.isNull(_cursorIndexOfResolvedAt)) {
              _tmpResolvedAt = null;
            } else {
              _tmpResolvedAt = _cursor.getLong(_cursorIndexOfResolvedAt);
            }
            _item = new QuickPassRequestEntity(_tmpId,_tmpStudentUid,_tmpStudentName,_tmpPackageName,_tmpAppName,_tmpRequestedMinutes,_tmpReason,_tmpStatus,_tmpCreatedAt,_tmpResolvedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only at finalization, since each emission reruns this bound statement.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits every quick-pass request whatever its status, newest createdAt first.
  @Override
  public Flow<List<QuickPassRequestEntity>> getAllQuickPassRequestsFlow() {
    final String _sql = "SELECT * FROM quick_pass_requests ORDER BY createdAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"quick_pass_requests"}, new Callable<List<QuickPassRequestEntity>>() {
      @Override
      @NonNull
      public List<QuickPassRequestEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStudentUid = CursorUtil.getColumnIndexOrThrow(_cursor, "studentUid");
          final int _cursorIndexOfStudentName = CursorUtil.getColumnIndexOrThrow(_cursor, "studentName");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
          final int _cursorIndexOfRequestedMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "requestedMinutes");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfResolvedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "resolvedAt");
          final List<QuickPassRequestEntity> _result = new ArrayList<QuickPassRequestEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final QuickPassRequestEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpStudentUid;
            if (_cursor.isNull(_cursorIndexOfStudentUid)) {
              _tmpStudentUid = null;
            } else {
              _tmpStudentUid = _cursor.getString(_cursorIndexOfStudentUid);
            }
            final String _tmpStudentName;
            if (_cursor.isNull(_cursorIndexOfStudentName)) {
              _tmpStudentName = null;
            } else {
              _tmpStudentName = _cursor.getString(_cursorIndexOfStudentName);
            }
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            final String _tmpAppName;
            if (_cursor.isNull(_cursorIndexOfAppName)) {
              _tmpAppName = null;
            } else {
              _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            }
            final int _tmpRequestedMinutes;
            _tmpRequestedMinutes = _cursor.getInt(_cursorIndexOfRequestedMinutes);
            final String _tmpReason;
            if (_cursor.isNull(_cursorIndexOfReason)) {
              _tmpReason = null;
            } else {
              _tmpReason = _cursor.getString(_cursorIndexOfReason);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final Long _tmpResolvedAt;
            if (_cursor.isNull(_cursorIndexOfResolvedAt)) {
              _tmpResolvedAt = null;
            } else {
              _tmpResolvedAt = _cursor.getLong(_cursorIndexOfResolvedAt);
            }
            _item = new QuickPassRequestEntity(_tmpId,_tmpStudentUid,_tmpStudentName,_tmpPackageName,_tmpAppName,_tmpRequestedMinutes,_tmpReason,_tmpStatus,_tmpCreatedAt,_tmpResolvedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same release rule as the pending-requests Flow.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Fetches one request by string id, or null when none matches; LIMIT 1 stops after the first
  // match.
  @Override
  public Object getQuickPassRequestById(final String id,
      final Continuation<? super QuickPassRequestEntity> $completion) {
    final String _sql = "SELECT * FROM quick_pass_requests WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<QuickPassRequestEntity>() {
      @Override
      @Nullable
      public QuickPassRequestEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfStudentUid = CursorUtil.getColumnIndexOrThrow(_cursor, "studentUid");
          final int _cursorIndexOfStudentName = CursorUtil.getColumnIndexOrThrow(_cursor, "studentName");
          final int _cursorIndexOfPackageName = CursorUtil.getColumnIndexOrThrow(_cursor, "packageName");
          final int _cursorIndexOfAppName = CursorUtil.getColumnIndexOrThrow(_cursor, "appName");
          final int _cursorIndexOfRequestedMinutes = CursorUtil.getColumnIndexOrThrow(_cursor, "requestedMinutes");
          final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfResolvedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "resolvedAt");
          final QuickPassRequestEntity _result;
          // An empty cursor gives null; otherwise the single row is mapped, with resolvedAt kept
          // null when the column is NULL.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpStudentUid;
            if (_cursor.isNull(_cursorIndexOfStudentUid)) {
              _tmpStudentUid = null;
            } else {
              _tmpStudentUid = _cursor.getString(_cursorIndexOfStudentUid);
            }
            final String _tmpStudentName;
            if (_cursor.isNull(_cursorIndexOfStudentName)) {
              _tmpStudentName = null;
            } else {
              _tmpStudentName = _cursor.getString(_cursorIndexOfStudentName);
            }
            final String _tmpPackageName;
            if (_cursor.isNull(_cursorIndexOfPackageName)) {
              _tmpPackageName = null;
            } else {
              _tmpPackageName = _cursor.getString(_cursorIndexOfPackageName);
            }
            final String _tmpAppName;
            if (_cursor.isNull(_cursorIndexOfAppName)) {
              _tmpAppName = null;
            } else {
              _tmpAppName = _cursor.getString(_cursorIndexOfAppName);
            }
            final int _tmpRequestedMinutes;
            _tmpRequestedMinutes = _cursor.getInt(_cursorIndexOfRequestedMinutes);
            final String _tmpReason;
            if (_cursor.isNull(_cursorIndexOfReason)) {
              _tmpReason = null;
            } else {
              _tmpReason = _cursor.getString(_cursorIndexOfReason);
            }
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final Long _tmpResolvedAt;
            if (_cursor.isNull(_cursorIndexOfResolvedAt)) {
              _tmpResolvedAt = null;
            } else {
              _tmpResolvedAt = _cursor.getLong(_cursorIndexOfResolvedAt);
            }
            _result = new QuickPassRequestEntity(_tmpId,_tmpStudentUid,_tmpStudentName,_tmpPackageName,_tmpAppName,_tmpRequestedMinutes,_tmpReason,_tmpStatus,_tmpCreatedAt,_tmpResolvedAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Saves a request. A request that clashes with a stored key replaces that row through OR
  // REPLACE.
  @Override
  public Object insertQuickPassRequest(final QuickPassRequestEntity request,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfQuickPassRequestEntity.insert(request);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Rewrites every column of the request whose id matches, status and resolvedAt included. No
  // match means no change.
  @Override
  public Object updateQuickPassRequest(final QuickPassRequestEntity request,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfQuickPassRequestEntity.handle(request);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes a request by id. A null id deletes nothing.
  @Override
  public Object deleteQuickPassRequest(final String requestId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteQuickPassRequest.acquire();
        int _argIndex = 1;
        if (requestId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, requestId);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteQuickPassRequest.release(_stmt);
        }
      }
    }, $completion);
  }

  // Saves a user row with OR REPLACE. The users table also feeds getLinkedStudentsFlow, which
  // reruns after this write.
  @Override
  public Object insertUser(final UserEntity user, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserEntity.insert(user);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Looks up a user by the uid column, which is separate from the id column used by the link join.
  @Override
  public Object getUserByUid(final String uid,
      final Continuation<? super UserEntity> $completion) {
    final String _sql = "SELECT * FROM users WHERE uid = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (uid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, uid);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserEntity>() {
      @Override
      @Nullable
      public UserEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfStream = CursorUtil.getColumnIndexOrThrow(_cursor, "stream");
          final int _cursorIndexOfGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "goal");
          final UserEntity _result;
          // No row with that uid gives null; otherwise the first match is mapped.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpRole;
            if (_cursor.isNull(_cursorIndexOfRole)) {
              _tmpRole = null;
            } else {
              _tmpRole = _cursor.getString(_cursorIndexOfRole);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            final String _tmpStream;
            if (_cursor.isNull(_cursorIndexOfStream)) {
              _tmpStream = null;
            } else {
              _tmpStream = _cursor.getString(_cursorIndexOfStream);
            }
            final String _tmpGoal;
            if (_cursor.isNull(_cursorIndexOfGoal)) {
              _tmpGoal = null;
            } else {
              _tmpGoal = _cursor.getString(_cursorIndexOfGoal);
            }
            _result = new UserEntity(_tmpId,_tmpRole,_tmpEmail,_tmpCreatedAt,_tmpUid,_tmpStream,_tmpGoal);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns one user row with no filter, or null when users is empty.
  @Override
  public Object getCurrentUser(final Continuation<? super UserEntity> $completion) {
    // The query has no ORDER BY, so when users holds more than one row SQLite decides which comes
    // first; the result is predictable only when at most one row is stored.
    final String _sql = "SELECT * FROM users LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<UserEntity>() {
      @Override
      @Nullable
      public UserEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfStream = CursorUtil.getColumnIndexOrThrow(_cursor, "stream");
          final int _cursorIndexOfGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "goal");
          final UserEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpRole;
            if (_cursor.isNull(_cursorIndexOfRole)) {
              _tmpRole = null;
            } else {
              _tmpRole = _cursor.getString(_cursorIndexOfRole);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            final String _tmpStream;
            if (_cursor.isNull(_cursorIndexOfStream)) {
              _tmpStream = null;
            } else {
              _tmpStream = _cursor.getString(_cursorIndexOfStream);
            }
            final String _tmpGoal;
            if (_cursor.isNull(_cursorIndexOfGoal)) {
              _tmpGoal = null;
            } else {
              _tmpGoal = _cursor.getString(_cursorIndexOfGoal);
            }
            _result = new UserEntity(_tmpId,_tmpRole,_tmpEmail,_tmpCreatedAt,_tmpUid,_tmpStream,_tmpGoal);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Saves a link between two user ids. An id of 0 creates a new link row.
  @Override
  public Object insertUserLink(final UserLinkEntity userLink,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfUserLinkEntity.insert(userLink);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Emits the users linked as students to one parent or teacher id. It reruns after writes to
  // either users or user_links.
  @Override
  public Flow<List<UserEntity>> getLinkedStudentsFlow(final String parentOrTeacherId) {
    // users.* keeps only the users columns, so the mapping below is the same as for a plain users
    // query. A student linked twice to the same id appears twice, because each link row produces
    // its own join result.
    final String _sql = "SELECT users.* FROM users INNER JOIN user_links ON users.id = user_links.studentId WHERE user_links.parentOrTeacherId = ?";
    // One placeholder: the parentOrTeacherId compared with the link rows.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (parentOrTeacherId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, parentOrTeacherId);
    }
    // Both joined tables are listed, so adding a link and changing a user each trigger a new
    // emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"users",
        "user_links"}, new Callable<List<UserEntity>>() {
      @Override
      @NonNull
      public List<UserEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfRole = CursorUtil.getColumnIndexOrThrow(_cursor, "role");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfUid = CursorUtil.getColumnIndexOrThrow(_cursor, "uid");
          final int _cursorIndexOfStream = CursorUtil.getColumnIndexOrThrow(_cursor, "stream");
          final int _cursorIndexOfGoal = CursorUtil.getColumnIndexOrThrow(_cursor, "goal");
          final List<UserEntity> _result = new ArrayList<UserEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final UserEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpRole;
            if (_cursor.isNull(_cursorIndexOfRole)) {
              _tmpRole = null;
            } else {
              _tmpRole = _cursor.getString(_cursorIndexOfRole);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final String _tmpUid;
            if (_cursor.isNull(_cursorIndexOfUid)) {
              _tmpUid = null;
            } else {
              _tmpUid = _cursor.getString(_cursorIndexOfUid);
            }
            final String _tmpStream;
            if (_cursor.isNull(_cursorIndexOfStream)) {
              _tmpStream = null;
            } else {
              _tmpStream = _cursor.getString(_cursorIndexOfStream);
            }
            final String _tmpGoal;
            if (_cursor.isNull(_cursorIndexOfGoal)) {
              _tmpGoal = null;
            } else {
              _tmpGoal = _cursor.getString(_cursorIndexOfGoal);
            }
            _item = new UserEntity(_tmpId,_tmpRole,_tmpEmail,_tmpCreatedAt,_tmpUid,_tmpStream,_tmpGoal);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The bound parentOrTeacherId stays on this statement for every rerun and is released only
      // at finalization.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Saves a custom reward. An id of 0 gets a fresh key through the adapter's nullif.
  @Override
  public Object insertCustomReward(final CustomRewardEntity reward,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfCustomRewardEntity.insert(reward);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Emits all custom rewards, in no set order, after each write to custom_rewards.
  @Override
  public Flow<List<CustomRewardEntity>> getCustomRewards() {
    final String _sql = "SELECT * FROM custom_rewards";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"custom_rewards"}, new Callable<List<CustomRewardEntity>>() {
      @Override
      @NonNull
      public List<CustomRewardEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfCreditsRequired = CursorUtil.getColumnIndexOrThrow(_cursor, "creditsRequired");
          final List<CustomRewardEntity> _result = new ArrayList<CustomRewardEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final CustomRewardEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final int _tmpCreditsRequired;
            _tmpCreditsRequired = _cursor.getInt(_cursorIndexOfCreditsRequired);
            _item = new CustomRewardEntity(_tmpId,_tmpTitle,_tmpDescription,_tmpCreditsRequired);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released when this Callable is collected, not after each emission.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits every mistake, mastered or not, with the most recent failedAt first.
  @Override
  public Flow<List<MistakeEntity>> getAllMistakesFlow() {
    final String _sql = "SELECT * FROM mistakes ORDER BY failedAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"mistakes"}, new Callable<List<MistakeEntity>>() {
      @Override
      @NonNull
      public List<MistakeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
          final int _cursorIndexOfQuestionText = CursorUtil.getColumnIndexOrThrow(_cursor, "questionText");
          final int _cursorIndexOfOptionsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "optionsJson");
          final int _cursorIndexOfCorrectAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "correctAnswer");
          final int _cursorIndexOfUserSelectedAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "userSelectedAnswer");
          final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
          final int _cursorIndexOfFailedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "failedAt");
          final int _cursorIndexOfLastReviewedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReviewedAt");
          final int _cursorIndexOfReviewStage = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewStage");
          final int _cursorIndexOfConsecutiveCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "consecutiveCorrect");
          final int _cursorIndexOfIsMastered = CursorUtil.getColumnIndexOrThrow(_cursor, "isMastered");
          final List<MistakeEntity> _result = new ArrayList<MistakeEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MistakeEntity _item;
            final long _tmpId;
            // Mistake ids are read as longs, matching deleteMistake's long parameter.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpQuestionId;
            if (_cursor.isNull(_cursorIndexOfQuestionId)) {
              _tmpQuestionId = null;
            } else {
              _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
            }
            final String _tmpQuestionText;
            if (_cursor.isNull(_cursorIndexOfQuestionText)) {
              _tmpQuestionText = null;
            } else {
              _tmpQuestionText = _cursor.getString(_cursorIndexOfQuestionText);
            }
            final String _tmpOptionsJson;
            if (_cursor.isNull(_cursorIndexOfOptionsJson)) {
              _tmpOptionsJson = null;
            } else {
              _tmpOptionsJson = _cursor.getString(_cursorIndexOfOptionsJson);
            }
            final String _tmpCorrectAnswer;
            if (_cursor.isNull(_cursorIndexOfCorrectAnswer)) {
              _tmpCorrectAnswer = null;
            } else {
              _tmpCorrectAnswer = _cursor.getString(_cursorIndexOfCorrectAnswer);
            }
            final String _tmpUserSelectedAnswer;
            if (_cursor.isNull(_cursorIndexOfUserSelectedAnswer)) {
              _tmpUserSelectedAnswer = null;
            } else {
              _tmpUserSelectedAnswer = _cursor.getString(_cursorIndexOfUserSelectedAnswer);
            }
            final String _tmpExplanation;
            if (_cursor.isNull(_cursorIndexOfExplanation)) {
              _tmpExplanation = null;
            } else {
              _tmpExplanation = _cursor.getString(_cursorIndexOfExplanation);
            }
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpChapter;
            if (_cursor.isNull(_cursorIndexOfChapter)) {
              _tmpChapter = null;
            } else {
              _tmpChapter = _cursor.getString(_cursorIndexOfChapter);
            }
            final long _tmpFailedAt;
            _tmpFailedAt = _cursor.getLong(_cursorIndexOfFailedAt);
            final long _tmpLastReviewedAt;
            _tmpLastReviewedAt = _cursor.getLong(_cursorIndexOfLastReviewedAt);
            final int _tmpReviewStage;
            _tmpReviewStage = _cursor.getInt(_cursorIndexOfReviewStage);
            final int _tmpConsecutiveCorrect;
            _tmpConsecutiveCorrect = _cursor.getInt(_cursorIndexOfConsecutiveCorrect);
            final boolean _tmpIsMastered;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMastered);
            _tmpIsMastered = _tmp != 0;
            _item = new MistakeEntity(_tmpId,_tmpQuestionId,_tmpQuestionText,_tmpOptionsJson,_tmpCorrectAnswer,_tmpUserSelectedAnswer,_tmpExplanation,_tmpSubject,_tmpChapter,_tmpFailedAt,_tmpLastReviewedAt,_tmpReviewStage,_tmpConsecutiveCorrect,_tmpIsMastered);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The shared statement stays for all reruns and is released here.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Same mapping as getAllMistakesFlow, limited to unmastered rows. Updating a mistake to mastered
  // removes it from the next emission.
  @Override
  public Flow<List<MistakeEntity>> getPendingMistakesFlow() {
    // isMastered = 0 matches the 0 the adapters write for false.
    final String _sql = "SELECT * FROM mistakes WHERE isMastered = 0 ORDER BY failedAt DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"mistakes"}, new Callable<List<MistakeEntity>>() {
      @Override
      @NonNull
      public List<MistakeEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
          final int _cursorIndexOfQuestionText = CursorUtil.getColumnIndexOrThrow(_cursor, "questionText");
          final int _cursorIndexOfOptionsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "optionsJson");
          final int _cursorIndexOfCorrectAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "correctAnswer");
          final int _cursorIndexOfUserSelectedAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "userSelectedAnswer");
          final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
          final int _cursorIndexOfFailedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "failedAt");
          final int _cursorIndexOfLastReviewedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReviewedAt");
          final int _cursorIndexOfReviewStage = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewStage");
          final int _cursorIndexOfConsecutiveCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "consecutiveCorrect");
          final int _cursorIndexOfIsMastered = CursorUtil.getColumnIndexOrThrow(_cursor, "isMastered");
          final List<MistakeEntity> _result = new ArrayList<MistakeEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final MistakeEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpQuestionId;
            if (_cursor.isNull(_cursorIndexOfQuestionId)) {
              _tmpQuestionId = null;
            } else {
              _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
            }
            final String _tmpQuestionText;
            if (_cursor.isNull(_cursorIndexOfQuestionText)) {
              _tmpQuestionText = null;
            } else {
              _tmpQuestionText = _cursor.getString(_cursorIndexOfQuestionText);
            }
            final String _tmpOptionsJson;
            if (_cursor.isNull(_cursorIndexOfOptionsJson)) {
              _tmpOptionsJson = null;
            } else {
              _tmpOptionsJson = _cursor.getString(_cursorIndexOfOptionsJson);
            }
            final String _tmpCorrectAnswer;
            if (_cursor.isNull(_cursorIndexOfCorrectAnswer)) {
              _tmpCorrectAnswer = null;
            } else {
              _tmpCorrectAnswer = _cursor.getString(_cursorIndexOfCorrectAnswer);
            }
            final String _tmpUserSelectedAnswer;
            if (_cursor.isNull(_cursorIndexOfUserSelectedAnswer)) {
              _tmpUserSelectedAnswer = null;
            } else {
              _tmpUserSelectedAnswer = _cursor.getString(_cursorIndexOfUserSelectedAnswer);
            }
            final String _tmpExplanation;
            if (_cursor.isNull(_cursorIndexOfExplanation)) {
              _tmpExplanation = null;
            } else {
              _tmpExplanation = _cursor.getString(_cursorIndexOfExplanation);
            }
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpChapter;
            if (_cursor.isNull(_cursorIndexOfChapter)) {
              _tmpChapter = null;
            } else {
              _tmpChapter = _cursor.getString(_cursorIndexOfChapter);
            }
            final long _tmpFailedAt;
            _tmpFailedAt = _cursor.getLong(_cursorIndexOfFailedAt);
            final long _tmpLastReviewedAt;
            _tmpLastReviewedAt = _cursor.getLong(_cursorIndexOfLastReviewedAt);
            final int _tmpReviewStage;
            _tmpReviewStage = _cursor.getInt(_cursorIndexOfReviewStage);
            final int _tmpConsecutiveCorrect;
            _tmpConsecutiveCorrect = _cursor.getInt(_cursorIndexOfConsecutiveCorrect);
            final boolean _tmpIsMastered;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMastered);
            _tmpIsMastered = _tmp != 0;
            _item = new MistakeEntity(_tmpId,_tmpQuestionId,_tmpQuestionText,_tmpOptionsJson,_tmpCorrectAnswer,_tmpUserSelectedAnswer,_tmpExplanation,_tmpSubject,_tmpChapter,_tmpFailedAt,_tmpLastReviewedAt,_tmpReviewStage,_tmpConsecutiveCorrect,_tmpIsMastered);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Released only at finalization, like the other Flow statements.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the number of mastered mistakes and recounts after every write to mistakes.
  @Override
  public Flow<Integer> getMasteredMistakesCount() {
    // isMastered = 1 counts exactly the rows the adapters wrote with true.
    final String _sql = "SELECT COUNT(*) FROM mistakes WHERE isMastered = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"mistakes"}, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The count statement is held for the life of the Flow and released here.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Saves a mistake. An id of 0 creates a new row; a nonzero id that matches a stored mistake
  // replaces it.
  @Override
  public Object insertMistake(final MistakeEntity mistake,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMistakeEntity.insert(mistake);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Rewrites the mistake with the entity's id, for example after reviewStage, consecutiveCorrect
  // or isMastered change. No matching id means no change.
  @Override
  public Object updateMistake(final MistakeEntity mistake,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfMistakeEntity.handle(mistake);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Deletes the mistake with the given id. An id with no row deletes nothing.
  @Override
  public Object deleteMistake(final long mistakeId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMistake.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, mistakeId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteMistake.release(_stmt);
        }
      }
    }, $completion);
  }

  // Finds a mistake by its questionId text, or returns null. If several rows share a questionId,
  // LIMIT 1 returns one of them.
  @Override
  public Object getMistakeByQuestionId(final String questionId,
      final Continuation<? super MistakeEntity> $completion) {
    final String _sql = "SELECT * FROM mistakes WHERE questionId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (questionId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, questionId);
    }
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<MistakeEntity>() {
      @Override
      @Nullable
      public MistakeEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
          final int _cursorIndexOfQuestionText = CursorUtil.getColumnIndexOrThrow(_cursor, "questionText");
          final int _cursorIndexOfOptionsJson = CursorUtil.getColumnIndexOrThrow(_cursor, "optionsJson");
          final int _cursorIndexOfCorrectAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "correctAnswer");
          final int _cursorIndexOfUserSelectedAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "userSelectedAnswer");
          final int _cursorIndexOfExplanation = CursorUtil.getColumnIndexOrThrow(_cursor, "explanation");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
          final int _cursorIndexOfFailedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "failedAt");
          final int _cursorIndexOfLastReviewedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReviewedAt");
          final int _cursorIndexOfReviewStage = CursorUtil.getColumnIndexOrThrow(_cursor, "reviewStage");
          final int _cursorIndexOfConsecutiveCorrect = CursorUtil.getColumnIndexOrThrow(_cursor, "consecutiveCorrect");
          final int _cursorIndexOfIsMastered = CursorUtil.getColumnIndexOrThrow(_cursor, "isMastered");
          final MistakeEntity _result;
          // No match gives null; otherwise all fourteen columns are mapped, with isMastered
          // converted from its stored integer.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpQuestionId;
            if (_cursor.isNull(_cursorIndexOfQuestionId)) {
              _tmpQuestionId = null;
            } else {
              _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
            }
            final String _tmpQuestionText;
            if (_cursor.isNull(_cursorIndexOfQuestionText)) {
              _tmpQuestionText = null;
            } else {
              _tmpQuestionText = _cursor.getString(_cursorIndexOfQuestionText);
            }
            final String _tmpOptionsJson;
            if (_cursor.isNull(_cursorIndexOfOptionsJson)) {
              _tmpOptionsJson = null;
            } else {
              _tmpOptionsJson = _cursor.getString(_cursorIndexOfOptionsJson);
            }
            final String _tmpCorrectAnswer;
            if (_cursor.isNull(_cursorIndexOfCorrectAnswer)) {
              _tmpCorrectAnswer = null;
            } else {
              _tmpCorrectAnswer = _cursor.getString(_cursorIndexOfCorrectAnswer);
            }
            final String _tmpUserSelectedAnswer;
            if (_cursor.isNull(_cursorIndexOfUserSelectedAnswer)) {
              _tmpUserSelectedAnswer = null;
            } else {
              _tmpUserSelectedAnswer = _cursor.getString(_cursorIndexOfUserSelectedAnswer);
            }
            final String _tmpExplanation;
            if (_cursor.isNull(_cursorIndexOfExplanation)) {
              _tmpExplanation = null;
            } else {
              _tmpExplanation = _cursor.getString(_cursorIndexOfExplanation);
            }
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpChapter;
            if (_cursor.isNull(_cursorIndexOfChapter)) {
              _tmpChapter = null;
            } else {
              _tmpChapter = _cursor.getString(_cursorIndexOfChapter);
            }
            final long _tmpFailedAt;
            _tmpFailedAt = _cursor.getLong(_cursorIndexOfFailedAt);
            final long _tmpLastReviewedAt;
            _tmpLastReviewedAt = _cursor.getLong(_cursorIndexOfLastReviewedAt);
            final int _tmpReviewStage;
            _tmpReviewStage = _cursor.getInt(_cursorIndexOfReviewStage);
            final int _tmpConsecutiveCorrect;
            _tmpConsecutiveCorrect = _cursor.getInt(_cursorIndexOfConsecutiveCorrect);
            final boolean _tmpIsMastered;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsMastered);
            _tmpIsMastered = _tmp != 0;
            _result = new MistakeEntity(_tmpId,_tmpQuestionId,_tmpQuestionText,_tmpOptionsJson,_tmpCorrectAnswer,_tmpUserSelectedAnswer,_tmpExplanation,_tmpSubject,_tmpChapter,_tmpFailedAt,_tmpLastReviewedAt,_tmpReviewStage,_tmpConsecutiveCorrect,_tmpIsMastered);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Saves a report and returns its row id, unlike the other inserts, which return Unit.
  @Override
  public Object insertQuestionReport(final QuestionReportEntity report,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // insertAndReturnId yields the rowid of the inserted row; for a report sent with id 0,
          // that is the fresh key SQLite chose.
          final Long _result = __insertionAdapterOfQuestionReportEntity.insertAndReturnId(report);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Emits every question report, synced or not, newest timestamp first.
  @Override
  public Flow<List<QuestionReportEntity>> getAllQuestionReports() {
    final String _sql = "SELECT * FROM question_reports ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"question_reports"}, new Callable<List<QuestionReportEntity>>() {
      @Override
      @NonNull
      public List<QuestionReportEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQuestionId = CursorUtil.getColumnIndexOrThrow(_cursor, "questionId");
          final int _cursorIndexOfQuestionText = CursorUtil.getColumnIndexOrThrow(_cursor, "questionText");
          final int _cursorIndexOfSelectedOption = CursorUtil.getColumnIndexOrThrow(_cursor, "selectedOption");
          final int _cursorIndexOfCorrectAnswer = CursorUtil.getColumnIndexOrThrow(_cursor, "correctAnswer");
          final int _cursorIndexOfReportReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reportReason");
          final int _cursorIndexOfAdditionalComments = CursorUtil.getColumnIndexOrThrow(_cursor, "additionalComments");
          final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
          final int _cursorIndexOfChapter = CursorUtil.getColumnIndexOrThrow(_cursor, "chapter");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfIsSynced = CursorUtil.getColumnIndexOrThrow(_cursor, "isSynced");
          final List<QuestionReportEntity> _result = new ArrayList<QuestionReportEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final QuestionReportEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpQuestionId;
            if (_cursor.isNull(_cursorIndexOfQuestionId)) {
              _tmpQuestionId = null;
            } else {
              _tmpQuestionId = _cursor.getString(_cursorIndexOfQuestionId);
            }
            final String _tmpQuestionText;
            if (_cursor.isNull(_cursorIndexOfQuestionText)) {
              _tmpQuestionText = null;
            } else {
              _tmpQuestionText = _cursor.getString(_cursorIndexOfQuestionText);
            }
            final String _tmpSelectedOption;
            if (_cursor.isNull(_cursorIndexOfSelectedOption)) {
              _tmpSelectedOption = null;
            } else {
              _tmpSelectedOption = _cursor.getString(_cursorIndexOfSelectedOption);
            }
            final String _tmpCorrectAnswer;
            if (_cursor.isNull(_cursorIndexOfCorrectAnswer)) {
              _tmpCorrectAnswer = null;
            } else {
              _tmpCorrectAnswer = _cursor.getString(_cursorIndexOfCorrectAnswer);
            }
            final String _tmpReportReason;
            if (_cursor.isNull(_cursorIndexOfReportReason)) {
              _tmpReportReason = null;
            } else {
              _tmpReportReason = _cursor.getString(_cursorIndexOfReportReason);
            }
            final String _tmpAdditionalComments;
            if (_cursor.isNull(_cursorIndexOfAdditionalComments)) {
              _tmpAdditionalComments = null;
            } else {
              _tmpAdditionalComments = _cursor.getString(_cursorIndexOfAdditionalComments);
            }
            final String _tmpSubject;
            if (_cursor.isNull(_cursorIndexOfSubject)) {
              _tmpSubject = null;
            } else {
              _tmpSubject = _cursor.getString(_cursorIndexOfSubject);
            }
            final String _tmpChapter;
            if (_cursor.isNull(_cursorIndexOfChapter)) {
              _tmpChapter = null;
            } else {
              _tmpChapter = _cursor.getString(_cursorIndexOfChapter);
            }
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final boolean _tmpIsSynced;
            final int _tmp;
            // isSynced reads back as true for any nonzero value, matching the 1 the adapter
            // writes.
            _tmp = _cursor.getInt(_cursorIndexOfIsSynced);
            _tmpIsSynced = _tmp != 0;
            _item = new QuestionReportEntity(_tmpId,_tmpQuestionId,_tmpQuestionText,_tmpSelectedOption,_tmpCorrectAnswer,_tmpReportReason,_tmpAdditionalComments,_tmpSubject,_tmpChapter,_tmpTimestamp,_tmpIsSynced);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement is reused by every emission and released only when the Callable is
      // finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the total number of reports, recounted after any write to question_reports.
  @Override
  public Flow<Integer> getQuestionReportsCount() {
    final String _sql = "SELECT COUNT(*) FROM question_reports";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"question_reports"}, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp;
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Held for all reruns of the count and released at finalization.
        _statement.release();
      }
    });
  }

  // Returns an empty list because every column here maps to a string, a number or a boolean
  // converted inline as 1 or 0, so no TypeConverter class is needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
