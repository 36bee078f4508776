package com.renledor.parent.ui.home

import androidx.activity.a_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SurfaceKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorKt
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnitKt
import androidx.core.provider.b
import com.renledor.core.ui.components.FluidGlassKt
import com.renledor.core.ui.components.SkeuomorphicSystemKt
import com.renledor.network.data.ProfileDto

/**
 * Content of the SkeuoConsolePanel on the parent home screen: the daily focus header,
 * three stats cards and the credits / plan row.
 */
internal class SkeuoPanelContent(
    private val userName: String,
    private val profile: ProfileDto?
) : Function3<BoxScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxScope, composerInternal: Composer, changed: Int) {
        val composer = composerInternal
        val compChanged = changed
        if ((compChanged and 81) == 16 && composer.s()) {
            composer.x()
        } else {
            // Every layout below repeats the same sequence: build the policy, capture E() and A(),
            // run the Applier check, call composer.r(), then the Updater calls and a_2.x. The base
            // modifier, constructor and setters looked up here are shared by all of these layouts.
            val base = Modifier.Companion.b

            // Outer column
            val columnModifier = PaddingKt.f(base, 20f)
            val columnArrangement = Arrangement.h(16f)
            composer.e(-483455358)
            val start = Alignment.Companion.m
            val columnPolicy = ColumnKt.a(columnArrangement, start, composer)
            composer.e(-1323940314)
            val columnHash = composer.E()
            val columnMap = composer.A()
            val constructor = ComposeUiNode.Companion.b
            val columnContent = LayoutKt.c(columnModifier)
            // This branch only ends in a throw, so the code after it runs only when composer.u()
            // is an Applier.
            if (composer.u() !is Applier<*>) {
                ComposablesKt.c()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.v(constructor)
            } else {
                composer.B()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.g
            Updater.b(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.Companion.f
            Updater.b(composer, columnMap, setLocalMap)
            val setKeyHash = ComposeUiNode.Companion.j
            if (composer.m() || composer.f() != columnHash) {
                a_2.v(columnHash, composer, columnHash, setKeyHash)
            }
            a_2.x(0, columnContent, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)

            // Header row: status light with title, and the badge surface
            val headerModifier = SizeKt.f(base, 1.0f)
            val spaceBetween = Arrangement.g
            val centerVertically = Alignment.Companion.k
            composer.e(693286680)
            val headerPolicy = RowKt.a(spaceBetween, centerVertically, composer)
            composer.e(-1323940314)
            val headerHash = composer.E()
            val headerMap = composer.A()
            val headerContent = LayoutKt.c(headerModifier)
            if (composer.u() !is Applier<*>) {
                ComposablesKt.c()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.v(constructor)
            } else {
                composer.B()
            }
            Updater.b(composer, headerPolicy, setMeasurePolicy)
            Updater.b(composer, headerMap, setLocalMap)
            if (composer.m() || composer.f() != headerHash) {
                a_2.v(headerHash, composer, headerHash, setKeyHash)
            }
            a_2.x(0, headerContent, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)

            composer.e(693286680)
            val titlePolicy = RowKt.a(Arrangement.a, centerVertically, composer)
            composer.e(-1323940314)
            val titleHash = composer.E()
            val titleMap = composer.A()
            val titleContent = LayoutKt.c(base)
            if (composer.u() !is Applier<*>) {
                ComposablesKt.c()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.v(constructor)
            } else {
                composer.B()
            }
            Updater.b(composer, titlePolicy, setMeasurePolicy)
            Updater.b(composer, titleMap, setLocalMap)
            if (composer.m() || composer.f() != titleHash) {
                a_2.v(titleHash, composer, titleHash, setKeyHash)
            }
            a_2.x(0, titleContent, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            // The indicator light and the title text are the title row's children, separated by
            // the smallGap spacer.
            SkeuomorphicSystemKt.SkeuoIndicatorLight(null, 9f, ColorKt.c(4278248959L), true, composer, 3504, 1)
            // smallGap is both this spacer's size and the badge surface's corner radius below, so
            // changing it changes both.
            val smallGap = 8f
            SpacerKt.a(SizeKt.u(base, smallGap), composer)
            // The name is used as given. An empty userName yields "'s Daily Focus", and a name
            // already ending in 's' still gets "'s".
            val title = "${userName}'s Daily Focus"
            val titleStyle = MaterialTheme.b(composer).h
            val fontWeight = FontWeight.G
            TextKt.b(
                title, null, Color.f, 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                titleStyle, composer, 196992, 0, 65498
            )
            // These four calls balance the title row's opening sequence. This puts the surface
            // after them beside the title row in the header row, not inside it.
            composer.H()
            composer.I()
            composer.H()
            composer.H()
            SurfaceKt.a(
                null, RoundedCornerShapeKt.b(smallGap), Color.b(ColorKt.c(4278355143L), 0.18f), 0L, 0.0f, 0.0f,
                b.e(4281908728L, 0.4f, 1), `ComposableSingletons$ParentHomeScreenKt`.c, composer, 14156160, 57
            )
            // These four balance the header row, so the stats row below becomes the outer column's
            // next child.
            composer.H()
            composer.I()
            composer.H()
            composer.H()

            // Stats cards row
            val statsModifier = SizeKt.f(base, 1.0f)
            // statsGap is the gap between the three cards and is also reused as the second padding
            // value of the credits strip.
            val statsGap = 10f
            val statsArrangement = Arrangement.h(statsGap)
            composer.e(693286680)
            val statsPolicy = RowKt.a(statsArrangement, Alignment.Companion.j, composer)
            composer.e(-1323940314)
            val statsHash = composer.E()
            val statsMap = composer.A()
            val statsContent = LayoutKt.c(statsModifier)
            if (composer.u() !is Applier<*>) {
                ComposablesKt.c()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.v(constructor)
            } else {
                composer.B()
            }
            Updater.b(composer, statsPolicy, setMeasurePolicy)
            Updater.b(composer, statsMap, setLocalMap)
            if (composer.m() || composer.f() != statsHash) {
                a_2.v(statsHash, composer, statsHash, setKeyHash)
            }
            a_2.x(0, statsContent, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            val rowScope = RowScopeInstance.a
            // All three cards pass the same 1.0f and true to rowScope.a, so they stay matched.
            // Changing the value on one card alters only that card's share of the row.
            val studyWeighted = rowScope.a(base, 1.0f, true)
            // The three cards share cardCorner (14) and cardPadding (12). The credits strip uses
            // the same vals the other way round, with 12 as its corner and 14 as its first padding
            // value.
            val cardCorner = 14f
            val studyGlass = FluidGlassKt.fluidGlass(studyWeighted, RoundedCornerShapeKt.b(cardCorner), composer)
            val cardPadding = 12f
            val studyModifier = PaddingKt.f(studyGlass, cardPadding)

            // "Study Done" card
            composer.e(733328855)
            val topStart = Alignment.Companion.a
            val studyBoxPolicy = BoxKt.c(topStart, false, composer)
            composer.e(-1323940314)
            val studyBoxHash = composer.E()
            val studyBoxMap = composer.A()
            val studyBoxContent = LayoutKt.c(studyModifier)
            if (composer.u() !is Applier<*>) {
                ComposablesKt.c()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.v(constructor)
            } else {
                composer.B()
            }
            Updater.b(composer, studyBoxPolicy, setMeasurePolicy)
            Updater.b(composer, studyBoxMap, setLocalMap)
            if (composer.m() || composer.f() != studyBoxHash) {
                a_2.v(studyBoxHash, composer, studyBoxHash, setKeyHash)
            }
            a_2.x(0, studyBoxContent, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            // cardSpacing (2) is used by all three card columns, between the label and the value
            // line.
            val cardSpacing = 2f
            val studyColumnPolicy =
                androidx.compose.foundation.text.a_2.i(cardSpacing, composer, -483455358, start, composer)
            composer.e(-1323940314)
            val studyColumnHash = composer.E()
            val studyColumnMap = composer.A()
            val studyColumnContent = LayoutKt.c(base)
            if (composer.u() !is Applier<*>) {
                ComposablesKt.c()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.v(constructor)
            } else {
                composer.B()
            }
            Updater.b(composer, studyColumnPolicy, setMeasurePolicy)
            Updater.b(composer, studyColumnMap, setLocalMap)
            if (composer.m() || composer.f() != studyColumnHash) {
                a_2.v(studyColumnHash, composer, studyColumnHash, setKeyHash)
            }
            a_2.x(0, studyColumnContent, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            val studyLabelStyle = MaterialTheme.b(composer).o
            // Card values such as "72 min" are fixed strings. Nothing here reads them from
            // profile, so they stay the same for every child.
            TextKt.b(
                "Study Done", null, ColorKt.c(4287931320L), TextUnitKt.b(11), null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, studyLabelStyle, composer, 3462, 0, 65522
            )
            val valueWeight = FontWeight.H
            val studyValueSize = TextUnitKt.b(16)
            TextKt.b(
                "72 min", null, ColorKt.c(4281908728L), studyValueSize, null, valueWeight, null, 0L, null, null, 0L,
                0, false, 0, 0, null, null, composer, 200070, 0, 131026
            )
            // Eight calls: the first four balance this card's column and the next four its box.
            // This leaves the stats row open for the next card.
            composer.H()
            composer.I()
            composer.H()
            composer.H()
            composer.H()
            composer.I()
            composer.H()
            composer.H()

            // "Questions" card
            val questionsModifier = PaddingKt.f(
                FluidGlassKt.fluidGlass(rowScope.a(base, 1.0f, true), RoundedCornerShapeKt.b(cardCorner), composer),
                cardPadding
            )
            composer.e(733328855)
            val questionsBoxPolicy = BoxKt.c(topStart, false, composer)
            composer.e(-1323940314)
            val questionsBoxHash = composer.E()
            val questionsBoxMap = composer.A()
            val questionsBoxContent = LayoutKt.c(questionsModifier)
            if (composer.u() !is Applier<*>) {
                ComposablesKt.c()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.v(constructor)
            } else {
                composer.B()
            }
            Updater.b(composer, questionsBoxPolicy, setMeasurePolicy)
            Updater.b(composer, questionsBoxMap, setLocalMap)
            if (composer.m() || composer.f() != questionsBoxHash) {
                a_2.v(questionsBoxHash, composer, questionsBoxHash, setKeyHash)
            }
            a_2.x(0, questionsBoxContent, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            val questionsColumnPolicy =
                androidx.compose.foundation.text.a_2.i(cardSpacing, composer, -483455358, start, composer)
            composer.e(-1323940314)
            val questionsColumnHash = composer.E()
            val questionsColumnMap = composer.A()
            val questionsColumnContent = LayoutKt.c(base)
            if (composer.u() !is Applier<*>) {
                ComposablesKt.c()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.v(constructor)
            } else {
                composer.B()
            }
            Updater.b(composer, questionsColumnPolicy, setMeasurePolicy)
            Updater.b(composer, questionsColumnMap, setLocalMap)
            if (composer.m() || composer.f() != questionsColumnHash) {
                a_2.v(questionsColumnHash, composer, questionsColumnHash, setKeyHash)
            }
            a_2.x(0, questionsColumnContent, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            val questionsLabelStyle = MaterialTheme.b(composer).o
            TextKt.b(
                "Questions", null, ColorKt.c(4287931320L), TextUnitKt.b(11), null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, questionsLabelStyle, composer, 3462, 0, 65522
            )
            val questionsValueSize = TextUnitKt.b(16)
            TextKt.b(
                "18 Solved", null, ColorKt.c(4278248959L), questionsValueSize, null, valueWeight, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026
            )
            composer.H()
            composer.I()
            composer.H()
            composer.H()
            composer.H()
            composer.I()
            composer.H()
            composer.H()

            // "Screen-Time" card
            val screenTimeModifier = PaddingKt.f(
                FluidGlassKt.fluidGlass(rowScope.a(base, 1.0f, true), RoundedCornerShapeKt.b(cardCorner), composer),
                cardPadding
            )
            composer.e(733328855)
            val screenTimeBoxPolicy = BoxKt.c(topStart, false, composer)
            composer.e(-1323940314)
            val screenTimeBoxHash = composer.E()
            val screenTimeBoxMap = composer.A()
            val screenTimeBoxContent = LayoutKt.c(screenTimeModifier)
            if (composer.u() !is Applier<*>) {
                ComposablesKt.c()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.v(constructor)
            } else {
                composer.B()
            }
            Updater.b(composer, screenTimeBoxPolicy, setMeasurePolicy)
            Updater.b(composer, screenTimeBoxMap, setLocalMap)
            if (composer.m() || composer.f() != screenTimeBoxHash) {
                a_2.v(screenTimeBoxHash, composer, screenTimeBoxHash, setKeyHash)
            }
            a_2.x(0, screenTimeBoxContent, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            val screenTimeColumnPolicy =
                androidx.compose.foundation.text.a_2.i(cardSpacing, composer, -483455358, start, composer)
            composer.e(-1323940314)
            val screenTimeColumnHash = composer.E()
            val screenTimeColumnMap = composer.A()
            val screenTimeColumnContent = LayoutKt.c(base)
            if (composer.u() !is Applier<*>) {
                ComposablesKt.c()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.v(constructor)
            } else {
                composer.B()
            }
            Updater.b(composer, screenTimeColumnPolicy, setMeasurePolicy)
            Updater.b(composer, screenTimeColumnMap, setLocalMap)
            if (composer.m() || composer.f() != screenTimeColumnHash) {
                a_2.v(screenTimeColumnHash, composer, screenTimeColumnHash, setKeyHash)
            }
            a_2.x(0, screenTimeColumnContent, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            val screenTimeLabelStyle = MaterialTheme.b(composer).o
            TextKt.b(
                "Screen-Time", null, ColorKt.c(4287931320L), TextUnitKt.b(11), null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, screenTimeLabelStyle, composer, 3462, 0, 65522
            )
            val screenTimeValueSize = TextUnitKt.b(16)
            TextKt.b(
                "38 / 90m", null, ColorKt.c(4294286859L), screenTimeValueSize, null, valueWeight, null, 0L, null,
                null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131026
            )
            // Twelve calls balance the screen-time column, its box and then the stats row. The
            // credits strip below is therefore a direct child of the outer column.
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

            // Credits balance and plan row
            val statusModifier = PaddingKt.g(
                FluidGlassKt.fluidGlass(SizeKt.f(base, 1.0f), RoundedCornerShapeKt.b(cardPadding), composer),
                cardCorner, statsGap
            )
            composer.e(733328855)
            val statusBoxPolicy = BoxKt.c(topStart, false, composer)
            composer.e(-1323940314)
            val statusBoxHash = composer.E()
            val statusBoxMap = composer.A()
            val statusBoxContent = LayoutKt.c(statusModifier)
            if (composer.u() !is Applier<*>) {
                ComposablesKt.c()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.v(constructor)
            } else {
                composer.B()
            }
            Updater.b(composer, statusBoxPolicy, setMeasurePolicy)
            Updater.b(composer, statusBoxMap, setLocalMap)
            if (composer.m() || composer.f() != statusBoxHash) {
                a_2.v(statusBoxHash, composer, statusBoxHash, setKeyHash)
            }
            a_2.x(0, statusBoxContent, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            val statusRowModifier = SizeKt.f(base, 1.0f)
            composer.e(693286680)
            val statusRowPolicy = RowKt.a(spaceBetween, centerVertically, composer)
            composer.e(-1323940314)
            val statusRowHash = composer.E()
            val statusRowMap = composer.A()
            val statusRowContent = LayoutKt.c(statusRowModifier)
            if (composer.u() !is Applier<*>) {
                ComposablesKt.c()
                throw NullPointerException()
            }
            composer.r()
            if (composer.m()) {
                composer.v(constructor)
            } else {
                composer.B()
            }
            Updater.b(composer, statusRowPolicy, setMeasurePolicy)
            Updater.b(composer, statusRowMap, setLocalMap)
            if (composer.m() || composer.f() != statusRowHash) {
                a_2.v(statusRowHash, composer, statusRowHash, setKeyHash)
            }
            a_2.x(0, statusRowContent, SkippableUpdater<ComposeUiNode>(composer), composer, 2058660585)
            // The balance reads 0 when profile is null. fontWeight is the same value set for the
            // title above.
            TextKt.b(
                "💎 ${profile?.getFocusCredits() ?: 0} Focus Credits Balance", null,
                ColorKt.c(4281908728L), 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                MaterialTheme.b(composer).l, composer, 196992, 0, 65498
            )

            // Plan tier with its first letter upper-cased, "Free" when unknown
            val planTier = profile?.getTier()?.replaceFirstChar { char -> char.uppercase() } ?: "Free"
            TextKt.b(
                "$planTier Plan", null, ColorKt.c(4287931320L), 0L, null, null, null, 0L, null, null, 0L, 0,
                false, 0, 0, null, MaterialTheme.b(composer).o, composer, 384, 0, 65530
            )
            // Twelve calls balance the status row, its box and the outer column opened at the top,
            // closing everything this panel opened.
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
        }
    }
}
