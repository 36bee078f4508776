/*
 * Drives the parent home screen through one ParentHomeState flow, which every action updates by
 * copying the current value, and exposes the blocking setting and pending quick-pass requests as
 * shared state flows. Linked children load at construction, and a long-running collector watches
 * for accepted invites and reloads the child list each time one arrives. loadChartDataForChild
 * builds a seven-day chart by merging remote wellbeing stats with locally stored study sessions,
 * and getWeeklyReportData repeats that merge to fill a weekly report. The other actions write to
 * the DAO, settings or remote repositories and report their outcome through linkSuccessMessage or
 * error, which clearMessages resets.
 */
package com.renledor.parent.ui.home

import androidx.lifecycle.viewModelScope
import com.renledor.core.common.base.BaseViewModel
import com.renledor.core.ui.components.ChartData
import com.renledor.core.ui.components.formatMinutes
import com.renledor.database.dao.RenleDorDao
import com.renledor.database.entity.StudyHoursEntity
import com.renledor.database.manager.SettingsManager
import com.renledor.network.data.LinkRepository
import com.renledor.network.data.ProfileDto
import com.renledor.network.data.RemoteAppRepository
import com.renledor.network.data.RemoteRewardRepository
import com.renledor.network.data.RemoteWellbeingRepository
import com.renledor.network.data.UserRepository
import com.renledor.network.data.WellbeingDto
import com.renledor.network.data.notifications.AlertRepository
import com.renledor.network.data.notifications.NotificationRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.stateIn
import org.json.JSONArray
import org.json.JSONObject

