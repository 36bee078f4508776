package com.renledor.student.ui.study

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import com.renledor.core.ui.components.PremiumBackground
import com.renledor.core.ui.theme.LocalThemeController
import com.renledor.database.manager.SettingsManager
import com.renledor.restriction.overlay.DynamicIslandOverlayService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first

@Composable
fun ActiveStudyScreen(onExitStudyMode: () -> Unit) {
    val context = LocalContext.current
    val feedback = LocalHapticFeedback.current
    // Remembered so one SettingsManager serves every recomposition instead of a new one each time.
    val manager = remember { SettingsManager(context) }
    val darkTheme = LocalThemeController.current.isDarkTheme

    val startTimeState = remember { mutableLongStateOf(0L) }
    val elapsedSecondsState = remember { mutableLongStateOf(0L) }

    // These initial values are shown until each flow emits its first value; the goal reads 60 min
    // until then.
    val studyActiveState = manager.isStudyModeActive.collectAsState(initial = false)
    val goalState = manager.dailyStudyGoalMins.collectAsState(initial = 60)
    // Minutes completed earlier today; the goal card adds this session's minutes to them.
    val lockedCountState = manager.studyMinsCompletedToday.collectAsState(initial = 0)
    val youTubeModeState = manager.isYouTubeStudyModeActive.collectAsState(initial = false)
    // Shows the wrap-up dialog.
    val focusState = remember { mutableStateOf(false) }
    // The session's save runs on its own scope: leaving the screen cancels the composition's scope.
    val scope = remember { CoroutineScope(Dispatchers.IO) }

    // Keyed on Unit, so this runs once when the screen enters composition, and the endless loop
    // below is cancelled when the screen leaves it.
    LaunchedEffect(Unit) {
        // A failure to show the overlay is only logged, so the timer below still starts.
        try {
            DynamicIslandOverlayService.startStudyIsland(context, "Deep Focus Active", "Distractions Blocked")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // A stored start of 0 means none was saved, so timing begins from now and shows 00:00:00.
        startTimeState.longValue = manager.studyModeStartTimeMs.first()
        if (startTimeState.longValue == 0L) {
            startTimeState.longValue = System.currentTimeMillis()
        }
        // Tick the elapsed time once per second for as long as the screen is shown
        while (true) {
            // Recomputed from the start time on every tick rather than incremented, so late ticks
            // never add drift. Example: start 10000 ms, now 75500 ms gives 65 s.
            elapsedSecondsState.longValue = (System.currentTimeMillis() - startTimeState.longValue) / 1000L
            delay(1000L)
        }
    }

    // Example: 3725 s gives 1 h, 2 min, 5 s, shown as 01:02:05.
    val hours = elapsedSecondsState.longValue / 3600L
    val minutes = (elapsedSecondsState.longValue % 3600L) / 60L
    val seconds = elapsedSecondsState.longValue % 60L

    // Scales between 98% and 102% over 2 s each way, reversing so it never jumps.
    val pulseScale = rememberInfiniteTransition(label = "studyPulse").animateFloat(
        initialValue = 0.98f,
        targetValue = 1.02f,
        animationSpec = infiniteRepeatable(
            tween(2000, easing = FastOutSlowInEasing),
            RepeatMode.Reverse,
        ),
        label = "pulseAnimation",
    )

    // The ring shows the progress of the current minute; at zero seconds it is drawn full
    val progress = (seconds / 60.0f).coerceIn(0.0f, 1.0f)
    // Example: 15 s gives 90°, and 59 s gives 354°. The 900 ms tween ends before the next 1 s
    // tick, so each step finishes before the next target.
    val sweepTarget = (if (progress == 0.0f) 1.0f else progress) * 360.0f
    val sweepAngle = animateFloatAsState(sweepTarget, tween(900, easing = LinearEasing), label = "sweepAngle")

    // Starts false and is flipped only after the first composition, so the first frame draws at
    // alpha 0 and scale 0.94 and then animates in.
    val visible = remember { mutableStateOf(false) }
    LaunchedEffect(Unit) {
        visible.value = true
    }

    val entranceAlpha = animateFloatAsState(
        if (visible.value) 1.0f else 0.0f,
        tween(400, easing = FastOutSlowInEasing),
        label = "entranceAlpha",
    )

    // A damping ratio below 1 lets the scale overshoot 1.0 slightly before settling.
    val entranceScale = animateFloatAsState(
        if (visible.value) 1.0f else 0.94f,
        spring(dampingRatio = 0.5f, stiffness = 200.0f),
        label = "entranceScale",
    )

    PremiumBackground {
        // The screen's content: badge, goal card, timer ring, YouTube study mode card and the end
        // button, whose wrap-up dialog stops the session and records its minutes.
        ActiveStudyScreenBackground(entranceScale, entranceAlpha, darkTheme, lockedCountState, elapsedSecondsState, goalState, pulseScale, sweepAngle, hours, minutes, seconds, youTubeModeState, feedback, scope, manager, focusState, context, onExitStudyMode)(this)
    }
}
