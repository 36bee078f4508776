package com.renledor.restriction.ui

import androidx.activity.a_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnitKt
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/**
 * The session-time box.
 *
 * Displays:
 * - "SESSION TIME" header
 * - Unlockable minutes (+N when affordable, otherwise 0)
 * - "min" suffix
 * - Ready / Take Quiz message
 */
internal class RestrictedAppEarnSessionTime(
    private val canAfford: Boolean,
    private val primaryEmerald: Long,
    private val maxUnlockMinutes: Int
) : Lambda<Unit>(3), Function3<BoxScope, Composer?, Int, Unit> {
    /**
     * This box never shows the credit counts. canAfford alone picks every text, colour and weight
     * below, and maxUnlockMinutes only appears in the affordable branch.
     */
    @Composable
    override fun invoke(boxScope: BoxScope, composer: Composer?, changed: Int) {
        // A null composer throws NullPointerException here, before any node is emitted.
        composer!!
        // 0x51 keeps bits 0, 4 and 6 of changed. The else branch is skipped only when the masked
        // value is 16 (bit 4 alone) and composer.s() returns true. boxScope is never read.
        if ((changed and 0x51) == 16 && composer.s()) {
            composer.x()
        } else {
            val modifierCompanion = Modifier.Companion.b
            val modifier: Modifier = SizeKt.f(modifierCompanion, 1.0f)
            val centerHorizontally: BiasAlignment.Horizontal = Alignment.Companion.m

            // Column: header, minutes row and status message
            composer.e(-483455358)
            val columnPolicy: MeasurePolicy = ColumnKt.a(Arrangement.c, centerHorizontally, composer)
            composer.e(-1323940314)
            val columnKeyHash = composer.E()
            val columnLocals: PersistentCompositionLocalMap = composer.A()
            // nodeConstructor and the three setters declared below are shared by the Column and
            // the inner Row, so they must stay above both containers.
            val nodeConstructor = ComposeUiNode.Companion.b
            val columnContent: ComposableLambdaImpl = LayoutKt.c(modifier)
            // Without an Applier, ComposablesKt.c() runs and a NullPointerException is thrown, so
            // no node is created.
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
            val setLocals = ComposeUiNode.Companion.f
            Updater.b(composer, columnLocals, setLocals)
            val setKeyHash = ComposeUiNode.Companion.j
            if (composer.m() || composer.f() != columnKeyHash) {
                a_2.v(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            a_2.x(0, columnContent, SkippableUpdater(composer), composer, 2058660585)
            val headerStyle: TextStyle = MaterialTheme.b(composer).o
            val headerWeight: FontWeight = FontWeight.G
            TextKt.b("SESSION TIME", null, ColorKt.c(0xFF64748BL), 0L, null, headerWeight, null, TextUnitKt.a(0.8), null,
                null, 0L, 0, false, 0, 0, null, headerStyle, composer, 12779910, 0, 65370)
            // spacing also feeds the call that yields the suffix style, so changing it affects
            // more than the gap below the header.
            val spacing = 4f
            SpacerKt.a(SizeKt.h(modifierCompanion, spacing), composer)
            val centerVertically: BiasAlignment.Vertical = Alignment.Companion.k

            // Row: minutes value and "min" suffix
            composer.e(693286680)
            val rowPolicy: MeasurePolicy = RowKt.a(Arrangement.a, centerVertically, composer)
            composer.e(-1323940314)
            val rowKeyHash = composer.E()
            val rowLocals: PersistentCompositionLocalMap = composer.A()
            val rowContent: ComposableLambdaImpl = LayoutKt.c(modifierCompanion)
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
            Updater.b(composer, rowPolicy, setMeasurePolicy)
            Updater.b(composer, rowLocals, setLocals)
            if (composer.m() || composer.f() != rowKeyHash) {
                a_2.v(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            a_2.x(0, rowContent, SkippableUpdater(composer), composer, 2058660585)
            // When canAfford is false the text is "0", whatever maxUnlockMinutes holds. Only the
            // affordable branch reads maxUnlockMinutes, shown as +N per the box summary.
            val minutesText = if (canAfford) {
                a_2.j("+", maxUnlockMinutes)
            } else {
                "0"
            }
            val minutesStyle: TextStyle = MaterialTheme.b(composer).f
            val minutesWeight: FontWeight = FontWeight.H
            TextKt.b(minutesText, null, if (canAfford) {
                Color.f
            } else {
                ColorKt.c(0xFFEF4444L)
            }, 0L, null, minutesWeight, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, minutesStyle, composer, 196608, 0, 65498)
            val suffixStyle: TextStyle = androidx.core.provider.b.C(modifierCompanion, spacing, composer, composer).h
            // headerWeight is reused, so the "min" suffix matches the header weight rather than
            // the weight of the minutes value.
            TextKt.b("min", null, ColorKt.c(0xFF94A3B8L), 0L, null, headerWeight, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, suffixStyle, composer, 196998, 0, 65498)
            androidx.compose.foundation.text.a_2.C(composer)
            SpacerKt.a(SizeKt.h(modifierCompanion, 2f), composer)
            val statusText = if (canAfford) {
                "Ready to unlock"
            } else {
                "Take Quiz to Earn"
            }
            val statusStyle: TextStyle = MaterialTheme.b(composer).l
            // The weight switches with canAfford too, so the two states differ in weight as well
            // as in text and colour.
            val statusWeight: FontWeight = if (canAfford) {
                FontWeight.D
            } else {
                FontWeight.F
            }
            // This condition is negated, unlike the others. The fixed literal is the colour when
            // not affordable, and primaryEmerald, an ARGB Long from the caller, is used when
            // affordable.
            TextKt.b(statusText, null, if (!canAfford) {
                ColorKt.c(0xFFF59E0BL)
            } else {
                primaryEmerald
            }, 0L, null, statusWeight, null, 0L, null, null, 0L, 0, false,
                0, 0, null, statusStyle, composer, 0, 0, 65498)
            androidx.compose.foundation.text.a_2.C(composer)
        }
    }
}
