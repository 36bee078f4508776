package com.renledor.restriction.ui

import androidx.activity.a_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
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
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

/** Banner telling the user they lack the credits required to unlock the app. */
internal class RestrictedAppEarnInsufficientCredits(
    private val creditsRequired: Int,
    private val creditsAvailable: Int
) : Lambda<Unit>(2), Function2<Composer?, Int, Unit> {
    @Composable
    override fun invoke(composer: Composer?, changed: Int) {
        // A null composer throws NullPointerException here, before any node is emitted.
        composer!!
        // 0xb keeps bits 0, 1 and 3 of changed. The else branch is skipped only when the masked
        // value is 2 (bit 1 alone) and composer.s() also returns true.
        if ((changed and 0xb) == 2 && composer.s()) {
            composer.x()
        } else {
            val modifierCompanion = Modifier.Companion.b
            val modifier: Modifier = PaddingKt.f(modifierCompanion, 14f)
            val centerVertically: BiasAlignment.Vertical = Alignment.Companion.k

            // Row: icon followed by the text column
            composer.e(693286680)
            val rowPolicy: MeasurePolicy = RowKt.a(Arrangement.a, centerVertically, composer)
            composer.e(-1323940314)
            val rowKeyHash = composer.E()
            val rowLocals: PersistentCompositionLocalMap = composer.A()
            // nodeConstructor, setMeasurePolicy, setLocals and setKeyHash are read once here and
            // reused by the inner Column, so they must stay declared before both containers.
            val nodeConstructor = ComposeUiNode.Companion.b
            val rowContent: ComposableLambdaImpl = LayoutKt.c(modifier)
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
            Updater.b(composer, rowPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.Companion.f
            Updater.b(composer, rowLocals, setLocals)
            val setKeyHash = ComposeUiNode.Companion.j
            if (composer.m() || composer.f() != rowKeyHash) {
                a_2.v(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            a_2.x(0, rowContent, SkippableUpdater(composer), composer, 2058660585)
            TextKt.b("⚡", null, 0L, TextUnitKt.b(20), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, composer, 3078, 0, 131062)
            androidx.compose.foundation.text.a_2.z(modifierCompanion, 10f, composer, -483455358)

            // Column: title and explanation
            val columnPolicy: MeasurePolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer)
            composer.e(-1323940314)
            val columnKeyHash = composer.E()
            val columnLocals: PersistentCompositionLocalMap = composer.A()
            val columnContent: ComposableLambdaImpl = LayoutKt.c(modifierCompanion)
            // Same guard as for the Row. The Column node is never created without an Applier.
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
            Updater.b(composer, columnPolicy, setMeasurePolicy)
            Updater.b(composer, columnLocals, setLocals)
            if (composer.m() || composer.f() != columnKeyHash) {
                a_2.v(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            a_2.x(0, columnContent, SkippableUpdater(composer), composer, 2058660585)
            val weight: FontWeight = FontWeight.G
            val titleStyle: TextStyle = MaterialTheme.b(composer).i
            // The title colour is a fixed opaque ARGB literal and does not depend on either credit
            // value.
            TextKt.b("Insufficient Credits", null, ColorKt.c(0xFFFDE68AL), 0L, null, weight, null, 0L, null, null, 0L,
                0, false, 0, 0, null, titleStyle, composer, 196998, 0, 65498)
            SpacerKt.a(SizeKt.h(modifierCompanion, 2f), composer)
            // Example: creditsRequired = 50 and creditsAvailable = 20 give "Requires 50 credits
            // (You have 20). Take a 2-min quiz or ask parent for a Quick Pass." Neither value is
            // checked or clamped, so a negative number is printed as it is.
            val message = "Requires $creditsRequired credits " +
                "(You have $creditsAvailable). " +
                "Take a 2-min quiz or ask parent for a Quick Pass."
            val messageStyle: TextStyle = MaterialTheme.b(composer).l
            TextKt.b(message, null, Color.b(Color.f, 0.85f), 0L, null, null, null, 0L, null, null, TextUnitKt.b(18), 0,
                false, 0, 0, null, messageStyle, composer, 384, 6, 64506)
            // Closes the column and the row
            androidx.compose.foundation.text.a_2.D(composer)
        }
    }
}
