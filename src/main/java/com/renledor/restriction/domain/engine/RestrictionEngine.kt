/*
 * Subscribes to the coordinator's foreground-app stream and, for each app not exempted, loads the
 * current user, builds a policy snapshot, evaluates it and maps the decision onto a state-machine
 * update plus a follow-up action on the main thread. Construction does all the setup: it registers
 * the timer notification channel, moves the state machine from STARTING to MONITORING and launches
 * the collector on a Default-dispatcher scope. Because the event stream replays one value, the
 * collector also receives the most recent app emitted before it subscribed.
 */
package com.renledor.restriction.domain.engine

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.internal.StabilityInferred
import com.renledor.database.dao.RenleDorDao
import com.renledor.database.manager.SettingsManager
import com.renledor.restriction.detector.DetectorCoordinator
import com.renledor.restriction.domain.model.Decision
import com.renledor.restriction.domain.model.ForegroundApp
import com.renledor.restriction.domain.model.RestrictionDecision
import com.renledor.restriction.domain.model.RestrictionEngineState
import com.renledor.restriction.domain.usecase.GetEffectivePolicySnapshotUseCase
import com.renledor.restriction.engine.GateLaunchCoordinator
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Evaluates foreground apps against the effective restriction policy and drives
 * the restriction state machine accordingly.
 */
