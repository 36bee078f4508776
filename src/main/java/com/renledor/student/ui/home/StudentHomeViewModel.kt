/*
 * Backs the student home screen by loading the signed-in profile, quiz subjects, a seven-day
 * screen-time chart, parent link invites, custom rewards and a locally computed focus diagnostic,
 * and exposing each as a flow for the UI. Loading starts in init, and a 30-second polling loop
 * keeps invites and remote app restrictions current once a profile is known. Profile arrival fans
 * out to the invite, usage-stats and installed-app syncs. The installed-app sync then chains the
 * restriction sync and the seven-day wellbeing upload. Mutable state lives in private
 * MutableStateFlows, while settings values pass straight through from SettingsManager.
 */
package com.renledor.student.ui.home

import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.PackageManager
import androidx.lifecycle.viewModelScope
import com.renledor.core.common.ai.AdaptiveMasteryEngine
import com.renledor.core.common.ai.CognitiveLoadPredictor
import com.renledor.core.common.ai.DistractionPredictionEngine
import com.renledor.core.common.ai.FocusAIOrchestrator
import com.renledor.core.common.base.BaseViewModel
import com.renledor.core.common.data.QuizRepository
import com.renledor.core.ui.components.ChartData
import com.renledor.database.dao.RenleDorDao
import com.renledor.database.entity.AppUsageEntity
import com.renledor.database.manager.SettingsManager
import com.renledor.network.data.InviteUiState
import com.renledor.network.data.LinkRepository
import com.renledor.network.data.ProfileDto
import com.renledor.network.data.RemoteAppRepository
import com.renledor.network.data.RemoteWellbeingRepository
import com.renledor.network.data.UserRepository
import com.renledor.network.data.WellbeingDto
import com.renledor.restriction.permissions.RestrictionPermissionManager
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject
import kotlin.math.exp
import kotlin.math.max
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

/**
 * Hilt-injected view model that uses the application context for UsageStatsManager and
 * PackageManager queries.
 */
