package com.renledor.restriction.gate

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.renledor.core.common.theme.ThemeSettingsManager
import com.renledor.core.ui.components.PremiumBackground
import com.renledor.core.ui.theme.LocalThemeController
import com.renledor.core.ui.theme.RenleDorTheme
import com.renledor.core.ui.theme.ThemeController
import com.renledor.restriction.ui.ComposableSingletonsYouTubeDistractingBlockScreenKt
import com.renledor.restriction.ui.`ComposableSingletons$StudyHoursBlockScreenKt`
import com.renledor.restriction.ui.`ComposableSingletons$SubscriptionExpiredScreenKt`
import com.renledor.restriction.ui.QuizChallengeScreen
import com.renledor.restriction.ui.RestrictedAppEarnScreen
import com.renledor.restriction.ui.cancelButtonContent
import com.renledor.restriction.ui.emergencyQuickPassContent
import com.renledor.restriction.ui.returnToHomeContent
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/**
 * The screen that blocks a restricted app. It is started over the blocked app with the app's
 * package in [EXTRA_PACKAGE_NAME] and the block reason in [EXTRA_REASON] ("redirect_reason", the
 * key GateLaunchCoordinator writes). The student can unlock with credits, take the 3-question quiz
 * challenge, ask a parent for a quick pass, or close the app. Once unlocked the gate finishes and
 * the app underneath shows again; closing goes to the home screen.
 */
@AndroidEntryPoint
class RestrictionGateActivity : Hilt_RestrictionGateActivity() {

