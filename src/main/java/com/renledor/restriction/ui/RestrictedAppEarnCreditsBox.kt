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
 * The credit-balance box.
 *
 * Displays:
 * - "FOCUS CREDITS" header
 * - Current balance followed by a bolt icon
 * - Cost label: "Cost: N pts"
 */
internal class RestrictedAppEarnCreditsBox(
    private val creditsRequired: Int,
    private val creditsAvailable: Int,
    private val canAfford: Boolean
) : Lambda<Unit>(3), Function3<BoxScope, Composer?, Int, Unit> {
    /**
     * canAfford is supplied by the caller and never compared with the two counts here. It alone
     * decides the balance colour.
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

            // Column: header, balance row and cost label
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
            TextKt.b("FOCUS CREDITS", null, ColorKt.c(0xFF64748BL), 0L, null, headerWeight, null, TextUnitKt.a(0.8), null,
                null, 0L, 0, false, 0, 0, null, headerStyle, composer, 12779910, 0, 65370)
            // The same spacing is used for the gap below the header and for the gap between the
            // balance and the bolt, so changing it moves both.
            val spacing = 4f
            SpacerKt.a(SizeKt.h(modifierCompanion, spacing), composer)
            val centerVertically: BiasAlignment.Vertical = Alignment.Companion.k

            // Row: balance and bolt icon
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
            val balanceStyle: TextStyle = MaterialTheme.b(composer).f
            val balanceWeight: FontWeight = FontWeight.H
            // creditsAvailable is printed as a plain Int. For example, 1200 shows as "1200" with
            // no grouping, and a negative balance keeps its minus sign.
            TextKt.b(creditsAvailable.toString(), null, if (canAfford) {
                ColorKt.c(0xFF38BDF8L)
            } else {
                ColorKt.c(0xFF94A3B8L)
            }, 0L, null, balanceWeight, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, balanceStyle, composer, 196608, 0, 65498)
            SpacerKt.a(SizeKt.u(modifierCompanion, spacing), composer)
            TextKt.b("⚡", null, 0L, TextUnitKt.b(18), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 3078, 0, 131062)
            androidx.compose.foundation.text.a_2.C(composer)
            SpacerKt.a(SizeKt.h(modifierCompanion, 2f), composer)
            val costStyle: TextStyle = MaterialTheme.b(composer).l
            // Example: creditsRequired = 30 renders "Cost: 30 pts". This label is shown whether or
            // not canAfford is true.
            TextKt.b("Cost: $creditsRequired pts", null, Color.b(ColorKt.c(0xFF94A3B8L), 0.8f), 0L, null, null, null, 0L,
                null, null, 0L, 0, false, 0, 0, null, costStyle, composer, 384, 0, 65530)
            androidx.compose.foundation.text.a_2.C(composer)
        }
    }
}
