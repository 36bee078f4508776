package com.renledor.student.ui.fairness

import androidx.activity.a_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight

import com.renledor.core.ui.components.RenleDorLogoKt

import kotlin.jvm.internal.Lambda

internal class FairnessHeaderLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) != 2 || !composer.s()) {
            val modifierCompanion = Modifier.Companion.b
            // The 16f padding applies only to the row; the logo and column use the bare modifier.
            val rowModifier = PaddingKt.f(modifierCompanion, 16f)
            val verticalAlignment: BiasAlignment.Vertical = Alignment.Companion.k

            // Row: logo next to a column with the ledger title and tagline
            composer.e(693286680)
            val rowPolicy: MeasurePolicy = RowKt.a(Arrangement.a, verticalAlignment, composer)
            composer.e(-1323940314)
            val rowHash = composer.E()
            val rowLocals: PersistentCompositionLocalMap = composer.A()
            val nodeFactory = ComposeUiNode.Companion.b
            val rowContent: ComposableLambdaImpl = LayoutKt.c(rowModifier)
            // Node emission expects an Applier; when composer.u() is not one, ComposablesKt.c()
            // runs before any node work.
            if (composer.u() !is Applier<*>) {
                ComposablesKt.c()
            }
            composer.r()
            // When composer.m() is true, the node is built from nodeFactory; otherwise
            // composer.B() is called instead.
            if (composer.m()) {
                composer.v(nodeFactory)
            } else {
                composer.B()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.g
            // The measure policy and locals are set before the key hash, in the same order for
            // both nodes.
            Updater.b(composer, rowPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.Companion.f
            Updater.b(composer, rowLocals, setLocals)
            val setCompositeKeyHash = ComposeUiNode.Companion.j
            // The composite key hash is written on insertion, or when composer.f() no longer
            // matches the hash captured before the node.
            if (composer.m() || composer.f() != rowHash) {
                a_2.v(rowHash, composer, rowHash, setCompositeKeyHash)
            }
            a_2.x(0, rowContent, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            // The logo is emitted before the column, so it comes first in the row.
            RenleDorLogoKt.a(null, 48f, true, composer, 432, 1)
            androidx.compose.foundation.text.a_2.z(modifierCompanion, 14f, composer, -483455358)

            // Column with the title and tagline
            val columnPolicy: MeasurePolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer)
            composer.e(-1323940314)
            val columnHash = composer.E()
            val columnLocals: PersistentCompositionLocalMap = composer.A()
            // The column reuses nodeFactory and the row's setters; only its policy, locals, hash
            // and content are its own.
            val columnContent: ComposableLambdaImpl = LayoutKt.c(modifierCompanion)
            if (composer.u() !is Applier<*>) {
                ComposablesKt.c()
            }
            composer.r()
            if (composer.m()) {
                composer.v(nodeFactory)
            } else {
                composer.B()
            }
            Updater.b(composer, columnPolicy, setMeasurePolicy)
            Updater.b(composer, columnLocals, setLocals)
            if (composer.m() || composer.f() != columnHash) {
                a_2.v(columnHash, composer, columnHash, setCompositeKeyHash)
            }
            a_2.x(0, columnContent, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            val titleStyle: TextStyle = MaterialTheme.b(composer).h
            val weight = FontWeight.G
            // This title uses a fixed colour, so unlike the tagline it does not follow the theme's
            // colour scheme.
            TextKt.b("Transparent Family Ledger", null, ColorKt.c(4278248959L), 0L, null, weight, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, titleStyle, composer, 196998, 0, 65498)
            val subtitleStyle: TextStyle = MaterialTheme.b(composer).l
            TextKt.b("Every restriction is clear. Every reward is earned.", null, MaterialTheme.a(composer).s, 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 6, 0, 65530)
            androidx.compose.foundation.text.a_2.D(composer)
        } else {
            composer.x()
        }
    }

    companion object {
        val INSTANCE = FairnessHeaderLambda()
    }
}
