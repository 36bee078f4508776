/*
 * Keeps the app's settings, counters and parent and student data in one Preferences DataStore file
 * named focus_settings. Most public flows map the store's data to a single key and supply a
 * default when that key is missing. Each suspend setter changes one or more keys inside a single
 * edit, which DataStore applies as one atomic read-modify-write. The credit setters refresh the
 * home-screen widgets after their edit, the practice counters start over on a new calendar day,
 * and PIN checks compare SHA-256 hex digests made by hashPin. showQuickApprovalNotification stands
 * apart: it posts a notification without touching the store.
 */
package com.renledor.database.manager

import android.content.Context
import com.renledor.app.widget.RenleDorAppWidgetProvider
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import java.security.MessageDigest
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Singleton
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

// DataStore extension setup
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "focus_settings")

/**
 * Hilt keeps one instance, and the preferencesDataStore delegate above creates the store once per
 * process, so every reader and writer goes through the same file and sees the others' writes.
 */
@Singleton
class SettingsManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    // Every flow below maps this store's data, so each one emits again whenever any key in the
    // file changes, not only its own key.
    private val dataStore = context.dataStore

    // The raw string under learned_documents_json, or null while unset; nothing in this class
    // parses it.
    val learnedDocumentsJson: Flow<String?> = dataStore.data.map { prefs -> prefs[learnedDocumentsJsonKey] }
    /** The learned documents' records, newest first. */
    val learnedDocuments: Flow<List<LearnedDocumentRecord>> = LearnedDocumentsFlow(dataStore.data)
    // The balance that addFocusCredits and spendFocusCredits change, read as 0 when unset;
    // refreshWidgets reads its first value after each change.
    val focusCredits: Flow<Int> = dataStore.data.map { prefs -> prefs[focusCreditsKey] ?: 0 }
    val parentEmail: Flow<String?> = dataStore.data.map { prefs -> prefs[parentEmailKey] }
    val parentPhone: Flow<String?> = dataStore.data.map { prefs -> prefs[parentPhoneKey] }
    // Alerts count as on when the key is missing.
    val enableAlerts: Flow<Boolean> = dataStore.data.map { prefs -> prefs[enableAlertsKey] ?: true }
    val globalUnblockStartHour: Flow<Int> = dataStore.data.map { prefs -> prefs[globalUnblockStartHourKey] ?: 0 }
    val globalUnblockEndHour: Flow<Int> = dataStore.data.map { prefs -> prefs[globalUnblockEndHourKey] ?: 0 }
    val studentClass: Flow<String?> = dataStore.data.map { prefs -> prefs[studentClassKey] }
    val studentStream: Flow<String?> = dataStore.data.map { prefs -> prefs[studentStreamKey] }
    val studentGoal: Flow<String?> = dataStore.data.map { prefs -> prefs[studentGoalKey] }
    val ncertVersion: Flow<String?> = dataStore.data.map { prefs -> prefs[ncertVersionKey] }
    // 0 means no time is stored; resetAccountCreation overwrites the same key directly.
    val accountCreatedAt: Flow<Long> = dataStore.data.map { prefs -> prefs[accountCreatedAtKey] ?: 0L }
    // Stays null rather than 0 until setParentLinkedAt runs, so callers can tell a never-linked
    // account from a stored time.
    val parentLinkedAt: Flow<Long?> = dataStore.data.map { prefs -> prefs[parentLinkedAtKey] }
    // False until setInitialSetupCompleted runs; within this class, only clearAll turns it back to
    // false.
    val isInitialSetupCompleted: Flow<Boolean> = dataStore.data.map { it[initialSetupCompletedKey] ?: false }
    val defaultAppsInitialized: Flow<Boolean> = dataStore.data.map { prefs -> prefs[defaultAppsInitializedKey] ?: false }
    // Null until setPendingInviteReferrer stores a uid; clearAll is the only removal in this
    // class.
    val pendingInviteReferrer: Flow<String?> = dataStore.data.map { prefs -> prefs[pendingInviteReferrerKey] }
    // Defaults are 5 for the rate, 10 for the social cost and 30 for the gaming cost;
    // setParentSettings writes all three in the same edit as the study hours.
    val creditConversionRate: Flow<Int> = dataStore.data.map { prefs -> prefs[creditConversionRateKey] ?: 5 }
    // The 09:00 to 20:00 window is a read-time default only; studyHourStartSet and studyHourEndSet
    // show whether a value was actually stored.
    val studyHourStart: Flow<String> = dataStore.data.map { prefs -> prefs[studyHourStartKey] ?: "09:00" }
    val studyHourEnd: Flow<String> = dataStore.data.map { prefs -> prefs[studyHourEndKey] ?: "20:00" }
    // Blocking counts as on when the key is unset.
    val masterBlockingEnabled: Flow<Boolean> = dataStore.data.map { prefs -> prefs[masterBlockingEnabledKey] ?: true }
    // Reads "free" when no tier is stored.
    val subscriptionTier: Flow<String> = dataStore.data.map { prefs -> prefs[subscriptionTierKey] ?: "free" }
    val socialCreditCost: Flow<Int> = dataStore.data.map { prefs -> prefs[socialCreditCostKey] ?: 10 }
    val gamingCreditCost: Flow<Int> = dataStore.data.map { prefs -> prefs[gamingCreditCostKey] ?: 30 }
    // Read as 0 when unset; refreshWidgets shows this value next to the credits.
    val currentStreak: Flow<Int> = dataStore.data.map { prefs -> prefs[currentStreakKey] ?: 0 }
    val totalStudyTimeMins: Flow<Int> = dataStore.data.map { prefs -> prefs[totalStudyTimeMinsKey] ?: 0 }
    val totalScreenTimeMins: Flow<Int> = dataStore.data.map { prefs -> prefs[totalScreenTimeMinsKey] ?: 0 }
    // setStudyModeActive writes this flag and the two times below in one edit; the flag changes
    // only through such a call, never because the end time has passed.
    val isStudyModeActive: Flow<Boolean> = dataStore.data.map { prefs -> prefs[isStudyModeActiveKey] ?: false }
    val isYouTubeStudyModeActive: Flow<Boolean> = dataStore.data.map { prefs -> prefs[isYouTubeStudyModeActiveKey] ?: false }
    // 0 while study mode is off; otherwise the start time plus the requested duration, in epoch
    // milliseconds.
    val studyModeEndTimeMs: Flow<Long> = dataStore.data.map { prefs -> prefs[studyModeEndTimeMsKey] ?: 0L }
    val studyModeStartTimeMs: Flow<Long> = dataStore.data.map { prefs -> prefs[studyModeStartTimeMsKey] ?: 0L }
    // The time of the last daily reset of the practice counts; 0 means never, and both practice
    // readers treat 0 as a new day.
    val lastPracticeResetTime: Flow<Long> = dataStore.data.map { prefs -> prefs[lastPracticeResetTimeKey] ?: 0L }
    val smtpSenderEmail: Flow<String?> = dataStore.data.map { prefs -> prefs[smtpSenderEmailKey] }
    val smtpAppPassword: Flow<String?> = dataStore.data.map { prefs -> prefs[smtpAppPasswordKey] }
    val smtpHost: Flow<String?> = dataStore.data.map { prefs -> prefs[smtpHostKey] }
    // Port and SSL stay null unless saveSmtpConfig received non-null values for them.
    val smtpPort: Flow<Int?> = dataStore.data.map { prefs -> prefs[smtpPortKey] }
    val smtpUseSsl: Flow<Boolean?> = dataStore.data.map { prefs -> prefs[smtpUseSslKey] }
    // Emits the stored hex digest from hashPin, not the PIN that was typed, and null until
    // setParentPin runs.
    val parentPin: Flow<String?> = dataStore.data.map { prefs -> prefs[parentPinHashKey] }
    // The 120-minute limit is a read-time default; no value is written until
    // setDailyEntertainmentMax runs.
    val dailyEntertainmentMaxMins: Flow<Int> = dataStore.data.map { prefs -> prefs[dailyEntertainmentMaxMinsKey] ?: 120 }
    val entertainmentMinsUsedToday: Flow<Int> = dataStore.data.map { prefs -> prefs[entertainmentMinsUsedTodayKey] ?: 0 }
    // A running sum that recordStudyCompletion adds to, read as 0 when unset.
    val studyMinsCompletedToday: Flow<Int> = dataStore.data.map { prefs -> prefs[studyMinsCompletedTodayKey] ?: 0 }
    // A 60-minute goal is assumed until setDailyStudyGoal stores one.
    val dailyStudyGoalMins: Flow<Int> = dataStore.data.map { prefs -> prefs[dailyStudyGoalMinsKey] ?: 60 }
    val isFamilyAgreementAccepted: Flow<Boolean> = dataStore.data.map { prefs -> prefs[familyAgreementAcceptedKey] ?: false }
    // 0 means no pause; clearEmergencyPause removes the key, so the flow reads 0 again.
    val emergencyPauseUntilMs: Flow<Long> = dataStore.data.map { prefs -> prefs[emergencyPauseUntilMsKey] ?: 0L }
    // The JSON exactly as saveStudentAppeals stored it, or null while unset.
    val studentAppealsJson: Flow<String?> = dataStore.data.map { prefs -> prefs[studentAppealsJsonKey] }
    // The role and the linked uids are plain strings, null when unset.
    val userRoleFlow: Flow<String?> = dataStore.data.map { prefs -> prefs[userRoleKey] }
    val linkedChildUidFlow: Flow<String?> = dataStore.data.map { prefs -> prefs[linkedChildUidKey] }
    val parentUidFlow: Flow<String?> = dataStore.data.map { prefs -> prefs[parentUidKey] }
    // Reads 8 when no flags are stored.
    val sensitivityFlags: Flow<Int> = dataStore.data.map { prefs -> prefs[sensitivityFlagsKey] ?: 8 }

    /**
     * Reads the "type:count" entries that incrementPracticeCounts writes. Counts stored on an
     * earlier day read as empty, as the next increment resets them.
     */
    val chapterPracticeCountsFlow: Flow<Map<String, Int>> = dataStore.data.map { prefs ->
        val lastResetTime = prefs[lastPracticeResetTimeKey] ?: 0L
        // The current time is compared with the reset stamp by day of year and by year, in the
        // device's current time zone.
        val calendar = Calendar.getInstance()
        val lastCalendar = Calendar.getInstance().apply { timeInMillis = lastResetTime }
        // A stamp of 0, or any other calendar day, counts as new. For example, a stamp from 23:50
        // yesterday reads as a new day at 00:05 today, although only 15 minutes have passed.
        val isNewDay = lastResetTime == 0L || calendar[Calendar.DAY_OF_YEAR] != lastCalendar[Calendar.DAY_OF_YEAR] || calendar[Calendar.YEAR] != lastCalendar[Calendar.YEAR]
        // The day test runs only when the preferences emit, so a collector that stays idle past
        // midnight keeps showing yesterday's counts until some key changes.
        if (isNewDay) {
            emptyMap()
        } else {
            (prefs[practiceCountsKey] ?: "").split(",").mapNotNull {
                // An empty stored string splits into one blank entry, which has one part and is
                // dropped; "quiz:3" gives quiz mapped to 3.
                val parts = it.split(":")
                // Entries without exactly one colon are skipped, and a non-numeric count reads as
                // 0, so "quiz:x" gives quiz mapped to 0.
                if (parts.size == 2) parts[0] to (parts[1].toIntOrNull() ?: 0) else null
            }.toMap()
        }
    }

    /**
     * True while the local time lies between studyHourStart and studyHourEnd ("HH:mm"); an end
     * before the start runs past midnight. It is worked out when the preferences emit, not as the
     * clock moves.
     */
    val studyHoursStateFlow: Flow<Boolean> = dataStore.data.map { prefs ->
        val calendar = Calendar.getInstance()
        // Minutes since local midnight; 14:30 gives 870.
        val nowMins = calendar[Calendar.HOUR_OF_DAY] * 60 + calendar[Calendar.MINUTE]
        // Each "HH:mm" becomes a count of minutes, and missing or non-numeric parts count as 0, so
        // "9" gives 540 and "ab:cd" gives 0.
        val (startMins, endMins) = listOf(prefs[studyHourStartKey] ?: "09:00", prefs[studyHourEndKey] ?: "20:00").map { time ->
            val parts = time.split(":")
            (parts[0].toIntOrNull() ?: 0) * 60 + (parts.getOrNull(1)?.toIntOrNull() ?: 0)
        }
        // The start is inclusive and the end exclusive. With the defaults 540 to 1200, 20:00 is
        // outside. With 22:00 to 06:00 (1320 and 360) the window wraps, so 23:00 and 05:59 are
        // inside and 06:00 is not. An equal start and end give an empty range, which is never
        // true.
        if (startMins <= endMins) nowMins in startMins until endMins else nowMins >= startMins || nowMins < endMins
    }

    // The widgets are refreshed only after edit returns, so they read the balance that was just
    // written.
    suspend fun addFocusCredits(amount: Int) {
        dataStore.edit { it.addFocusCreditsEdit(amount, context) }
        refreshWidgets()
    }

    // The check and the subtraction run inside one edit, so two concurrent spends cannot both pass
    // on the same balance. With 12 credits and a cost of 10, the first spend succeeds and leaves
    // 2, and the second returns false.
    suspend fun spendFocusCredits(cost: Int): Boolean {
        // Set inside the edit block and read only after edit has completed.
        var success = false
        dataStore.edit {
            val current = it[focusCreditsKey] ?: 0
            // A cost equal to the balance passes and leaves 0.
            if (current >= cost) {
                it[focusCreditsKey] = current - cost
                success = true
            }
        }
        // The widgets are not refreshed when nothing was spent.
        if (success) refreshWidgets()
        return success
    }

    suspend fun setPendingInviteReferrer(uid: String) {
        dataStore.edit { it[pendingInviteReferrerKey] = uid }
    }

    // Both strings are stored as given; studyHoursStateFlow expects "HH:mm" and reads unparseable
    // parts as 0.
    suspend fun updateStudyHours(start: String, end: String) {
        dataStore.edit {
            it[studyHourStartKey] = start
            it[studyHourEndKey] = end
        }
    }

    // All five values land in one edit, so a reader never sees new hours together with old costs.
    suspend fun setParentSettings(conversionRate: Int, studyStart: String, studyEnd: String, socialCost: Int, gamingCost: Int) {
        dataStore.edit {
            it[creditConversionRateKey] = conversionRate
            it[studyHourStartKey] = studyStart
            it[studyHourEndKey] = studyEnd
            it[socialCreditCostKey] = socialCost
            it[gamingCreditCostKey] = gamingCost
        }
    }

    // Both values are written in one edit; an empty string is stored as a value, not removed.
    suspend fun updateParentContact(email: String, phone: String) {
        dataStore.edit {
            it[parentEmailKey] = email
            it[parentPhoneKey] = phone
        }
    }

    suspend fun setAccountCreatedAt(timestamp: Long) {
        dataStore.edit { setAccountCreatedAt(it, timestamp) }
    }

    suspend fun setParentLinkedAt(timestamp: Long) {
        dataStore.edit { it[parentLinkedAtKey] = timestamp }
    }

    suspend fun setInitialSetupCompleted() {
        dataStore.edit { it[initialSetupCompletedKey] = true }
    }

    suspend fun setDefaultAppsInitialized() {
        dataStore.edit { it[defaultAppsInitializedKey] = true }
    }

    // A null stream is stored as an empty string, so studentStream emits "" rather than null after
    // this call.
    suspend fun updateStudentProfile(studentClass: String, stream: String?, goal: String, ncertVersion: String) {
        dataStore.edit {
            it[studentClassKey] = studentClass
            it[studentStreamKey] = stream ?: ""
            it[studentGoalKey] = goal
            it[ncertVersionKey] = ncertVersion
        }
    }

    suspend fun setMasterBlockingEnabled(enabled: Boolean) {
        dataStore.edit { it[masterBlockingEnabledKey] = enabled }
    }

    // The time is taken once, before the edit, so the start and the end come from the same
    // instant. A durationMs of 1,500,000 puts the end 25 minutes after the start.
    suspend fun setStudyModeActive(active: Boolean, durationMs: Long) {
        val now = System.currentTimeMillis()
        dataStore.edit { prefs ->
            prefs[isStudyModeActiveKey] = active
            if (active) {
                prefs[studyModeStartTimeMsKey] = now
                prefs[studyModeEndTimeMsKey] = now + durationMs
            } else {
                // Turning study mode off zeroes both times, which the flows read the same way as
                // unset.
                prefs[studyModeStartTimeMsKey] = 0L
                prefs[studyModeEndTimeMsKey] = 0L
            }
        }
    }

    suspend fun setYouTubeStudyModeActive(active: Boolean) {
        dataStore.edit { it[isYouTubeStudyModeActiveKey] = active }
    }

    // Only the hash is stored. hashPin trims the PIN first, so " 1234 " and "1234" store the same
    // value.
    suspend fun setParentPin(pin: String) {
        val hashed = hashPin(pin)
        dataStore.edit { it[parentPinHashKey] = hashed }
    }

    // Email, password and host are always overwritten; a null port or ssl leaves any earlier value
    // in place rather than clearing it.
    suspend fun saveSmtpConfig(email: String, password: String, host: String, port: Int?, ssl: Boolean?) {
        dataStore.edit {
            it[smtpSenderEmailKey] = email
            it[smtpAppPasswordKey] = password
            it[smtpHostKey] = host
            if (port != null) it[smtpPortKey] = port
            if (ssl != null) it[smtpUseSslKey] = ssl
        }
    }

    suspend fun setFamilyAgreementAccepted() {
        dataStore.edit { it[familyAgreementAcceptedKey] = true }
    }

    // The read and the addition happen in one edit, so concurrent completions are not lost; a
    // stored 40 plus 25 gives 65.
    suspend fun recordStudyCompletion(minutes: Int) {
        dataStore.edit { it[studyMinsCompletedTodayKey] = (it[studyMinsCompletedTodayKey] ?: 0) + minutes }
    }

    // Stores an absolute time in epoch milliseconds, not a duration.
    suspend fun setEmergencyPause(untilMs: Long) {
        dataStore.edit { it[emergencyPauseUntilMsKey] = untilMs }
    }

    suspend fun clearEmergencyPause() {
        dataStore.edit { it.remove(emergencyPauseUntilMsKey) }
    }

    // Replaces the whole stored JSON; nothing is merged.
    suspend fun saveStudentAppeals(json: String) {
        dataStore.edit { it[studentAppealsJsonKey] = json }
    }

    // The recordLearnedDocumentEdit extension writes the record inside a single edit.
    suspend fun recordLearnedDocument(record: LearnedDocumentRecord) {
        dataStore.edit { it.recordLearnedDocumentEdit(record) }
    }

    // The counts live as one string such as "quiz:2,mcq:1" and start over once per calendar day;
    // the reset, parsing, incrementing and writing all happen inside one edit.
    suspend fun incrementPracticeCounts(types: List<String>) {
        dataStore.edit { prefs ->
            val now = System.currentTimeMillis()
            val calendar = Calendar.getInstance()
            val lastResetTime = prefs[lastPracticeResetTimeKey] ?: 0L
            val lastCalendar = Calendar.getInstance().apply { timeInMillis = lastResetTime }
            
            var currentCountsStr = prefs[practiceCountsKey] ?: ""
            
            // Reset if resetTime is older than today
            val isNewDay = lastResetTime == 0L || calendar[Calendar.DAY_OF_YEAR] != lastCalendar[Calendar.DAY_OF_YEAR] || calendar[Calendar.YEAR] != lastCalendar[Calendar.YEAR]
            // A new day drops the old counts before adding, so yesterday's "quiz:5" plus today's
            // ["quiz"] becomes "quiz:1".
            if (isNewDay) {
                currentCountsStr = ""
                prefs[lastPracticeResetTimeKey] = now
            }

            // HashMap keeps no order, so the rewritten string may list the types in a different
            // order than before.
            val countMap = HashMap<String, Int>()
            currentCountsStr.split(",").forEach {
                val parts = it.split(":")
                if (parts.size == 2) {
                    countMap[parts[0]] = parts[1].toIntOrNull() ?: 0
                }
            }

            // A type listed twice counts twice, so ["quiz","quiz"] adds 2. An empty list still
            // rewrites the string, and on a new day it still sets the reset stamp.
            types.forEach { type ->
                countMap[type] = (countMap[type] ?: 0) + 1
            }

            // Type names must not contain a comma or a colon, because both characters split the
            // string when it is read back.
            prefs[practiceCountsKey] = countMap.entries.joinToString(",") { "${it.key}:${it.value}" }
        }
    }

    // The channel is created on every call; creating a channel id that already exists does not
    // reset the user's settings for that channel.
    fun showQuickApprovalNotification(requestedMins: Int, reason: String) {
        // Any exception is printed and swallowed, so the caller cannot tell whether the
        // notification was posted.
        try {
            val notificationManager = context.getSystemService(android.content.Context.NOTIFICATION_SERVICE) as android.app.NotificationManager
            val channelId = "quick_approval_channel"
            
            val channel = android.app.NotificationChannel(
                channelId,
                "Student Quick Approvals",
                android.app.NotificationManager.IMPORTANCE_HIGH
            ).apply {
                description = "Urgent notifications for student schedule change and pass requests"
                enableVibration(true)
                enableLights(true)
            }
            notificationManager.createNotificationChannel(channel)

            // NEW_TASK together with CLEAR_TASK replaces any existing task of the app, and the
            // intent carries navigate_to=parent_quick_pass for the activity to read.
            val intent = android.content.Intent(context, com.renledor.app.MainActivity::class.java).apply {
                flags = android.content.Intent.FLAG_ACTIVITY_NEW_TASK or android.content.Intent.FLAG_ACTIVITY_CLEAR_TASK
                putExtra("navigate_to", "parent_quick_pass")
            }
            // 3001 is both this request code and the notification id below, so a later request
            // replaces the earlier notification and, through FLAG_UPDATE_CURRENT, the extras of
            // its pending intent.
            val pendingIntent = android.app.PendingIntent.getActivity(
                context,
                3001, // Static integer ID
                intent,
                android.app.PendingIntent.FLAG_UPDATE_CURRENT or android.app.PendingIntent.FLAG_IMMUTABLE
            )

            val notificationBuilder = androidx.core.app.NotificationCompat.Builder(context, channelId)
                .setSmallIcon(android.R.drawable.ic_dialog_alert)
                .setContentTitle("🔔 Student requested +$requestedMins mins")
                .setContentText("Reason: $reason. Tap to open Quick Approval.")
                .setStyle(androidx.core.app.NotificationCompat.BigTextStyle()
                    .bigText("Student request from Student for +$requestedMins minutes of entertainment time.\n\nReason: $reason\n\nTap to approve or deny in Quick Approval Window."))
                .setPriority(androidx.core.app.NotificationCompat.PRIORITY_MAX)
                .setCategory(androidx.core.app.NotificationCompat.CATEGORY_CALL)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)

            notificationManager.notify(3001, notificationBuilder.build())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    suspend fun setDailyEntertainmentMax(maxMins: Int) {
        dataStore.edit { it[dailyEntertainmentMaxMinsKey] = maxMins }
    }

    suspend fun setDailyStudyGoal(studyGoal: Int) {
        dataStore.edit { it[dailyStudyGoalMinsKey] = studyGoal }
    }

    // The block writes its answer into isValid, which is read once edit has returned; the
    // comparison goes through hashPin, so spaces around the typed PIN are ignored.
    suspend fun verifyParentPin(pin: String): Boolean {
        val isValid = Ref.BooleanRef()
        dataStore.edit(VerifyParentPinBlock(isValid, this, pin))
        return isValid.element
    }

    // Removes every key, including the PIN hash and the setup flag, so every flow falls back to
    // its default.
    suspend fun clearAll() {
        dataStore.edit { it.clear() }
    }

    suspend fun resetAccountCreation(timestamp: Long) {
        dataStore.edit { it[accountCreatedAtKey] = timestamp }
    }

    suspend fun setActiveSessionState(state: String?) {
        // A null state removes the key.
        dataStore.edit { if (state != null) it[activeSessionStateKey] = state else it.remove(activeSessionStateKey) }
    }

    suspend fun setParentAllowance(minutes: Int) {
        dataStore.edit { it[parentAllowanceKey] = minutes }
    }

    /** The study hours as stored, without the defaults: null until a parent sets them. */
    val studyHourStartSet: Flow<String?> = dataStore.data.map { prefs -> prefs[studyHourStartKey] }
    // Like studyHourStartSet, but for the end time; unlike studyHourEnd, it does not fall back to
    // 20:00.
    val studyHourEndSet: Flow<String?> = dataStore.data.map { prefs -> prefs[studyHourEndKey] }

    /** Shows the new credit balance and the streak on the home-screen widgets. */
    private suspend fun refreshWidgets() {
        // Each first() takes one current value from its flow after the preceding edit has
        // finished, so the widget gets both numbers as they are stored.
        RenleDorAppWidgetProvider.updateAllWidgets(context, credits = focusCredits.first(), streak = currentStreak.first())
    }
    // The keys are public so that the edit block classes in this package read and write the same
    // names; changing a key string leaves the data stored under the old name unread.
    companion object {
        val learnedDocumentsJsonKey = stringPreferencesKey("learned_documents_json")
        val focusCreditsKey = intPreferencesKey("focus_credits")
        val parentEmailKey = stringPreferencesKey("parent_email")
        val parentPhoneKey = stringPreferencesKey("parent_phone")
        val enableAlertsKey = booleanPreferencesKey("enable_alerts")
        val globalUnblockStartHourKey = intPreferencesKey("global_unblock_start_hour")
        val globalUnblockEndHourKey = intPreferencesKey("global_unblock_end_hour")
        val studentClassKey = stringPreferencesKey("student_class")
        val studentStreamKey = stringPreferencesKey("student_stream")
        val studentGoalKey = stringPreferencesKey("student_goal")
        val ncertVersionKey = stringPreferencesKey("ncert_version")
        val accountCreatedAtKey = longPreferencesKey("account_created_at")
        val parentLinkedAtKey = longPreferencesKey("parent_linked_at")
        val defaultAppsInitializedKey = booleanPreferencesKey("default_apps_initialized")
        val pendingInviteReferrerKey = stringPreferencesKey("pending_invite_referrer")
        val creditConversionRateKey = intPreferencesKey("credit_conversion_rate")
        val studyHourStartKey = stringPreferencesKey("study_hour_start")
        val studyHourEndKey = stringPreferencesKey("study_hour_end")
        val masterBlockingEnabledKey = booleanPreferencesKey("master_blocking_enabled")
        val subscriptionTierKey = stringPreferencesKey("subscription_tier")
        val socialCreditCostKey = intPreferencesKey("social_credit_cost")
        val gamingCreditCostKey = intPreferencesKey("gaming_credit_cost")
        val currentStreakKey = intPreferencesKey("current_streak")
        val totalStudyTimeMinsKey = intPreferencesKey("total_study_time_mins")
        val totalScreenTimeMinsKey = intPreferencesKey("total_screen_time_mins")
        val isStudyModeActiveKey = booleanPreferencesKey("is_study_mode_active")
        val isYouTubeStudyModeActiveKey = booleanPreferencesKey("is_youtube_study_mode_active")
        val studyModeEndTimeMsKey = longPreferencesKey("study_mode_end_time_ms")
        val studyModeStartTimeMsKey = longPreferencesKey("study_mode_start_time_ms")
        /**
         * Holds "type:count" pairs joined by commas, and is meaningful only together with
         * last_practice_reset_time.
         */
        val practiceCountsKey = stringPreferencesKey("practice_counts")
        val lastPracticeResetTimeKey = longPreferencesKey("last_practice_reset_time")
        val smtpSenderEmailKey = stringPreferencesKey("smtp_sender_email")
        val smtpAppPasswordKey = stringPreferencesKey("smtp_app_password")
        val smtpHostKey = stringPreferencesKey("smtp_host")
        val smtpPortKey = intPreferencesKey("smtp_port")
        val smtpUseSslKey = booleanPreferencesKey("smtp_use_ssl")
        /**
         * Holds the 64-character hex SHA-256 digest of the trimmed PIN, never the PIN itself.
         */
        val parentPinHashKey = stringPreferencesKey("parent_pin_hash")
        val dailyEntertainmentMaxMinsKey = intPreferencesKey("daily_entertainment_max_mins")
        val entertainmentMinsUsedTodayKey = intPreferencesKey("entertainment_mins_used_today")
        val studyMinsCompletedTodayKey = intPreferencesKey("study_mins_completed_today")
        val dailyStudyGoalMinsKey = intPreferencesKey("daily_study_goal_mins")
        val familyAgreementAcceptedKey = booleanPreferencesKey("family_agreement_accepted")
        val emergencyPauseUntilMsKey = longPreferencesKey("emergency_pause_until_ms")
        val studentAppealsJsonKey = stringPreferencesKey("student_appeals_json")
        val initialSetupCompletedKey = booleanPreferencesKey("initial_setup_completed")
        val userRoleKey = stringPreferencesKey("user_role")
        val linkedChildUidKey = stringPreferencesKey("linked_child_uid")
        val parentUidKey = stringPreferencesKey("parent_uid")
        val sensitivityFlagsKey = intPreferencesKey("sensitivity_flags")
        val activeSessionStateKey = stringPreferencesKey("active_session_state")
        val parentAllowanceKey = intPreferencesKey("parent_allowance")
        
        /**
         * Used both when storing a PIN and when verifying one, so any change here makes every
         * stored PIN fail to match.
         */
        fun hashPin(pin: String): String {
            // Leading and trailing spaces are trimmed before hashing, and toByteArray encodes the
            // text as UTF-8.
            val bytes = MessageDigest.getInstance("SHA-256").digest(pin.trim().toByteArray())
            // Each byte becomes two lowercase hex digits, even when the byte is negative, giving
            // 64 characters in all.
            return bytes.joinToString("") { "%02x".format(it) }
        }
    }
}