@Singleton
@StabilityInferred(parameters = 0)
class RestrictionEngine @Inject constructor(
    detectorCoordinator: DetectorCoordinator,
    private val getEffectivePolicySnapshotUseCase: GetEffectivePolicySnapshotUseCase,
    private val ruleEvaluator: RestrictionRuleEvaluator,
    private val stateMachine: RestrictionStateMachine,
    private val gateLaunchCoordinator: GateLaunchCoordinator,
    settingsManager: SettingsManager,
    private val dao: RenleDorDao,
    @param:ApplicationContext private val appContext: Context
) {

    /**
     * Built on first use because it reads appContext.packageName. Example: for
     * com.renledor.app.debug, removeSuffix adds com.renledor.app; for a name without .debug both
     * entries are equal and the set keeps one.
     */
    private val safePackages by lazy {
        setOf(
            // Our own stable application identifiers
            appContext.packageName,
            appContext.packageName.removeSuffix(".debug"),
            "com.renledor.app",
            "com.renledor.app.debug",

            // Common Home Launchers (Stock Android)
            "com.android.launcher",
            "com.android.launcher2",
            "com.android.launcher3",
            "com.google.android.apps.nexuslauncher",

            // OEM Launchers
            "com.miui.home",
            "com.samsung.android.app.launcher",
            "com.oneplus.launcher",
            "com.huawei.android.launcher",
            "com.sec.android.app.launcher",
            "com.vivo.launcher",
            "com.oppo.launcher",

            // Essential system packages
            "com.android.systemui",
            "android",
            "com.google.android.inputmethod.latin",
            "com.android.settings"
        )
    }

    @Volatile
    private var started = false
    /**
     * Handle of the collector coroutine; cancelling it stops event handling.
     */
    private var flowJob: Job? = null

    init {
        // STARTING covers the channel setup; MONITORING is set just before the collector is
        // launched.
        stateMachine.updateState(RestrictionEngineState.STARTING)
        // For an id that already exists, Android updates name and description but keeps the
        // original importance, so changing IMPORTANCE_HIGH here does not affect a channel already
        // created.
        val channel = NotificationChannel(
            "focus_shield_timer_channel",
            "RenleDor Live Session",
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            description = "Shows how much time you have left for a restricted app."
        }
        // The safe call skips channel creation if the service lookup returns null.
        appContext.getSystemService(NotificationManager::class.java)?.createNotificationChannel(channel)

        if (!started) {
            started = true
            stateMachine.updateState(RestrictionEngineState.MONITORING)

            flowJob?.cancel()
            // If handleForegroundApp throws, the collector coroutine ends and no later events are
            // handled; SupervisorJob only keeps that failure from cancelling the scope itself.
            val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
            val activeTimerJobs = mutableMapOf<String, Job>()

            // Events are handled one at a time, so a slow DAO call or evaluation delays the next
            // app.
            flowJob = detectorCoordinator.events
                .onEach { app ->
                    handleForegroundApp(app)
                }
                .launchIn(scope)
        }
    }

    private suspend fun handleForegroundApp(app: ForegroundApp) {
        // Safe packages and this app itself are never restricted
        if (app.packageName in safePackages || app.packageName == appContext.packageName) {
            return
        }
        // Catches any other package with this prefix, such as com.renledor.other, which the
        // exact-match set would miss.
        if (app.packageName.startsWith("com.renledor")) return

        val user = dao.getCurrentUser()
        // With no current user, the literal CURRENT_STUDENT_ID is passed as the id.
        val context = getEffectivePolicySnapshotUseCase(app, user?.uid ?: "CURRENT_STUDENT_ID")
        val decision = ruleEvaluator.evaluate(context)

        // The state is updated before the main-thread action is launched, so observers see the new
        // state first.
        when (decision.decision) {
            Decision.ALLOW -> {
                stateMachine.updateState(RestrictionEngineState.ACCESS_ALLOWED(app.packageName))
                // Each event gets a new Main scope that nothing keeps, so cancelling flowJob does
                // not stop these jobs.
                CoroutineScope(Dispatchers.Main).launch { showUnlockNotification(app) }
            }
            // Grace and every block variant launch the gate; only REQUIRE_CHALLENGE records a
            // different state.
            Decision.BLOCK, Decision.BLOCK_HARD, Decision.BLOCK_AND_GATE, Decision.GRACE, Decision.REQUIRE_CHALLENGE -> {
                if (decision.decision == Decision.REQUIRE_CHALLENGE) {
                    stateMachine.updateState(RestrictionEngineState.CHALLENGE_ACTIVE(app.packageName))
                } else {
                    stateMachine.updateState(RestrictionEngineState.GATE_VISIBLE(app.packageName))
                }
                CoroutineScope(Dispatchers.Main).launch { launchGate(decision) }
            }
            // No gate or notification is launched for an error.
            Decision.ERROR -> {
                stateMachine.updateState(RestrictionEngineState.DEGRADED)
            }
        }
    }

    private suspend fun showUnlockNotification(app: ForegroundApp) {
        // Prefers an active session for the package and falls back to its most recent one.
        val session = dao.getActiveUnlockSession(app.packageName) ?: dao.getLatestUnlockSession(app.packageName)
        val now = System.currentTimeMillis()
        // Returns only when the remaining time is used up and the expiry has also passed;
        // remainingTimeMs 0 with expiryTime a minute ahead still continues.
        if (session == null || (session.remainingTimeMs <= 0L && session.expiryTime <= now)) return

        // A paused session gives a stored duration and a running one an absolute timestamp, so
        // timeMs means different things in the two cases.
        val timeMs = if (session.isPaused) session.remainingTimeMs else session.expiryTime

        val manager = appContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // If the lookup throws, for example for a package that is not installed, the name falls
        // back to RenleDor.
        val appName = try {
            val pm = appContext.packageManager
            pm.getApplicationLabel(pm.getApplicationInfo(app.packageName, 0)).toString()
        } catch (e: Exception) { "RenleDor" }

        // Without a launch intent for the package, an explicit intent for this app's MainActivity
        // is used.
        val launchIntent = appContext.packageManager.getLaunchIntentForPackage(app.packageName)
            ?: Intent().apply {
                setClassName(appContext.packageName, "${appContext.packageName}.MainActivity")
            }
        // NEW_TASK is required to start an activity from an application context; CLEAR_TOP removes
        // activities above an existing instance of the target in its task.
        launchIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP

    }

    /**
     * Runs on the Main scope from handleForegroundApp and passes the decision on unchanged.
     */
    private suspend fun launchGate(decision: RestrictionDecision) {
        gateLaunchCoordinator.launchGate(decision)
    }
}
