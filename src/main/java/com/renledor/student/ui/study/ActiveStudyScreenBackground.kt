package com.renledor.student.ui.study

import android.content.Context
import androidx.activity.a_2
import androidx.compose.animation.SingleValueAnimationKt
import androidx.compose.animation.core.AnimationSpecKt
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.BorderKt
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.BorderStrokeKt
import androidx.compose.foundation.CanvasKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.layout.`WindowInsetsPadding_androidKt$systemBarsPadding$$inlined$windowInsetsPadding$1`
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.icons.filled.LockKt
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.draw.ScaleKt
import androidx.compose.ui.draw.ShadowKt
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.graphics.GraphicsLayerModifierKt
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.InspectableValueKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnitKt
import androidx.compose.ui.window.AndroidDialog_androidKt
import androidx.core.provider.b
import com.renledor.core.ui.components.FluidGlassKt
import com.renledor.database.manager.SettingsManager
import java.util.Arrays
import kotlinx.coroutines.CoroutineScope
import kotlin.collections.CollectionsKt
import kotlin.ranges.RangesKt

/**
 * Box content for the active study screen. It lays out a column with a shield badge, daily goal
 * card, breathing timer ring, app lock card and end button, and adds a confirm dialog when
 * showDialogState is set.
 */
internal class ActiveStudyScreenBackground(val pulseScaleState: State<Float>, val pulseAlphaState: State<Float>, val isDark: Boolean, val lockedCountState: MutableState<Int>, val elapsedMillisState: MutableLongState, val goalState: MutableState<Int>, val breathScaleState: InfiniteTransition.TransitionAnimationState<*, *>, val pulseProgressState: State<Float>, val hoursElapsed: Long, val minutesElapsed: Long, val secondsElapsed: Long, val isLockedState: MutableState<Boolean>, val hapticFeedback: HapticFeedback, val scope: CoroutineScope, val settingsManager: SettingsManager, val showDialogState: MutableState<Boolean>, val context: Context, val onStop: () -> Unit) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(boxScope: BoxScope, composer: Composer, changed: Int) {
        // Only this exact flag combination, with composer.s() true, lets the body collapse to
        // composer.x(). Any other value lays out the whole screen again.
        if ((changed and 0x51) == 16 && composer.s()) {
            composer.x()
        } else {
            val modifier: Modifier = ComposedModifierKt.a(SizeKt.d(Modifier.Companion.b, 1f), InspectableValueKt.a(), `WindowInsetsPadding_androidKt$systemBarsPadding$$inlined$windowInsetsPadding$1`(3))
            val horizontalPadding = 24f
            val verticalPadding = 20f
            val paddedModifier: Modifier = PaddingKt.g(modifier, horizontalPadding, verticalPadding)
            composer.e(172343779)
            // The graphics layer block is rebuilt only when the change check on either pulse state
            // reports true, or when nothing has been stored yet (the empty marker). Otherwise the
            // stored instance is reused across recompositions.
            val layerChanged = composer.J(pulseScaleState) or composer.J(pulseAlphaState)
            var layerBlock = composer.f()
            val empty = Composer.Companion.a
            if (layerChanged || layerBlock === empty) {
                layerBlock = ActiveStudyScreenBackgroundGraphics(pulseScaleState, pulseAlphaState)
                composer.D(layerBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val graphicsBlock = layerBlock as Function1<GraphicsLayerScope, Unit>
            composer.H()
            val layeredModifier: Modifier = GraphicsLayerModifierKt.a(paddedModifier, graphicsBlock)
            val centerHorizontally: BiasAlignment.Horizontal = Alignment.Companion.n
            composer.e(-483455358)
            val top = Arrangement.c
            val columnPolicy: MeasurePolicy = ColumnKt.a(top, centerHorizontally, composer)
            composer.e(-1323940314)
            val columnKeyHash = composer.E()
            val columnLocals: PersistentCompositionLocalMap = composer.A()
            val nodeConstructor = ComposeUiNode.Companion.b
            val columnContent: ComposableLambdaImpl = LayoutKt.c(layeredModifier)
            // Nodes are built only when the composer's applier is an Applier. Otherwise this
            // throws NullPointerException before any node is created.
            if (composer.u() !is Applier<*>) {
                ComposablesKt.c()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.v(nodeConstructor)
            } else {
                composer.B()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.g
            Updater.b(composer, columnPolicy, setMeasurePolicy)
            val setCompositionLocals = ComposeUiNode.Companion.f
            Updater.b(composer, columnLocals, setCompositionLocals)
            val setCompositeKeyHash = ComposeUiNode.Companion.j
            // The key hash is written only on the m() branch or when the stored value differs, so
            // an unchanged hash is left alone.
            if (composer.m() || composer.f() != columnKeyHash) {
                a_2.v(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
            }
            a_2.x(0, columnContent, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            val columnScope: ColumnScopeInstance = ColumnScopeInstance.a
            val spacing = 16f
            SpacerKt.a(SizeKt.h(Modifier.Companion.b, spacing), composer)

            // Shield badge
            val shape: RoundedCornerShape = RoundedCornerShapeKt.a()
            val borderWidth = 1f
            // The badge background and border share one base color per theme and differ only in
            // alpha: 0.15/0.4 when dark, 0.12/0.3 when light.
            val badgeBackground = if (isDark) Color.b(ColorKt.c(4278248959L), 0.15f) else Color.b(ColorKt.c(4278355143L), 0.12f)
            val badgeBorder = if (isDark) Color.b(ColorKt.c(4278248959L), 0.4f) else Color.b(ColorKt.c(4278355143L), 0.3f)
            SurfaceKt.a(null, shape, badgeBackground, 0L, 0f, 0f, BorderStrokeKt.a(borderWidth, badgeBorder), ComposableLambdaKt.b(composer, 723055297, ActiveStudyScreenBackgroundTitle(isDark)), composer, 12582912, 57)
            val headlineStyle: TextStyle = b.f(Modifier.Companion.b, spacing, composer, composer).e
            val semiBold: FontWeight = FontWeight.H
            TextKt.b("Distraction Shield Active", null, MaterialTheme.a(composer).o, 0L, null, semiBold, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, null, headlineStyle, composer, 196614, 0, 64986)
            val bodyStyle: TextStyle = b.f(Modifier.Companion.b, 6f, composer, composer).k
            TextKt.b("Social & entertaining apps are locked. Focus on your goals.", null, MaterialTheme.a(composer).s, 0L, null, null, null, 0L, null, TextAlign.a(), 0L, 0, false, 0, 0, null, bodyStyle, composer, 6, 0, 65018)
            SpacerKt.a(SizeKt.h(Modifier.Companion.b, 14f), composer)

            // Daily goal card
            val focusedMinutes = ActiveStudyScreenKt.readInt(lockedCountState) + (elapsedMillisState.a() / 60).toInt()
            // goalReached compares against the raw goal, so a goal of 0 counts as reached for any
            // non-negative total.
            val goalProgress: Float = RangesKt.f(focusedMinutes / RangesKt.a(goalState.getValue().toFloat(), 1f), 0f, 1f)
            val goalReached = focusedMinutes >= goalState.getValue()
            val goalShape: RoundedCornerShape = RoundedCornerShapeKt.b(spacing)
            val goalBackground = if (isDark) Color.b(ColorKt.c(4279179050L), 0.85f) else Color.b(ColorKt.c(4294967295L), 0.9f)
            // The not-reached border uses the same constant as the dark-mode accent, and the
            // reached border uses the same constant as greenColor in the ring.
            val goalBorder: BorderStroke = BorderStrokeKt.a(borderWidth, if (goalReached) Color.b(ColorKt.c(4279286145L), 0.6f) else Color.b(ColorKt.c(4278248959L), 0.4f))
            // Shared by the goal card and the lock card, so both cards have the same width
            // fraction and line up.
            val cardWidthFraction = 0.92f
            SurfaceKt.a(SizeKt.f(Modifier.Companion.b, cardWidthFraction), goalShape, goalBackground, 0L, 0f, 0f, goalBorder, ComposableLambdaKt.b(composer, 1652997624, ActiveStudyScreenBackgroundCard(goalProgress, isDark, focusedMinutes, goalReached, goalState)), composer, 12582918, 56)
            SpacerKt.a(columnScope.a(Modifier.Companion.b, 0.6f, true), composer)

            // Breathing timer ring
            val ringModifier: Modifier = ScaleKt.a(SizeKt.q(Modifier.Companion.b, 280f), ActiveStudyScreenKt.readFloat(breathScaleState))
            val center: BiasAlignment = Alignment.Companion.e
            composer.e(733328855)
            val ringPolicy: MeasurePolicy = BoxKt.c(center, false, composer)
            composer.e(-1323940314)
            val ringKeyHash = composer.E()
            val ringLocals: PersistentCompositionLocalMap = composer.A()
            val ringContent: ComposableLambdaImpl = LayoutKt.c(ringModifier)
            if (composer.u() !is Applier<*>) {
                ComposablesKt.c()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.v(nodeConstructor)
            } else {
                composer.B()
            }
            Updater.b(composer, ringPolicy, setMeasurePolicy)
            Updater.b(composer, ringLocals, setCompositionLocals)
            if (composer.m() || composer.f() != ringKeyHash) {
                a_2.v(ringKeyHash, composer, ringKeyHash, setCompositeKeyHash)
            }
            a_2.x(0, ringContent, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            val trackColor = if (isDark) Color.b(Color.f, 0.08f) else Color.b(Color.b, 0.06f)
            val accentColor = if (isDark) ColorKt.c(4278248959L) else ColorKt.c(4278355143L)
            val greenColor = ColorKt.c(4279286145L)
            val canvasModifier: Modifier = SizeKt.d(Modifier.Companion.b, 1f)
            composer.e(-685992848)
            // greenColor is left out of the check because it comes from a fixed constant and never
            // depends on isDark or any state.
            val ringChanged = composer.j(trackColor) or composer.j(accentColor) or composer.J(pulseProgressState)
            var ringBlock = composer.f()
            if (ringChanged || ringBlock === empty) {
                ringBlock = ActiveStudyScreenBackgroundRing(trackColor, accentColor, greenColor, pulseProgressState)
                composer.D(ringBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val drawBlock = ringBlock as Function1<DrawScope, Unit>
            composer.H()
            CanvasKt.a(canvasModifier, drawBlock, composer, 6)
            // 228 inside the 280 ring leaves (280 - 228) / 2 = 26 on each side for the drawn track
            // around the inner circle.
            val innerSize: Modifier = SizeKt.q(Modifier.Companion.b, 228f)
            val circle: RoundedCornerShape = RoundedCornerShapeKt.a
            val clipped: Modifier = ClipKt.a(innerSize, circle)
            // The same 12 is reused below as the gap between the lock icon and the timer text.
            val elevation = 12f
            val glass: Modifier = FluidGlassKt.fluidGlass(ShadowKt.a(clipped, elevation, circle, false, accentColor, greenColor, 4), circle, composer, 0)
            val innerModifier: Modifier = BorderKt.b(1.5f, glass, Brush.Companion.b(CollectionsKt.M(Color(Color.b(accentColor, 0.6f)), Color(Color.b(greenColor, 0.4f))), 0L, 0L, 14), circle)
            composer.e(733328855)
            val innerPolicy: MeasurePolicy = BoxKt.c(center, false, composer)
            composer.e(-1323940314)
            val innerKeyHash = composer.E()
            val innerLocals: PersistentCompositionLocalMap = composer.A()
            val innerContent: ComposableLambdaImpl = LayoutKt.c(innerModifier)
            if (composer.u() !is Applier<*>) {
                ComposablesKt.c()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.v(nodeConstructor)
            } else {
                composer.B()
            }
            Updater.b(composer, innerPolicy, setMeasurePolicy)
            Updater.b(composer, innerLocals, setCompositionLocals)
            if (composer.m() || composer.f() != innerKeyHash) {
                a_2.v(innerKeyHash, composer, innerKeyHash, setCompositeKeyHash)
            }
            a_2.x(0, innerContent, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            composer.e(-483455358)
            val timerPolicy: MeasurePolicy = ColumnKt.a(top, centerHorizontally, composer)
            composer.e(-1323940314)
            val timerKeyHash = composer.E()
            val timerLocals: PersistentCompositionLocalMap = composer.A()
            val timerContent: ComposableLambdaImpl = LayoutKt.c(Modifier.Companion.b)
            if (composer.u() !is Applier<*>) {
                ComposablesKt.c()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.v(nodeConstructor)
            } else {
                composer.B()
            }
            Updater.b(composer, timerPolicy, setMeasurePolicy)
            Updater.b(composer, timerLocals, setCompositionLocals)
            if (composer.m() || composer.f() != timerKeyHash) {
                a_2.v(timerKeyHash, composer, timerKeyHash, setCompositeKeyHash)
            }
            a_2.x(0, timerContent, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            val lockModifier: Modifier = BackgroundKt.b(ClipKt.a(SizeKt.q(Modifier.Companion.b, 40f), circle), Color.b(accentColor, 0.15f), RectangleShapeKt.a)
            composer.e(733328855)
            val lockPolicy: MeasurePolicy = BoxKt.c(center, false, composer)
            composer.e(-1323940314)
            val lockKeyHash = composer.E()
            val lockLocals: PersistentCompositionLocalMap = composer.A()
            val lockContent: ComposableLambdaImpl = LayoutKt.c(lockModifier)
            if (composer.u() !is Applier<*>) {
                ComposablesKt.c()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.v(nodeConstructor)
            } else {
                composer.B()
            }
            Updater.b(composer, lockPolicy, setMeasurePolicy)
            Updater.b(composer, lockLocals, setCompositionLocals)
            if (composer.m() || composer.f() != lockKeyHash) {
                a_2.v(lockKeyHash, composer, lockKeyHash, setCompositeKeyHash)
            }
            lockContent.invoke(SkippableUpdater<ComposeUiNode>(composer), composer, 0)
            composer.e(2058660585)
            // The icon size reuses verticalPadding, so changing that padding also resizes the lock
            // icon.
            IconKt.b(LockKt.a(), "Locked", SizeKt.q(Modifier.Companion.b, verticalPadding), accentColor, composer, 432, 0)
            composer.H()
            composer.I()
            composer.H()
            composer.H()
            SpacerKt.a(SizeKt.h(Modifier.Companion.b, elevation), composer)
            // Each part is zero-padded to at least two digits, so 1, 5, 9 gives "01:05:09". Hours
            // of 100 or more print with all their digits, widening the text.
            val string = java.lang.String.format("%02d:%02d:%02d", *Arrays.copyOf(arrayOf<Any>(hoursElapsed, minutesElapsed, secondsElapsed), 3))
            val timerBaseStyle: TextStyle = MaterialTheme.b(composer).b
            val timerFontSize: Long = TextUnitKt.b(38)
            val bold: FontWeight = FontWeight.G
            val timerStyle: TextStyle = TextStyle.b(0, 16777081, 0L, timerFontSize, TextUnitKt.b(2), 0L, null, timerBaseStyle, null, bold, null)
            TextKt.b(string, null, MaterialTheme.a(composer).o, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, timerStyle, composer, 0, 0, 65530)
            val labelBaseStyle: TextStyle = b.f(Modifier.Companion.b, 4f, composer, composer).o
            val labelStyle: TextStyle = TextStyle.b(0, 16777083, 0L, 0L, TextUnitKt.b(2), 0L, null, labelBaseStyle, null, bold, null)
            TextKt.b("ELAPSED FOCUS", null, MaterialTheme.a(composer).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 6, 0, 65530)
            // Each group of four closing calls ends one container opened above, innermost first:
            // timer column, inner circle box, ring box. They must stay matched one-for-one with
            // the opening calls and in reverse order, or the groups stop balancing.
            composer.H()
            composer.I()
            composer.H()
            composer.H()
            composer.H()
            composer.I()
            composer.H()
            composer.H()
            composer.H()
            composer.I()
            composer.H()
            composer.H()
            SpacerKt.a(SizeKt.h(Modifier.Companion.b, verticalPadding), composer)

            // App lock card, animated by the locked state
            val cardBgState: State<Color> = SingleValueAnimationKt.a(if (isLockedState.getValue()) ColorKt.c(4280166715L) else Color.b(ColorKt.c(4279179050L), 0.8f), AnimationSpecKt.d(250, 0, null, 6), "ytCardBg", composer, 432, 8)
            val borderColor = if (isLockedState.getValue()) ColorKt.c(4294922834L) else Color.b(Color.f, 0.15f)
            val cardBorderState: State<Color> = SingleValueAnimationKt.a(borderColor, AnimationSpecKt.d(250, 0, null, 6), "ytCardBorder", composer, 432, 8)
            val lockCardShape: RoundedCornerShape = RoundedCornerShapeKt.b(verticalPadding)
            // The animated colors are read here, through the companion helpers, each time this
            // body runs.
            val lockCardBackground = cardBgColorOf(cardBgState)
            val lockCardBorder: BorderStroke = BorderStrokeKt.a(1.2f, cardBorderColorOf(cardBorderState))
            val lockCardModifier: Modifier = SizeKt.f(Modifier.Companion.b, cardWidthFraction)
            SurfaceKt.a(lockCardModifier, lockCardShape, lockCardBackground, 0L, 0f, 0f, lockCardBorder, ComposableLambdaKt.b(composer, 1775901561, ActiveStudyScreenBackgroundActions(isLockedState, hapticFeedback, scope, settingsManager)), composer, 12582918, 56)
            SpacerKt.a(columnScope.a(Modifier.Companion.b, 1f, true), composer)

            // End session button
            val buttonColors: ButtonColors = ButtonDefaults.a(Color.k, 0L, 0L, composer, 14)
            val buttonCorner = 32f
            val buttonShape: RoundedCornerShape = RoundedCornerShapeKt.b(buttonCorner)
            val buttonPadding: PaddingValuesImpl = PaddingKt.a(0f, 3)
            val buttonModifier: Modifier = ShadowKt.a(SizeKt.h(SizeKt.f(Modifier.Companion.b, 0.9f), 60f), 8f, RoundedCornerShapeKt.b(buttonCorner), false, ColorKt.c(4293870660L), ColorKt.c(4293870660L), 4)
            // The button only gets showDialogState. onStop is passed only to the dialog content,
            // so this screen reaches onStop solely through that dialog.
            ButtonKt.a(ActiveStudyScreenBackgroundDismiss(hapticFeedback, showDialogState), buttonModifier, false, buttonShape, buttonColors, null, null, buttonPadding, null, `ComposableSingletons$ActiveStudyScreenKt`.endFocusSessionButton, composer, 817889280, 356)
            SpacerKt.a(SizeKt.h(Modifier.Companion.b, horizontalPadding), composer)
            // Closes the outer column. The dialog that follows is emitted outside it, so it never
            // takes part in the column layout.
            composer.H()
            composer.I()
            composer.H()
            composer.H()
            // The dialog is built only while showDialogState is true. Its dismiss handler is
            // stored on first use and never rebuilt, because it captures nothing but
            // showDialogState.
            if (ActiveStudyScreenKt.readBoolean(showDialogState)) {
                composer.e(172361270)
                var dismissRequest = composer.f()
                if (dismissRequest === empty) {
                    dismissRequest = ActiveStudyScreenBackgroundDismissDialog(showDialogState)
                    composer.D(dismissRequest)
                }
                @Suppress("UNCHECKED_CAST")
                val onDismissRequest = dismissRequest as Function0<Unit>
                composer.H()
                AndroidDialog_androidKt.a(onDismissRequest, null, ComposableLambdaKt.b(composer, -1187049694, ActiveStudyScreenBackgroundDialogContent(isDark, elapsedMillisState, showDialogState, hapticFeedback, context, scope, onStop, settingsManager)), composer, 390, 2)
            }
        }
    }

    companion object {
        /**
         * Returns the a field of the animated background color's current value.
         */
        @JvmStatic
        fun cardBgColorOf(state: State<Color>): Long {
            return state.getValue().a
        }

        /**
         * Returns the a field of the animated border color's current value.
         */
        @JvmStatic
        fun cardBorderColorOf(state: State<Color>): Long {
            return state.getValue().a
        }
    }
}