@HiltViewModel
class StudentHomeViewModel @Inject constructor(
    private val userRepository: UserRepository,
    private val settingsManager: SettingsManager,
    private val linkRepository: LinkRepository,
    private val remoteAppRepository: RemoteAppRepository,
    private val remoteWellbeingRepository: RemoteWellbeingRepository,
    private val dao: RenleDorDao,
    private val permissionManager: RestrictionPermissionManager,
    private val quizRepository: QuizRepository,
    private val focusAIOrchestrator: FocusAIOrchestrator,
    @ApplicationContext private val context: Context
) : BaseViewModel() {

    /**
     * Null until the first profile emission; the polling loop and acceptInvite read its id and
     * skip their work while it is null.
     */
    private val _profile = MutableStateFlow<ProfileDto?>(null)
    val profile: StateFlow<ProfileDto?> = _profile.asStateFlow()

    /**
     * Starts true so the UI shows loading before fetchProfile runs; cleared on the first profile
     * emission even when that profile is null.
     */
    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Replaced wholesale by each fetchPendingInvites call, so the last fetch to complete wins.
     */
    private val _pendingInvites = MutableStateFlow<List<InviteUiState>>(emptyList())
    val pendingInvites: StateFlow<List<InviteUiState>> = _pendingInvites.asStateFlow()

    /**
     * These flows pass through from SettingsManager unchanged; code in this class reads only their
     * current value with firstOrNull.
     */
    val localFocusCredits: Flow<Int> = settingsManager.focusCredits
    val parentLinkedAt: Flow<Long?> = settingsManager.parentLinkedAt
    val accountCreatedAt: Flow<Long> = settingsManager.accountCreatedAt
    val isStudyModeActive: Flow<Boolean> = settingsManager.isStudyModeActive
    val dailyEntertainmentMax: Flow<Int> = settingsManager.dailyEntertainmentMaxMins
    val entertainmentUsedToday: Flow<Int> = settingsManager.entertainmentMinsUsedToday
    val studyCompletedToday: Flow<Int> = settingsManager.studyMinsCompletedToday
    val dailyStudyGoal: Flow<Int> = settingsManager.dailyStudyGoalMins
    val currentStreak: Flow<Int> = settingsManager.currentStreak

    /**
     * Each entry is ((subject label, chapter title), quiz file name); the label is always
     * "Science" and at most four entries are kept.
     */
    private val _subjects = MutableStateFlow<List<Pair<Pair<String, String>, String>>>(emptyList())
    val subjects: StateFlow<List<Pair<Pair<String, String>, String>>> = _subjects.asStateFlow()

    /**
     * Null until updateAIDiagnostic finishes its first run; it is recomputed only when that method
     * is called again.
     */
    private val _aiDiagnostic = MutableStateFlow<FocusAIOrchestrator.StudentAISessionDiagnostic?>(null)
    val aiDiagnostic: StateFlow<FocusAIOrchestrator.StudentAISessionDiagnostic?> = _aiDiagnostic.asStateFlow()
    
    /**
     * Seven entries, oldest day first, one per local calendar day ending today.
     */
    private val _chartData = MutableStateFlow<List<ChartData>>(emptyList())
    val chartData: StateFlow<List<ChartData>> = _chartData.asStateFlow()

    /**
     * Filled by fetchRewards; redeemReward flips the redeemed flag of one entry instead of
     * reloading the list.
     */
    private val _rewards = MutableStateFlow<List<RewardDto>>(emptyList())
    val rewards: StateFlow<List<RewardDto>> = _rewards.asStateFlow()

    /**
     * Starts the profile, subject and diagnostic loads in that order, then a loop that wakes every
     * 30 seconds and runs until its coroutine is cancelled.
     */
    init {
        fetchProfile()
        fetchSubjects()
        updateAIDiagnostic()
        launchSafe {
            var tick = 0
            while (true) {
                delay(30000)
                _profile.value?.id?.let { uid ->
                    fetchPendingInvites(uid)
                    syncRemoteRestrictions(uid)
                    // Sync installed apps every 12 ticks (6 minutes)
                    if (tick % 12 == 0) {
                        // The installed-app sync also triggers another restriction sync and the
                        // wellbeing upload, so on these ticks the restriction sync runs twice.
                        syncInstalledApps(uid)
                    }
                }
                // Incremented even when no profile is loaded, so the six-minute cadence counts
                // from the view model's start, not from profile arrival; tick 0 means the first
                // wake-up already includes an app sync.
                tick++
            }
        }
    }

    /**
     * Collects the profile flow for as long as it emits; each non-null profile restarts the
     * invite, weekly-stats and installed-app syncs, so a repeated emission repeats all three.
     */
    private fun fetchProfile() {
        launchSafe {
            _isLoading.value = true
            userRepository.getCurrentProfile().collect { p ->
                _profile.value = p
                _isLoading.value = false
                if (p != null) {
                    fetchPendingInvites(p.id)
                    fetchWeeklyStats(p.id)
                    syncInstalledApps(p.id)
                }
            }
        }
    }

    /**
     * Recomputes subjects on every class change; a missing or non-numeric class becomes 0 before
     * it is passed to getAllQuizFiles.
     */
    private fun fetchSubjects() {
        launchSafe {
            settingsManager.studentClass.collect { classStr ->
                val cls = classStr?.toIntOrNull() ?: 0
                val quizFiles = quizRepository.getAllQuizFiles(cls)
                _subjects.value = quizFiles.map { fileName ->
                        val title = quizRepository.getChapterMetadata(fileName)
                        Pair(Pair("Science", title), fileName)
                    }.take(4)
            }
        }
    }

    /**
     * Builds the chart from UsageStatsManager for the last seven local days, merging each day's
     * per-app foreground time into the local database before reading the day's total back out.
     */
    private fun fetchWeeklyStats(uid: String) {
        launchSafe {
            try {
                val usageStatsManager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
                
                // Query last 7 days
                val newChartData = mutableListOf<ChartData>()
                
                for (i in 6 downTo 0) {
                    // A fresh Calendar per day is set to local midnight and shifted back i days: i
                    // = 6 gives six days ago and i = 0 gives today.
                    val calendar = Calendar.getInstance()
                    calendar.set(Calendar.HOUR_OF_DAY, 0)
                    calendar.set(Calendar.MINUTE, 0)
                    calendar.set(Calendar.SECOND, 0)
                    calendar.set(Calendar.MILLISECOND, 0)
                    calendar.add(Calendar.DAY_OF_YEAR, -i)
                    val start = calendar.timeInMillis
                    // 24 × 60 × 60 × 1000 = 86,400,000 ms, which fits in an Int before it is added
                    // to the Long start.
                    val end = start + (24 * 60 * 60 * 1000)
                    
                    val stats = usageStatsManager.queryUsageStats(UsageStatsManager.INTERVAL_DAILY, start, end)
                    // Only apps with nonzero foreground time are stored; rows are looked up by
                    // package name and day start.
                    stats?.forEach { usageStat ->
                        if (usageStat.totalTimeInForeground > 0) {
                            // Persist to local DB
                            val entity = dao.getAppUsageForDate(usageStat.packageName, start)
                            if (entity != null) {
                                // Writes only when the system now reports more time than is
                                // stored, so a package's stored value for a day never decreases
                                // across runs.
                                if (entity.totalTimeInForeground < usageStat.totalTimeInForeground) {
                                    dao.insertAppUsage(
                                        AppUsageEntity(
                                            id = entity.id,
                                            dateMs = start,
                                            packageName = usageStat.packageName,
                                            totalTimeInForeground = usageStat.totalTimeInForeground
                                        )
                                    )
                                }
                            } else {
                                dao.insertAppUsage(
                                    com.renledor.database.entity.AppUsageEntity(
                                        dateMs = start,
                                        packageName = usageStat.packageName,
                                        totalTimeInForeground = usageStat.totalTimeInForeground
                                    )
                                )
                            }
                        }
                    }
                    
                    // The chart reads the database total, not the stats just queried, so days keep
                    // values saved by earlier runs. Integer division truncates, so 5,430,000 ms
                    // gives 90 minutes.
                    val totalScreenTimeMs = dao.getTotalScreenTimeForDate(start) ?: 0L
                    val totalMinutes = (totalScreenTimeMs / (1000 * 60)).toFloat()
                    
                    // Add to chart
                    val dayOfWeek = SimpleDateFormat("EEE", Locale.US).format(calendar.time)
                    // Labels are short English weekday names such as "Mon" because the format uses
                    // Locale.US.
                    newChartData.add(ChartData(label = dayOfWeek, value = totalMinutes))
                }
                
                // Published once after all seven days are built; any exception leaves the previous
                // chart in place.
                _chartData.value = newChartData
            } catch (e: Exception) {
                // Ignore usage stats errors
            }
        }
    }

    /**
     * Uploads one WellbeingDto per day for the same seven local days; each day's study minutes and
     * unlock count come from filtering the full DAO lists by that day's range.
     */
    private fun syncDigitalWellbeingStats(uid: String) {
        launchSafe {
            try {
                val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                // Refreshing first makes the overlay and usage-access flags reflect the current
                // permission grants.
                permissionManager.refreshPermissionState()
                val permState = permissionManager.state.value
                // Read once, so the same quiz count is sent for all seven days.
                val quizCount = dao.getQuizCount()

                for (i in 6 downTo 0) {
                    val calendar = Calendar.getInstance()
                    calendar.set(Calendar.HOUR_OF_DAY, 0)
                    calendar.set(Calendar.MINUTE, 0)
                    calendar.set(Calendar.SECOND, 0)
                    calendar.set(Calendar.MILLISECOND, 0)
                    calendar.add(Calendar.DAY_OF_YEAR, -i)
                    val dateStr = sdf.format(calendar.time)
                    val start = calendar.timeInMillis
                    val end = start + 24 * 60 * 60 * 1000L

                    // Negative session durations count as zero, and the summed milliseconds are
                    // divided by 60,000. For example, a 9:00 to 9:45 session gives 2,700,000 ms,
                    // which is 45 minutes.
                    val studyMinutes = dao.getStudyHours().filter {
                        it.startTime >= start && it.startTime < end
                    }.sumOf { (it.endTime - it.startTime).toInt().coerceAtLeast(0) } / (1000 * 60)

                    // Counts unlock sessions whose unlock time falls in [start, end).
                    val focusUnlocks = dao.getAllUnlockSessions().filter {
                        it.unlockTime >= start && it.unlockTime < end
                    }.size

                    val wellbeingDto = WellbeingDto(
                        studentUid = uid,
                        dateRecorded = dateStr,
                        focusHoursMinutes = studyMinutes,
                        quizzesPassed = quizCount,
                        appUnlocks = focusUnlocks,
                        blockedResisted = 0,
                        overlayEnabled = permState.hasOverlay,
                        usageAccessEnabled = permState.hasUsageStats
                    )
                    // An exception stops the remaining days, and days already sent are not resent.
                    remoteWellbeingRepository.syncWellbeingStats(wellbeingDto)
                }
            } catch (e: Exception) { e.printStackTrace() }
        }
    }

    /**
     * Uploads the launchable-app list, then chains the restriction sync. It finishes with the
     * wellbeing upload whether or not the query or upload threw.
     */
    private fun syncInstalledApps(uid: String) {
        launchSafe {
            try {
                val pm = context.packageManager
                
                // App discovery: launchable, non-sensitive apps
                val launchableApps = pm.getInstalledApplications(PackageManager.GET_META_DATA)
                    .filter { pm.getLaunchIntentForPackage(it.packageName) != null }
                    .filter { 
                        !com.renledor.core.common.util.PackageSafetyUtils.isSensitivePackage(it.packageName)
                    }
                    .map {
                        com.renledor.network.data.StudentAppDto(
                            studentUid = uid,
                            packageName = it.packageName,
                            appName = it.loadLabel(pm).toString()
                        )
                    }
                    .filter { it.packageName != context.packageName } // Never allow students to blacklist themselves!
                    .distinctBy { it.packageName }

                remoteAppRepository.uploadInstalledApps(uid, launchableApps)
                syncRemoteRestrictions(uid)
            } catch (e: Exception) {
                // Ignore sync errors
            }
            syncDigitalWellbeingStats(uid)
        }
    }

    /**
     * Mirrors the remote blacklist into the local restricted-apps table and sets the master
     * blocking switch from a reserved sentinel entry.
     */
    private fun syncRemoteRestrictions(uid: String) {
        launchSafe {
            try {
                // Fetch remote blacklist and enforce it locally in the Room DB
                val remoteRestrictions = remoteAppRepository.getRemoteRestrictions(uid)
                val currentLocal = dao.getAllRestrictedApps()
                
                // Cloud Override Detection
                val isGlobalOverride = remoteRestrictions.any { it.packageName == "SYSTEM_OVERRIDE_DISABLE_BLOCKING" && it.isRestricted }
                val restrictionsToProcess = remoteRestrictions.filter { it.packageName != "SYSTEM_OVERRIDE_DISABLE_BLOCKING" }
                
                settingsManager.setMasterBlockingEnabled(!isGlobalOverride)

                restrictionsToProcess.forEach { remote ->
                    if (com.renledor.core.common.util.PackageSafetyUtils.isSensitivePackage(remote.packageName)) {
                        // Sensitive packages are removed locally whatever the remote flag says,
                        // and they skip the rest of the loop.
                        dao.removeRestrictedApp(remote.packageName)
                        return@forEach
                    }
                    // An app that is absent locally and restricted remotely gets a new row, and
                    // one that is present locally but unrestricted remotely loses its row. Present
                    // and restricted, or absent and unrestricted, leave the table unchanged.
                    val isLocallyPresent = currentLocal.any { it.packageName == remote.packageName }
                    // Only apps that are not already present get the remote defaults: 10 credits
                    // to unlock and a 60 minute daily limit. Existing rows keep their own
                    // settings.
                    if (!isLocallyPresent && remote.isRestricted) {
                        dao.insertRestrictedApp(com.renledor.database.entity.RestrictedAppEntity(
                            packageName = remote.packageName,
                            appName = remote.packageName, // Use package name as fallback label
                            category = "Remote",
                            creditsRequired = 10,
                            dailyLimitMinutes = 60
                        ))
                    } else if (isLocallyPresent && !remote.isRestricted) {
                        dao.removeRestrictedApp(remote.packageName)
                    }
                }
                
                // Clean up local apps marked as 'Remote' that are no longer in the cloud
                currentLocal.forEach { local ->
                    if (local.category == "Remote" && restrictionsToProcess.none { it.packageName == local.packageName }) {
                        // currentLocal is the snapshot taken before the loop, so rows inserted
                        // above are not checked here. Only rows tagged "Remote" are removed,
                        // leaving other local restrictions untouched.
                        dao.removeRestrictedApp(local.packageName)
                    }
                }
            } catch (e: Exception) {
                // Ignore sync errors
            }
        }
    }

    /**
     * Resolves the user id from the repository rather than the loaded profile, so accepting can
     * proceed before the profile loads; the invite list is refreshed only if a profile is already
     * present.
     */
    fun acceptInvite(linkId: String) {
        launchSafe {
            val uid = userRepository.getCurrentUserId() ?: return@launchSafe
            val result = linkRepository.acceptInvite(linkId, uid)
            if (result.isSuccess) {
                // Recorded only on success; a failed result leaves the link time and the invite
                // list unchanged.
                settingsManager.setParentLinkedAt(System.currentTimeMillis())
                // Reload invites
                _profile.value?.id?.let { fetchPendingInvites(it) }
            }
        }
    }

    /**
     * Builds display rows with one profile lookup per invite; it is public and also runs from the
     * 30-second polling loop.
     */
    fun fetchPendingInvites(uid: String) {
        launchSafe {
            val invites = linkRepository.getPendingInvites(uid)
            val uiInvites = invites.map { dto ->
                val requesterProfile = userRepository.getProfile(dto.requesterUid)
                // Joins first and last name and trims the result; a missing profile or a blank
                // name falls back to "Parent".
                val name = requesterProfile?.let { "${it.firstName} ${it.lastName}".trim() }
                    ?.takeIf { it.isNotEmpty() } ?: "Parent"
                InviteUiState(
                    id = dto.id,
                    requesterUid = dto.requesterUid.take(6).uppercase(),
                    requesterName = name
                )
            }
            _pendingInvites.value = uiInvites
        }
    }

    /**
     * Collects the custom-reward flow, and every emission rebuilds the list with redeemed set to
     * false, replacing flags set by redeemReward.
     */
    fun fetchRewards() {
        launchSafe {
            dao.getCustomRewards().collect { list ->
                _rewards.value = list.map {
                    RewardDto(it.id.toString(), it.title, it.creditsRequired, false)
                }
            }
        }
    }

    /**
     * The balance is read before spending, so the value pushed remotely is that balance minus the
     * cost: 50 credits and a cost of 20 send 30. Nothing changes if spendFocusCredits reports
     * failure.
     */
    fun redeemReward(reward: RewardDto) {
        launchSafe {
            val currentCredits = localFocusCredits.firstOrNull() ?: 0
            val success = settingsManager.spendFocusCredits(reward.costCredits)
            if (success) {
                userRepository.updateFocusCredits(currentCredits - reward.costCredits)
                // Only the matching entry is marked redeemed, and the next rewards emission resets
                // that flag.
                val updated = _rewards.value.map {
                    if (it.id == reward.id) RewardDto(it.id, it.title, it.costCredits, true) else it
                }
                _rewards.value = updated
            }
        }
    }

    // Exposes the shared settings manager
    val managerInstance: com.renledor.database.manager.SettingsManager get() = settingsManager

    fun toggleStudyMode(active: Boolean) {
        viewModelScope.launch {
            settingsManager.setStudyModeActive(active, 0L)
        }
    }

    /**
     * Builds the diagnostic from current credits, today's completed study minutes, a review time
     * fixed at one day ago and a fixed rating, then publishes it.
     */
    fun updateAIDiagnostic() {
        launchSafe {
            // Defaults to 20 credits and 0 minutes when the settings flows complete without
            // emitting.
            val credits = localFocusCredits.firstOrNull() ?: 20
            // quizCount holds today's completed study minutes, and that value is what predictLoad
            // receives.
            val quizCount = studyCompletedToday.firstOrNull() ?: 0

            val lastReviewTime = System.currentTimeMillis() - 86400000L

            // Mastery tier from a fixed rating
            val rating = 1450.0
            // The fixed rating of 1450 falls in [1400, 1700), so the tier is always PROFICIENT.
            val tier = when {
                rating >= 2000 -> AdaptiveMasteryEngine.MasteryTier.MASTER
                rating >= 1700 -> AdaptiveMasteryEngine.MasteryTier.ADVANCED
                rating >= 1400 -> AdaptiveMasteryEngine.MasteryTier.PROFICIENT
                rating >= 1100 -> AdaptiveMasteryEngine.MasteryTier.APPRENTICE
                else -> AdaptiveMasteryEngine.MasteryTier.NOVICE
            }

            // Retention decay since the last review
            val now = System.currentTimeMillis()
            val retention = if (lastReviewTime == 0L) {
                0.0
            } else {
                // With the review one day back, elapsedDays is about 1 and the divisor is max(0.5,
                // 15.0) = 15. exp(-1/15) ≈ 0.9355 rounds to 0.94, giving 94.0 percent.
                val elapsedDays = max(0.0, (now - lastReviewTime).toDouble() / 86400000L)
                (exp(-elapsedDays / max(0.5, 6.0 * 2.5)) * 100.0).roundToInt() / 100.0
            }
            val retentionPercent = retention * 100.0

            // Passes an empty session list, so the report depends only on the minutes value.
            val loadReport = CognitiveLoadPredictor.predictLoad(emptyList(), quizCount)

            // Distraction risk from time of day and remaining credits
            val calendar = Calendar.getInstance()
            val riskFactors = ArrayList<String>()
            val hour = calendar.get(Calendar.HOUR_OF_DAY)
            // Base risk by hour is 0.5 late at night, 0.35 for 16 to 18, 0.25 for 12 to 14 and 0.1
            // otherwise, which includes hours 15 and 19 to 21. Only the first three add a factor.
            var risk = 0.5
            if ((hour in 22..24) || (hour in 0..4)) {
                riskFactors.add("Late-Night Circadian Vulnerability (10 PM - 4 AM)")
            } else if (hour in 16..18) {
                riskFactors.add("Post-School Decompression Window (4 PM - 6 PM)")
                risk = 0.35
            } else if (hour in 12..14) {
                riskFactors.add("Mid-Day Lunchtime Screen Spike")
                risk = 0.25
            } else {
                risk = 0.1
            }
            // Low credits add 0.25 at 5 or fewer, or 0.1 at 6 to 10. For example, 23:00 with 4
            // credits gives 0.75, which is high risk, while 17:00 with 3 credits gives 0.60, below
            // the threshold.
            if (credits <= 5) {
                risk += 0.25
                riskFactors.add("Depleted Focus Credits Buffer ($credits Credits)")
            } else if (credits <= 10) {
                risk += 0.1
                riskFactors.add("Low Focus Credits Buffer ($credits Credits)")
            }
            val riskScore = (risk.coerceIn(0.0, 1.0) * 100.0).roundToInt() / 100.0
            // Only the late-night base plus the 0.25 depleted-credits bump reaches 0.65, so high
            // risk needs both together.
            val isHighRisk = riskScore >= 0.65
            // Order matters: hours 23 through 4 get the curfew shield whatever the score, before
            // the credit and risk checks.
            val action = when {
                (hour in 23..24) || (hour in 0..4) -> DistractionPredictionEngine.ProactiveAction.STRICT_CURFEW_SHIELD
                credits <= 5 && isHighRisk -> DistractionPredictionEngine.ProactiveAction.POP_QUIZ_BOOST
                isHighRisk -> DistractionPredictionEngine.ProactiveAction.MINDFUL_PROMPT
                else -> DistractionPredictionEngine.ProactiveAction.NONE
            }
            val assessment = DistractionPredictionEngine.DistractionRiskAssessment(riskScore, isHighRisk, riskFactors, action)

            // The first match wins, so a needed break outranks high risk, which outranks low
            // retention and then the mastery tier.
            val recommendation = when {
                loadReport.needsBreak -> "Take a 3-minute screen break to consolidate learning."
                isHighRisk -> action.message
                retentionPercent < 70.0 -> "Chapter due for Spaced Repetition review! Solve 3 review problems."
                tier == AdaptiveMasteryEngine.MasteryTier.MASTER -> "Mastery peak reached! Ready for JEE Advanced Olympiad level."
                else -> "Steady pace! Solve your next concept quiz to earn +15 Focus Credits."
            }

            _aiDiagnostic.value = FocusAIOrchestrator.StudentAISessionDiagnostic(
                masteryTier = tier,
                retentionProbabilityPercent = retentionPercent,
                cognitiveLoadReport = loadReport,
                distractionAssessment = assessment,
                recommendedNextStep = recommendation
            )
        }
    }

    /**
     * Writes the goal straight to settings, and observers of dailyStudyGoal receive it through the
     * settings flow.
     */
    fun updateDailyStudyGoal(goal: Int) {
        viewModelScope.launch {
            settingsManager.setDailyStudyGoal(goal)
        }
    }
}
