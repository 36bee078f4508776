/*
 * Builds the active study screen as one full-size column: a focus badge and headline, a daily goal
 * card, a breathing timer ring with an elapsed-time readout, an app lock card and an end-session
 * button, with an optional wrap-up dialog after it. Every live input arrives as a State held by
 * the constructor. Reading those values inside invoke ties recomposition to their changes. The
 * goal numbers are derived from the locked count plus whole elapsed minutes. The end button's
 * click handler and the dialog's dismiss handler both get showDialogState, and its value decides
 * whether the Dialog is emitted at all.
 */
package com.renledor.student.ui.study

import android.content.Context
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Lock
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.renledor.core.ui.components.liquidGlass
import com.renledor.database.manager.SettingsManager
import java.util.Arrays
import kotlinx.coroutines.CoroutineScope

/**
 * hoursElapsed, minutesElapsed and secondsElapsed are plain Longs fixed when the instance is
 * built, so the timer text changes only when a new instance is composed, while the State fields
 * are read live on each composition.
 */
internal class ActiveStudyScreenBackground(val pulseScaleState: State<Float>, val pulseAlphaState: State<Float>, val isDark: Boolean, val lockedCountState: State<Int>, val elapsedSecondsState: MutableLongState, val goalState: State<Int>, val breathScaleState: State<Float>, val pulseProgressState: State<Float>, val hoursElapsed: Long, val minutesElapsed: Long, val secondsElapsed: Long, val isLockedState: State<Boolean>, val hapticFeedback: HapticFeedback, val scope: CoroutineScope, val settingsManager: SettingsManager, val showDialogState: MutableState<Boolean>, val context: Context, val onStop: () -> Unit) {
    @Composable
    operator fun invoke(boxScope: BoxScope) {
        // systemBarsPadding comes before padding, so the 24 by 20 dp inset is added inside the
        // system bar insets rather than overlapping them.
        val modifier: Modifier = Modifier.fillMaxSize().systemBarsPadding()
        // Both paddings are reused as general sizes further down: 24 for the bottom spacer, and 20
        // for the lock icon size, the spacer after the ring and the lock card corner radius.
        val horizontalPadding = 24f
        val verticalPadding = 20f
        val paddedModifier: Modifier = modifier.padding(horizontalPadding.dp, verticalPadding.dp)
        // The graphics layer block is rebuilt only when the change check on either pulse state
        // reports true, or when nothing has been remembered yet. Otherwise the
        // stored instance is reused across recompositions.
        val graphicsBlock: (GraphicsLayerScope) -> Unit = remember(pulseScaleState, pulseAlphaState) {
            ActiveStudyGraphicsLayer(pulseAlphaState, pulseScaleState)
        }
        val layeredModifier: Modifier = paddedModifier.graphicsLayer(graphicsBlock)
        val centerHorizontally: Alignment.Horizontal = Alignment.CenterHorizontally
        val top = Arrangement.Top
        Column(layeredModifier, top, centerHorizontally) {
            val spacing = 16f
            Spacer(Modifier.height(spacing.dp))

            // Shield badge
            val shape: RoundedCornerShape = RoundedCornerShape(50)
            val borderWidth = 1f
            val badgeBackground = if (isDark) Color(0xFF00E5FF).copy(alpha = 0.15f) else Color(0xFF0284C7).copy(alpha = 0.12f)
            val badgeBorder = if (isDark) Color(0xFF00E5FF).copy(alpha = 0.4f) else Color(0xFF0284C7).copy(alpha = 0.3f)
            // RoundedCornerShape(50) means a 50 percent corner radius, which turns the badge into
            // a pill whatever its width.
            Surface(shape = shape, color = badgeBackground, border = BorderStroke(borderWidth.dp, badgeBorder)) { ActiveStudyFocusBadge(isDark) }
            Spacer(Modifier.height(spacing.dp))
            val headlineStyle: TextStyle = MaterialTheme.typography.headlineMedium
            val semiBold: FontWeight = FontWeight.SemiBold
            Text("Distraction Shield Active", color = MaterialTheme.colorScheme.onBackground, fontWeight = semiBold, textAlign = TextAlign.Center, style = headlineStyle)
            Spacer(Modifier.height(6.dp))
            val bodyStyle: TextStyle = MaterialTheme.typography.bodyMedium
            Text("Social & entertaining apps are locked. Focus on your goals.", color = MaterialTheme.colorScheme.onSurfaceVariant, textAlign = TextAlign.Center, style = bodyStyle)
            Spacer(Modifier.height(14.dp))

            // Daily goal card
            val focusedMinutes = lockedCountState.value + (elapsedSecondsState.longValue / 60).toInt()
            // Only the divisor is clamped to at least 1, so a goal of 0 cannot divide by zero.
            // With goal 30 and 9 minutes the progress is 0.3, and with goal 0 and 9 minutes it is
            // 9, which is then clamped to 1.
            val goalProgress: Float = (focusedMinutes / goalState.value.toFloat().coerceAtLeast(1f)).coerceIn(0f, 1f)
            // The comparison uses the raw goal, so a goal of 0 or less counts as reached even at
            // zero minutes.
            val goalReached = focusedMinutes >= goalState.value
            val goalShape: RoundedCornerShape = RoundedCornerShape(spacing.dp)
            val goalBackground = if (isDark) Color(0xFF0F172A).copy(alpha = 0.85f) else Color.White.copy(alpha = 0.9f)
            // The border turns green once the goal is reached and stays cyan until then.
            val goalBorder: BorderStroke = BorderStroke(borderWidth.dp, if (goalReached) Color(0xFF10B981).copy(alpha = 0.6f) else Color(0xFF00E5FF).copy(alpha = 0.4f))
            val cardWidthFraction = 0.92f
            Surface(Modifier.fillMaxWidth(cardWidthFraction), shape = goalShape, color = goalBackground, border = goalBorder) { GoalCardContent(goalState, focusedMinutes, goalProgress, goalReached, isDark) }
            // The two weighted spacers split the leftover height 0.6 to 1. For example, 800 dp to
            // spare gives 300 dp above the ring and 500 dp above the button.
            Spacer(Modifier.weight(0.6f, true))

            // Breathing timer ring
            val ringModifier: Modifier = Modifier.size(280.dp).scale(breathScaleState.value)
            val center: Alignment = Alignment.Center
            Box(ringModifier, center) {
                val trackColor = if (isDark) Color.White.copy(alpha = 0.08f) else Color.Black.copy(alpha = 0.06f)
                val accentColor = if (isDark) Color(0xFF00E5FF) else Color(0xFF0284C7)
                val greenColor = Color(0xFF10B981)
                val canvasModifier: Modifier = Modifier.fillMaxSize()
                // The keys cover every value the lambda captures except greenColor, which is a
                // constant. The drawing block is rebuilt only when the theme colors or the
                // progress State object change.
                val drawBlock: DrawScope.() -> Unit = remember(trackColor, accentColor, pulseProgressState) {
                    { drawGoalRing(trackColor, accentColor, greenColor, pulseProgressState) }
                }
                Canvas(canvasModifier, drawBlock)
                val innerSize: Modifier = Modifier.size(228.dp)
                val circle: RoundedCornerShape = CircleShape
                val clipped: Modifier = innerSize.clip(circle)
                val elevation = 12f
                // The circle clip comes before the shadow. The shadow's own clip flag is false and
                // it uses accent as the ambient color and green as the spot color.
                val glass: Modifier = clipped.shadow(elevation.dp, circle, false, accentColor, greenColor).liquidGlass(circle)
                val innerModifier: Modifier = glass.border(1.5.dp, Brush.linearGradient(listOf(accentColor.copy(alpha = 0.6f), greenColor.copy(alpha = 0.4f))), circle)
                Box(innerModifier, center) {
                    Column(Modifier, top, centerHorizontally) {
                        // Clipping to the circle before the background makes the rectangular fill
                        // show up as a round 40 dp disc.
                        val lockModifier: Modifier = Modifier.size(40.dp).clip(circle).background(accentColor.copy(alpha = 0.15f), RectangleShape)
                        Box(lockModifier, center) {
                            Icon(Icons.Filled.Lock, "Locked", Modifier.size(verticalPadding.dp), accentColor)
                        }
                        Spacer(Modifier.height(elevation.dp))
                        // %02d pads each part to two digits, so 1 h 5 m 9 s prints as 01:05:09;
                        // hours above 99 simply print more digits. copyOf with length 3 copies the
                        // same three values unchanged.
                        val string = java.lang.String.format("%02d:%02d:%02d", *Arrays.copyOf(arrayOf<Any>(hoursElapsed, minutesElapsed, secondsElapsed), 3))
                        val timerBaseStyle: TextStyle = MaterialTheme.typography.displayMedium
                        val bold: FontWeight = FontWeight.Bold
                        val timerStyle: TextStyle = timerBaseStyle.copy(fontSize = 38.sp, letterSpacing = 2.sp, fontWeight = bold)
                        Text(string, color = MaterialTheme.colorScheme.onBackground, style = timerStyle)
                        Spacer(Modifier.height(4.dp))
                        val labelStyle: TextStyle = MaterialTheme.typography.labelSmall.copy(letterSpacing = 2.sp, fontWeight = bold)
                        Text("ELAPSED FOCUS", color = MaterialTheme.colorScheme.onSurfaceVariant, style = labelStyle)
                    }
                }
            }
            Spacer(Modifier.height(verticalPadding.dp))

            // App lock card, animated by the locked state
            val cardBgState: State<Color> = animateColorAsState(if (isLockedState.value) Color(0xFF1E293B) else Color(0xFF0F172A).copy(alpha = 0.8f), tween(250), label = "ytCardBg")
            val borderColor = if (isLockedState.value) Color(0xFFFF5252) else Color.White.copy(alpha = 0.15f)
            val cardBorderState: State<Color> = animateColorAsState(borderColor, tween(250), label = "ytCardBorder")
            val lockCardShape: RoundedCornerShape = RoundedCornerShape(verticalPadding.dp)
            // Reading the animated values here, during composition, makes the Surface recompose on
            // every animation frame.
            val lockCardBackground = cardBgColorOf(cardBgState)
            val lockCardBorder: BorderStroke = BorderStroke(1.2.dp, cardBorderColorOf(cardBorderState))
            val lockCardModifier: Modifier = Modifier.fillMaxWidth(cardWidthFraction)
            // The content lambda builds a new StudyModeCardContent and invokes it immediately,
            // passing in the lock state, haptics, scope and settings.
            Surface(lockCardModifier, shape = lockCardShape, color = lockCardBackground, border = lockCardBorder) { StudyModeCardContent(isLockedState, hapticFeedback, scope, settingsManager)() }
            Spacer(Modifier.weight(1f, true))

            // End session button
            val buttonColors: ButtonColors = ButtonDefaults.buttonColors(containerColor = Color.Transparent)
            val buttonCorner = 32f
            val buttonShape: RoundedCornerShape = RoundedCornerShape(buttonCorner.dp)
            val buttonPadding: PaddingValues = PaddingValues(0.dp)
            // The shadow shape repeats the button's 32 dp corner and uses the same red for ambient
            // and spot, so the glow follows the rounded outline.
            val buttonModifier: Modifier = Modifier.fillMaxWidth(0.9f).height(60.dp).shadow(8.dp, RoundedCornerShape(buttonCorner.dp), false, Color(0xFFEF4444), Color(0xFFEF4444))
            // With a transparent container and zero content padding, the shared button content
            // fills the full 60 dp height on its own.
            Button(OpenDialogWithHaptics(hapticFeedback, showDialogState), buttonModifier, shape = buttonShape, colors = buttonColors, contentPadding = buttonPadding, content = ActiveStudyScreenComposables.endFocusSessionButtonContent)
            Spacer(Modifier.height(horizontalPadding.dp))
            // The column ends here. The dialog that follows is emitted outside it, so it never
            // takes part in the column layout.
        }
        // The dialog is emitted only while the flag is true, and reading it here subscribes this
        // composition to its changes.
        if (showDialogState.value) {
            // remember has no keys, so the dismiss action is built when the dialog first enters
            // composition and reused until it leaves.
            val onDismissRequest: () -> Unit = remember { HideDialogAction(showDialogState) }
            // The wrap-up content receives the mutable elapsed-seconds state, the dialog flag and
            // onStop, so it can both read the session length and close or end it.
            Dialog(onDismissRequest) { WrapUpCardContent(isDark, elapsedSecondsState, showDialogState, hapticFeedback, context, scope, onStop, settingsManager) }
        }
    }

    /**
     * These helpers only read State.value, but because they are called from invoke, those reads
     * still count as composition reads for recomposition.
     */
    companion object {
        /**
         * Returns the animated background color's current value.
         */
        @JvmStatic
        fun cardBgColorOf(state: State<Color>): Color {
            return state.value
        }

        /**
         * Returns the animated border color's current value.
         */
        @JvmStatic
        fun cardBorderColorOf(state: State<Color>): Color {
            return state.value
        }
    }
}