    private val viewModel: RestrictionGateViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The gate shows above the lock screen and switches the display on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        } else {
            @Suppress("DEPRECATION")
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON)
        }
        // Back leaves to the home screen, never to the blocked app.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = closeToHome()
        })
        startGate(intent)

        val themeSettingsManager = ThemeSettingsManager(applicationContext)
        setContent {
            // A stored null follows the system theme, as in MainActivity.
            val darkModeSetting by themeSettingsManager.darkModeFlow.collectAsStateWithLifecycle(initialValue = null)
            val systemDark = isSystemInDarkTheme()
            val appDarkTheme = darkModeSetting ?: systemDark
            val themeController = remember(appDarkTheme) {
                object : ThemeController {
                    override val isDarkTheme: Boolean = appDarkTheme
                    override fun toggleTheme() {
                        lifecycleScope.launch { themeSettingsManager.setDarkMode(!appDarkTheme) }
                    }
                }
            }
            CompositionLocalProvider(LocalThemeController provides themeController) {
                RenleDorTheme(darkTheme = appDarkTheme) {
                    GateContent()
                }
            }
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A gate already on screen is reused for the next blocked app.
        setIntent(intent)
        startGate(intent)
    }

    private fun startGate(intent: Intent?) {
        val targetPackage = intent?.getStringExtra(EXTRA_PACKAGE_NAME) ?: ""
        val reason = intent?.getStringExtra(EXTRA_REASON) ?: ""
        viewModel.initialize(targetPackage, reason)
        lifecycleScope.launch { viewModel.initializeGate(reason, targetPackage) }
    }

    @Composable
    private fun GateContent() {
        val state by viewModel.state.collectAsStateWithLifecycle()
        when (state.gateState) {
            GateState.LOADING -> PremiumBackground {
                Box(modifier = Modifier.fillMaxSize(), content = ComposableSingletonsRestrictionGateActivityKt.lambda_1)
                CircularProgressIndicator(modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 96.dp))
            }

            GateState.EARN_CREDITS, GateState.DAILY_LIMIT_EXCEEDED -> RestrictedAppEarnScreen(
                appName = state.appName,
                packageName = state.packageName,
                creditsAvailable = state.creditsAvailable,
                creditsRequired = state.creditsRequired,
                conversionRate = state.conversionRate,
                isDailyLimitExceeded = state.gateState == GateState.DAILY_LIMIT_EXCEEDED,
                dailyLimitMinutes = state.dailyLimitMinutes,
                quickPassStatus = state.quickPassStatus,
                onRequestQuickPass = { minutes, reason -> viewModel.requestQuickPass(minutes, reason) },
                onCancelQuickPass = { viewModel.cancelQuickPass() },
                onUnlockWithCredits = {
                    viewModel.unlockWithCredits(
                        onSuccess = { finish() },
                        onFail = { Toast.makeText(this, "Not enough Focus Credits", Toast.LENGTH_SHORT).show() }
                    )
                },
                onEarnCredits = { viewModel.startChallenge() },
                onCancel = { closeToHome() }
            )

            GateState.CHOOSE_CHAPTER -> ChooseChapterContent(
                chapters = state.availableChapters,
                onChapterSelected = { viewModel.selectChapter(it) },
                onCancel = { startGate(intent) }
            )

            GateState.QUIZ_CHALLENGE -> QuizChallengeScreen(
                questions = state.questions,
                chapterName = state.chapterName,
                userTier = state.userTier,
                onQuizComplete = { score, total ->
                    viewModel.onChallengeComplete(score, total) { passed ->
                        if (passed) {
                            finish()
                        } else {
                            Toast.makeText(this, "Challenge not passed. Try again or use credits.", Toast.LENGTH_SHORT).show()
                            startGate(intent)
                        }
                    }
                },
                onCancel = { startGate(intent) },
                evaluateDescriptive = { question, answer, keywords ->
                    viewModel.evaluateDescriptiveAnswer(question, answer, keywords)
                }
            )

            // The blocked app may be used now: the gate steps aside.
            GateState.UNLOCKED -> LaunchedEffect(Unit) { finish() }

            GateState.STUDY_HOURS_BLOCK -> GateBlockContent(
                title = "Study Hours Active",
                message = "${state.appName} is blocked during your study hours.",
                primaryLabel = `ComposableSingletons$StudyHoursBlockScreenKt`.lambda_1,
                onPrimary = { closeToHome() }
            )

            GateState.CURFEW_BLOCK -> GateBlockContent(
                title = state.curfewTitle,
                message = "${state.appName} is locked until ${state.curfewEndTime} " +
                    "(${state.curfewRemainingMinutes} min left).",
                primaryLabel = returnToHomeContent,
                onPrimary = { closeToHome() },
                secondaryLabel = emergencyQuickPassContent,
                onSecondary = { viewModel.requestQuickPass(15, "Emergency during ${state.curfewTitle}") },
                status = state.quickPassStatus
            )

            GateState.SUBSCRIPTION_EXPIRED -> GateBlockContent(
                title = "Subscription Expired",
                message = "Renew your plan in RenleDor to unlock ${state.appName} again.",
                primaryLabel = `ComposableSingletons$SubscriptionExpiredScreenKt`.lambda_1,
                onPrimary = { closeToHome() }
            )

            GateState.PERMISSIONS_MISSING -> GateBlockContent(
                title = state.appName,
                message = "RenleDor needs its permissions back before this app can be used.",
                primaryLabel = ComposableSingletonsRestrictionGateActivityKt.lambda_2,
                onPrimary = { openRenleDor(null) }
            )

            GateState.YOUTUBE_DISTRACTING_BLOCK -> GateBlockContent(
                title = if (state.isYouTubeShorts) "Shorts Blocked" else "Distracting Channel Blocked",
                message = "Use YouTube for study instead.",
                primaryLabel = ComposableSingletonsYouTubeDistractingBlockScreenKt.lambda_1,
                onPrimary = { openRenleDor("study") },
                secondaryLabel = ComposableSingletonsYouTubeDistractingBlockScreenKt.lambda_2,
                onSecondary = { closeToHome() }
            )
        }
    }

    @Composable
    private fun ChooseChapterContent(
        chapters: Map<String, String>,
        onChapterSelected: (String) -> Unit,
        onCancel: () -> Unit
    ) {
        PremiumBackground {
            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Text("Choose a Chapter", style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
                // Keys are the quiz files, values their titles.
                chapters.forEach { (filePath, title) ->
                    Surface(
                        modifier = Modifier.fillMaxWidth().clickable { onChapterSelected(filePath) },
                        shape = RoundedCornerShape(16.dp),
                        color = MaterialTheme.colorScheme.surface.copy(alpha = 0.6f)
                    ) {
                        Text(title, modifier = Modifier.padding(16.dp), style = MaterialTheme.typography.bodyLarge)
                    }
                }
                OutlinedButton(onClick = onCancel, modifier = Modifier.fillMaxWidth(), content = cancelButtonContent)
            }
        }
    }

    @Composable
    private fun GateBlockContent(
        title: String,
        message: String,
        primaryLabel: @Composable RowScope.() -> Unit,
        onPrimary: () -> Unit,
        secondaryLabel: (@Composable RowScope.() -> Unit)? = null,
        onSecondary: () -> Unit = {},
        status: String? = null
    ) {
        PremiumBackground {
            Column(
                modifier = Modifier.fillMaxSize().padding(28.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Box(modifier = Modifier.height(140.dp).fillMaxWidth(), content = ComposableSingletonsRestrictionGateActivityKt.lambda_1)
                Spacer(Modifier.height(16.dp))
                Text(title, style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
                Spacer(Modifier.height(8.dp))
                Text(message, style = MaterialTheme.typography.bodyLarge, textAlign = TextAlign.Center)
                if (status != null) {
                    Spacer(Modifier.height(8.dp))
                    Text("Quick Pass: $status", color = Color(0xFFF59E0B), style = MaterialTheme.typography.bodyMedium)
                }
                Spacer(Modifier.height(24.dp))
                Button(onClick = onPrimary, modifier = Modifier.fillMaxWidth(), content = primaryLabel)
                if (secondaryLabel != null) {
                    Spacer(Modifier.height(12.dp))
                    OutlinedButton(onClick = onSecondary, modifier = Modifier.fillMaxWidth(), content = secondaryLabel)
                }
            }
        }
    }

    /** Sends the student to the launcher and drops the gate. */
    private fun closeToHome() {
        val home = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(home)
        finish()
    }

    /** Opens RenleDor's own start screen, optionally at a destination ("navigate_to"). */
    private fun openRenleDor(navigateTo: String?) {
        val launch = packageManager.getLaunchIntentForPackage(packageName) ?: return
        launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (navigateTo != null) launch.putExtra("navigate_to", navigateTo)
        startActivity(launch)
        finish()
    }

    companion object {
        /** The package of the blocked app. */
        const val EXTRA_PACKAGE_NAME = "package_name"

        /** The block reason (DAILY_LIMIT_REACHED, ACTIVE_STUDY_SCHEDULE, ...). */
        const val EXTRA_REASON = "redirect_reason"

        /** The intent that shows the gate over [blockedPackage] for [reason]. */
        fun createIntent(context: Context, blockedPackage: String, reason: String): Intent =
            Intent(context, RestrictionGateActivity::class.java)
                .putExtra(EXTRA_PACKAGE_NAME, blockedPackage)
                .putExtra(EXTRA_REASON, reason)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
    }
}