@HiltViewModel
class ParentHomeViewModel @Inject constructor(
    private val linkRepository: LinkRepository,
    private val userRepository: UserRepository,
    private val remoteWellbeingRepository: RemoteWellbeingRepository,
    private val remoteRewardRepository: RemoteRewardRepository,
    private val notificationRepository: NotificationRepository,
    val settingsManager: SettingsManager,
    private val alertRepository: AlertRepository,
    private val remoteAppRepository: RemoteAppRepository,
    private val dao: RenleDorDao
) : BaseViewModel() {

    /**
     * Starts with isLoading true because init immediately begins fetchLinkedChildren, so the first
     * frame shows loading rather than an empty child list.
     */
    private val _state = MutableStateFlow(ParentHomeState(isLoading = true))
    val state: StateFlow<ParentHomeState> = _state.asStateFlow()

    /**
     * Held so a second call to observeAcceptedInvites can cancel the earlier collector instead of
     * running two, which would show each acceptance twice.
     */
    private var observeInvitesJob: Job? = null
    /**
     * Held so switching to another child cancels the previous child's quiz progress collector
     * before a new one starts.
     */
    private var quizProgressJob: Job? = null

    /**
     * Reports true until settings emit their first value, and keeps the upstream subscription
     * alive for 5 seconds after the last collector leaves, so a brief screen change does not
     * restart it.
     */
    val masterBlockingEnabled = settingsManager.masterBlockingEnabled
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), true)

    /**
     * Starts as an empty list until the DAO flow emits.
     */
    val pendingQuickPassRequests = dao.getPendingQuickPassRequestsFlow()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5000), emptyList())

    /**
     * Read on every access rather than cached, so it reflects sign-in changes made after the view
     * model was built.
     */
    val currentUserId: String? get() = userRepository.getCurrentUserId()

    init {
        fetchLinkedChildren()
        observeAcceptedInvites()
    }

    /**
     * Reloads the linked children for the signed-in parent and replaces the whole list in state;
     * the other actions call it after any change to links or names.
     */
    fun fetchLinkedChildren() {
        launchSafe {
            _state.value = _state.value.copy(isLoading = true, error = null)
            val uid = userRepository.getCurrentUserId()
            // Without a user id nothing can be loaded, so loading ends and an error is shown
            // instead of the list.
            if (uid == null) {
                _state.value = _state.value.copy(isLoading = false, error = "Not logged in")
                return@launchSafe
            }

            val children = linkRepository.getLinkedChildren(uid)

            _state.value = _state.value.copy(
                isLoading = false,
                linkedChildren = children
            )
        }
    }

    /**
     * Sends a link invite for a typed student id, then builds a friendly name for the confirmation
     * message from the student's profile when one can be found.
     */
    fun inviteChild(targetUid: String) {
        launchSafe {
            val parentUid = userRepository.getCurrentUserId() ?: return@launchSafe
            val query = targetUid.trim()
            // The id is trimmed first, so input made only of spaces is rejected here before any
            // network call.
            if (query.isEmpty()) {
                _state.value = _state.value.copy(isLoading = false, error = "Please enter a valid Student ID")
                return@launchSafe
            }

            val result = linkRepository.sendInvite(parentUid, query)

            result.fold(
                onSuccess = {
                    val fullTargetUid = if (query.length == 6) userRepository.resolveShortUid(query) else query
                    val finalDisplayName = if (fullTargetUid != null) {
                        val profile = userRepository.getProfile(fullTargetUid)
                        // A profile with a blank first name falls back to the short id form, the
                        // same as when no profile is found.
                        if (profile != null && profile.firstName.isNotBlank()) {
                            "${profile.firstName} ${profile.lastName}".trim()
                        } else {
                            // Shows the last six characters in upper case; for example "abc123xyz"
                            // is shown as "123XYZ", and a 6-character query is just upper-cased.
                            query.takeLast(6).uppercase()
                        }
                    } else {
                        query.takeLast(6).uppercase()
                    }
                    _state.value = _state.value.copy(
                        isLoading = false,
                        linkSuccessMessage = "Invitation sent successfully to Student $finalDisplayName!"
                    )
                    fetchLinkedChildren() // Refresh UI
                },
                onFailure = { exception ->
                    _state.value = _state.value.copy(
                        isLoading = false,
                        error = exception.message ?: "Failed to send invitation"
                    )
                }
            )
        }
    }

    /**
     * Collects acceptances for the signed-in parent for as long as the job lives; each emitted
     * link produces one success message and one child list refresh.
     */
    fun observeAcceptedInvites() {
        observeInvitesJob?.cancel()
        observeInvitesJob = launchSafe {
            val parentUid = userRepository.getCurrentUserId() ?: return@launchSafe
            linkRepository.observeAcceptedInvites(parentUid).collect { link ->
                // Find student's profile name to show in success toast
                val profile = userRepository.getProfile(link.targetUid)
                val displayName = if (profile != null && profile.firstName.isNotBlank()) {
                    "${profile.firstName} ${profile.lastName}".trim()
                } else {
                    // Uses the same last-six, upper-case fallback as inviteChild, so both messages
                    // name a student without a profile the same way.
                    link.targetUid.takeLast(6).uppercase()
                }

                _state.value = _state.value.copy(
                    isLoading = false,
                    linkSuccessMessage = "Invite accepted successfully by Student $displayName!"
                )

                // Refresh children list automatically
                fetchLinkedChildren()
            }
        }
    }

    /**
     * On success it confirms and reloads the list so the unlinked child disappears; on failure it
     * shows the error and leaves the list as it was.
     */
    fun unlinkChild(childUid: String) {
        launchSafe {
            val parentUid = userRepository.getCurrentUserId() ?: return@launchSafe
            val result = linkRepository.unlinkChild(parentUid, childUid)

            if (result.isSuccess) {
                _state.value = _state.value.copy(
                    isLoading = false,
                    linkSuccessMessage = "Student unlinked successfully."
                )
                fetchLinkedChildren()
            } else {
                _state.value = _state.value.copy(
                    isLoading = false,
                    error = result.exceptionOrNull()?.message ?: "Failed to unlink student"
                )
            }
        }
    }

    /**
     * Starts two independent jobs: a one-off that builds the seven-day chart, and a quiz progress
     * collector that replaces any earlier one, so only the most recent child's progress is shown.
     */
    fun loadChartDataForChild(studentUid: String) {
        launchSafe {
            val statsList = remoteWellbeingRepository.getWellbeingStats(studentUid)

            // Aggregate daily focus minutes for the last 7 days
            val sdfDate = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US)
            val sdfDay = java.text.SimpleDateFormat("EEE", java.util.Locale.US)
            
            // A failing local read is treated as no study sessions, so the chart still draws from
            // the remote stats alone.
            val fetchedStudyHours = try {
                dao.getStudyHours()
            } catch (e: Exception) {
                emptyList<StudyHoursEntity>()
            }
            
            val chartDataList = mutableListOf<ChartData>()
            // Walks from six days ago to today, so the chart runs oldest to newest with today
            // last.
            for (daysAgo in 6 downTo 0) {
                // Each day starts from the current time reset to local midnight and is then moved
                // back, so every label and window matches a local calendar day.
                val cal = java.util.Calendar.getInstance()
                cal.set(java.util.Calendar.HOUR_OF_DAY, 0)
                cal.set(java.util.Calendar.MINUTE, 0)
                cal.set(java.util.Calendar.SECOND, 0)
                cal.set(java.util.Calendar.MILLISECOND, 0)
                cal.add(java.util.Calendar.DAY_OF_YEAR, -daysAgo)
                
                val dateStr = sdfDate.format(cal.time)
                val dayLabel = sdfDay.format(cal.time)
                
                val startOfDay = cal.timeInMillis
                // The window ends at the next local midnight, so it follows the real day length.
                val endOfDay = (cal.clone() as java.util.Calendar).apply {
                    add(java.util.Calendar.DAY_OF_YEAR, 1)
                }.timeInMillis
                
                // Remote stats are matched by their dateRecorded text against the same yyyy-MM-dd
                // form; a day with no entry counts as 0 focus minutes.
                val focusMins = statsList.find { it.dateRecorded == dateStr }?.focusHoursMinutes ?: 0
                
                // A session is counted on the day it starts, even if it runs past midnight, and a
                // session whose end is before its start adds 0 rather than a negative value.
                val studyMs = fetchedStudyHours.filter { 
                    it.startTime in startOfDay until endOfDay 
                }.sumOf { 
                    kotlin.math.max(0, (it.endTime - it.startTime).toInt()) 
                }
                // Integer division drops partial minutes; for example 150000 ms of study gives 2
                // minutes.
                val studyMins = (studyMs / 60000).toInt()
                
                // The two sources are not added: the larger one wins, so 40 remote focus minutes
                // and 55 local study minutes chart as 55.
                val finalMinutes = kotlin.math.max(focusMins, studyMins)
                
                chartDataList.add(
                    ChartData(
                        label = dayLabel,
                        value = finalMinutes.toFloat(),
                        customText = if (finalMinutes > 0) formatMinutes(finalMinutes.toFloat()) else "0m"
                    )
                )
            }

            // activeDeviceState is the stat whose dateRecorded text sorts highest; with yyyy-MM-dd
            // dates that is the most recent day.
            _state.value = _state.value.copy(
                chartData = chartDataList,
                activeDeviceState = statsList.maxByOrNull { it.dateRecorded }
            )
        }

        // Observe live quiz progress updates from linked student
        quizProgressJob?.cancel()
        // Cleared before the new collector starts so the previous child's progress is not shown
        // against this child.
        _state.value = _state.value.copy(activeQuizProgress = null)
        quizProgressJob = launchSafe {
            withContext(Dispatchers.IO) {
                notificationRepository.observeQuizProgress(studentUid).collect { progress ->
                    _state.value = _state.value.copy(activeQuizProgress = progress)
                }
            }
        }
    }

    /**
     * Stores the switch locally, sends the remote restriction under the fixed package name as
     * given, with isRestricted set to the opposite of enabled, and then alerts the parent by both
     * channels.
     */
    fun toggleMasterBlocking(enabled: Boolean, childId: String) {
        launchSafe {
            settingsManager.setMasterBlockingEnabled(enabled)
            remoteAppRepository.setAppRestriction(
                studentUid = childId,
                packageName = "SYSTEM_OVERRIDE_DISABLE_BLOCKING",
                isRestricted = !enabled
            )
            
            // Send notification alert about the change
            val parentEmail = settingsManager.parentEmail.first()
            // The alert goes to the parent contact stored in settings, sent from the saved SMTP
            // account.
            val parentPhone = settingsManager.parentPhone.first()
            // For example, disabling sends "The restriction engine has been DISABLED."
            val statusStr = if (enabled) "ENABLED" else "DISABLED"
            val msg = "The restriction engine has been $statusStr."
            alertRepository.sendAlert(
                parentEmail = parentEmail,
                parentPhone = parentPhone,
                title = "Restriction Engine Update",
                message = msg,
                channel = "both",
                senderEmail = settingsManager.smtpSenderEmail.first(),
                appPassword = settingsManager.smtpAppPassword.first()
            )
        }
    }

    /**
     * Records the approval and opens a local unlock session that lasts the requested minutes and
     * costs no credits.
     */
    fun approveQuickPass(request: com.renledor.database.entity.QuickPassRequestEntity) {
        launchSafe {
            val now = System.currentTimeMillis()
            // For example, 15 requested minutes gives an expiry 900000 ms after now; the 1000L
            // makes the product a Long.
            val expiresAt = now + (request.requestedMinutes * 60 * 1000L)
            
            // Mark approved
            dao.updateQuickPassRequest(
                request.copy(
                    status = "APPROVED",
                    resolvedAt = now
                )
            )
            
            // Create an active unlock session in the local database
            dao.insertUnlockSession(
                com.renledor.database.entity.UnlockSessionEntity(
                    packageName = request.packageName,
                    unlockTime = now,
                    expiryTime = expiresAt,
                    creditsUsed = 0
                )
            )
            
            // The success message names the app and the minutes granted, such as "Approved +15 min
            // for" followed by the app name.
            _state.value = _state.value.copy(
                isLoading = false,
                linkSuccessMessage = "Approved +${request.requestedMinutes} min for ${request.appName}"
            )
        }
    }

    /**
     * Only marks the request as denied with the time of the decision; it sets no message in state.
     */
    fun denyQuickPass(request: com.renledor.database.entity.QuickPassRequestEntity) {
        launchSafe {
            dao.updateQuickPassRequest(
                request.copy(
                    status = "DENIED",
                    resolvedAt = System.currentTimeMillis()
                )
            )
        }
    }

    /**
     * Adds the points to the focus credit total held by settingsManager, then confirms in state.
     */
    fun awardBonusCredits(points: Int) {
        launchSafe {
            settingsManager.addFocusCredits(points)
            _state.value = _state.value.copy(
                isLoading = false,
                linkSuccessMessage = "Awarded +$points Focus Credits to student!"
            )
        }
    }

    /**
     * The reward is stored under the parent's uid with a fixed description; the remote call's
     * Boolean result decides between the success message and the error.
     */
    fun addReward(childId: String, title: String, cost: Int) {
        launchSafe {
            val parentUid = userRepository.getCurrentUserId() ?: return@launchSafe
            val newReward = com.renledor.network.data.RewardDto(
                parentUid = parentUid,  // When parent adds reward, it's owned by parent
                title = title,
                description = "Custom reward from parent",
                creditsRequired = cost
            )
            val success = remoteRewardRepository.addReward(newReward)
            if (success) {
                _state.value = _state.value.copy(
                    isLoading = false,
                    linkSuccessMessage = "Reward '$title' added successfully!"
                )
            } else {
                _state.value = _state.value.copy(
                    isLoading = false,
                    error = "Failed to add reward"
                )
            }
        }
    }

    /**
     * Both messages are cleared together so a shown toast or error is not shown again on the next
     * state emission.
     */
    fun clearMessages() {
        _state.value = _state.value.copy(error = null, linkSuccessMessage = null)
    }

    /**
     * Answers a student's appeal from the stored appeals list: the entry with the same id gets the
     * new status, and an approval adds the requested minutes to the daily entertainment budget.
     */
    suspend fun respondToPassRequest(request: JSONObject, approved: Boolean) {
        // A missing stored list is read as empty, so with no stored appeals nothing is updated but
        // the list is still saved back.
        val appeals = JSONArray(settingsManager.studentAppealsJson.first() ?: "[]")
        for (i in 0 until appeals.length()) {
            val appeal = appeals.getJSONObject(i)
            // Every entry with a matching id is updated, so duplicate ids all receive the same
            // status and timestamp.
            if (appeal.optString("id") == request.optString("id")) {
                appeal.put("status", if (approved) "APPROVED" else "DECLINED")
                appeal.put("respondedTimestamp", System.currentTimeMillis())
            }
        }
        settingsManager.saveStudentAppeals(appeals.toString())
        if (approved) {
            // The approved minutes are added to the current daily maximum, defaulting to 30; for
            // example a 60-minute budget with no duration in the request becomes 90.
            val extraMinutes = request.optInt("requestedDurationMinutes", 30)
            settingsManager.setDailyEntertainmentMax(settingsManager.dailyEntertainmentMaxMins.first() + extraMinutes)
        }
    }

    /**
     * Sends the child a push reminder to get back to studying.
     */
    suspend fun sendFocusNudge(childId: String) {
        // A suspend function, so the caller must supply the coroutine scope; delivery rests
        // entirely on notificationRepository.
        notificationRepository.sendNotification(
            recipientId = childId,
            title = "Focus Nudge",
            message = "Your parent is reminding you to get back to your focus session."
        )
    }

    /**
     * Reloads the children after the rename so the new name shows in the list.
     */
    fun updateChildName(childId: String, firstName: String, lastName: String) {
        launchSafe {
            userRepository.updateProfileName(childId, firstName, lastName)
            fetchLinkedChildren()
        }
    }

    /**
     * Builds a report with every count at zero and fixed class and accuracy values.
     */
    private fun getDefaultReportData(): com.renledor.parent.pdf.WeeklyReportData {
        return com.renledor.parent.pdf.WeeklyReportData(
            totalFocusMinutes = 0,
            quizzesPassed = 0,
            appUnlocks = 0,
            blockedResisted = 0,
            currentStreak = 0,
            focusCredits = 0,
            studentClass = "Class 10",
            dailyDistribution = listOf(),
            academicAccuracy = 92
        )
    }

    /**
     * Builds the weekly report for the given child, or for the first linked child when none is
     * passed; with no child at all only local study sessions and quiz counts feed the totals.
     */
    suspend fun getWeeklyReportData(targetChild: ProfileDto? = null): com.renledor.parent.pdf.WeeklyReportData {
        val activeChild = targetChild ?: _state.value.linkedChildren.firstOrNull()
        val childUid = activeChild?.id

        // Without a child id only local data is used
        val events = if (childUid == null) emptyList<WellbeingDto>() else remoteWellbeingRepository.getWellbeingStats(childUid)

        val sdfDate = java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.US)
        val sdfDay = java.text.SimpleDateFormat("EEE", java.util.Locale.US)
        
        val fetchedStudyHours = try {
            dao.getStudyHours()
        } catch (e: Exception) {
            emptyList<StudyHoursEntity>()
        }

        // Summed over the same seven-day loop as the chart, using the same larger-of-two rule per
        // day.
        var totalFocus = 0
        var totalQuizzes = 0
        var totalUnlocks = 0
        var totalResisted = 0
        val dailyStats = mutableListOf<com.renledor.parent.pdf.DailyFocusItem>()

        // A failing local quiz count is treated as 0 so the report still completes.
        val localQuizzes = try {
            dao.getQuizCount().toInt()
        } catch (e: Exception) {
            0
        }

        for (daysAgo in 6 downTo 0) {
            val cal = java.util.Calendar.getInstance()
            cal.set(java.util.Calendar.HOUR_OF_DAY, 0)
            cal.set(java.util.Calendar.MINUTE, 0)
            cal.set(java.util.Calendar.SECOND, 0)
            cal.set(java.util.Calendar.MILLISECOND, 0)
            cal.add(java.util.Calendar.DAY_OF_YEAR, -daysAgo)

            val dateStr = sdfDate.format(cal.time)
            val dayLabel = sdfDay.format(cal.time)

            // Unlike the chart, this window is a fixed 24 hours from local midnight rather than
            // the next calendar midnight.
            val startOfDay = cal.timeInMillis
            // 86400000 ms is 24 h.
            val endOfDay = startOfDay + 86400000L

            val stat = events.find { it.dateRecorded == dateStr }
            val focusMins = stat?.focusHoursMinutes ?: 0
            
            val dayStudyHours = fetchedStudyHours.filter { 
                it.startTime in startOfDay until endOfDay
            }
            val dayStudyMs = dayStudyHours.sumOf { kotlin.math.max(0, (it.endTime - it.startTime).toInt()) }
            val dayStudyMins = (dayStudyMs / 60000).toInt()
            
            val mergedMins = kotlin.math.max(focusMins, dayStudyMins)

            totalFocus += mergedMins
            // Quiz, unlock and resisted counts come only from remote stats; days without an entry
            // add nothing to them.
            if (stat != null) {
                totalQuizzes += stat.quizzesPassed
                totalUnlocks += stat.appUnlocks
                totalResisted += stat.blockedResisted
            }

            dailyStats.add(
                com.renledor.parent.pdf.DailyFocusItem(
                    dayLabel = dayLabel,
                    dateString = dateStr,
                    minutes = mergedMins
                )
            )
        }
        
        // The local quiz count replaces the remote weekly sum when it is larger; for example 3
        // remote and 5 local report 5.
        totalQuizzes = kotlin.math.max(totalQuizzes, localQuizzes)

        // Credits come from the child's profile, and the class label prefers goal, then stream,
        // then "Class 10".
        return com.renledor.parent.pdf.WeeklyReportData(
            totalFocusMinutes = totalFocus,
            quizzesPassed = totalQuizzes,
            appUnlocks = totalUnlocks,
            blockedResisted = totalResisted,
            currentStreak = if (totalFocus > 0) 5 else 0, // fixed streak value when any focus time exists
            focusCredits = activeChild?.focusCredits ?: 0,
            studentClass = activeChild?.goal ?: activeChild?.stream ?: "Class 10",
            dailyDistribution = dailyStats,
            academicAccuracy = 94
        )
    }
}
