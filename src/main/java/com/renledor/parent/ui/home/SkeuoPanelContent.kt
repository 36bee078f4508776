package com.renledor.parent.ui.home

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renledor.core.ui.components.SkeuoIndicatorLight
import com.renledor.core.ui.components.liquidGlass
import com.renledor.network.data.ProfileDto

/**
 * Content of the SkeuoConsolePanel on the parent home screen: the daily focus header,
 * three stats cards and the credits / plan row.
 */
internal class SkeuoPanelContent(
    private val userName: String,
    private val profile: ProfileDto?
) : @Composable (BoxScope) -> Unit {
    @Composable
    override fun invoke(scope: BoxScope) {
            // Every layout below is a plain Column, Row or Box. The base modifier looked up here
            // is shared by all of these layouts.
            val base = Modifier

            // Outer column
            val columnModifier = base.padding(20.dp)
            val columnArrangement = Arrangement.spacedBy(16.dp)
            val start = Alignment.Start
            Column(columnModifier, columnArrangement, start) {

            // Header row: status light with title, and the badge surface
            val headerModifier = base.fillMaxWidth()
            val spaceBetween = Arrangement.SpaceBetween
            val centerVertically = Alignment.CenterVertically
            // smallGap is both this spacer's size and the badge surface's corner radius below, so
            // changing it changes both.
            val smallGap = 8f
            val fontWeight = FontWeight.Bold
            Row(headerModifier, spaceBetween, centerVertically) {

            Row(base, Arrangement.Start, centerVertically) {
            // The indicator light and the title text are the title row's children, separated by
            // the smallGap spacer.
            SkeuoIndicatorLight(size = 9.dp, color = Color(4278248959L), lit = true)
            Spacer(base.width(smallGap.dp))
            // The name is used as given. An empty userName yields "'s Daily Focus", and a name
            // already ending in 's' still gets "'s".
            val title = "${userName}'s Daily Focus"
            val titleStyle = MaterialTheme.typography.titleMedium
            Text(
                title, color = Color.White, fontWeight = fontWeight, style = titleStyle
            )
            }
            // The surface sits beside the title row in the header row, not inside it.
            Surface(
                shape = RoundedCornerShape(smallGap.dp), color = Color(4278355143L).copy(alpha = 0.18f),
                border = BorderStroke(1.dp, Color(4281908728L).copy(alpha = 0.4f)), content = ComposableSingletonsParentHomeScreenKt.`lambda#17`
            )
            }

            // Stats cards row
            val statsModifier = base.fillMaxWidth()
            // statsGap is the gap between the three cards and is also reused as the second padding
            // value of the credits strip.
            val statsGap = 10f
            val statsArrangement = Arrangement.spacedBy(statsGap.dp)
            // The three cards share cardCorner (14) and cardPadding (12). The credits strip uses
            // the same vals the other way round, with 12 as its corner and 14 as its first padding
            // value.
            val cardCorner = 14f
            val cardPadding = 12f
            // cardSpacing (2) is used by all three card columns, between the label and the value
            // line.
            val cardSpacing = 2f
            val valueWeight = FontWeight.ExtraBold
            Row(statsModifier, statsArrangement, Alignment.Top) {
            // All three cards take the same weight(1f), so they stay matched. Changing the weight
            // on one card alters only that card's share of the row.
            val studyWeighted = base.weight(1f, true)
            val studyGlass = studyWeighted.liquidGlass(RoundedCornerShape(cardCorner.dp))
            val studyModifier = studyGlass.padding(cardPadding.dp)

            // "Study Done" card
            val topStart = Alignment.TopStart
            Box(studyModifier, topStart) {
            Column(base, Arrangement.spacedBy(cardSpacing.dp), start) {
            val studyLabelStyle = MaterialTheme.typography.labelSmall
            // Card values such as "72 min" are fixed strings. Nothing here reads them from
            // profile, so they stay the same for every child.
            Text(
                "Study Done", color = Color(4287931320L), fontSize = 11.sp, style = studyLabelStyle
            )
            val studyValueSize = 16.sp
            Text(
                "72 min", color = Color(4281908728L), fontSize = studyValueSize, fontWeight = valueWeight
            )
            }
            }

            // "Questions" card
            val questionsModifier = base.weight(1f, true).liquidGlass(RoundedCornerShape(cardCorner.dp))
                .padding(cardPadding.dp)
            Box(questionsModifier, topStart) {
            Column(base, Arrangement.spacedBy(cardSpacing.dp), start) {
            val questionsLabelStyle = MaterialTheme.typography.labelSmall
            Text(
                "Questions", color = Color(4287931320L), fontSize = 11.sp, style = questionsLabelStyle
            )
            val questionsValueSize = 16.sp
            Text(
                "18 Solved", color = Color(4278248959L), fontSize = questionsValueSize, fontWeight = valueWeight
            )
            }
            }

            // "Screen-Time" card
            val screenTimeModifier = base.weight(1f, true).liquidGlass(RoundedCornerShape(cardCorner.dp))
                .padding(cardPadding.dp)
            Box(screenTimeModifier, topStart) {
            Column(base, Arrangement.spacedBy(cardSpacing.dp), start) {
            val screenTimeLabelStyle = MaterialTheme.typography.labelSmall
            Text(
                "Screen-Time", color = Color(4287931320L), fontSize = 11.sp, style = screenTimeLabelStyle
            )
            val screenTimeValueSize = 16.sp
            Text(
                "38 / 90m", color = Color(4294286859L), fontSize = screenTimeValueSize, fontWeight = valueWeight
            )
            }
            }
            }

            // Credits balance and plan row, a direct child of the outer column
            val statusModifier = base.fillMaxWidth().liquidGlass(RoundedCornerShape(cardPadding.dp))
                .padding(horizontal = cardCorner.dp, vertical = statsGap.dp)
            Box(statusModifier, Alignment.TopStart) {
            val statusRowModifier = base.fillMaxWidth()
            Row(statusRowModifier, spaceBetween, centerVertically) {
            // The balance reads 0 when profile is null. fontWeight is the same value set for the
            // title above.
            Text(
                "💎 ${profile?.focusCredits ?: 0} Focus Credits Balance",
                color = Color(4281908728L), fontWeight = fontWeight, style = MaterialTheme.typography.bodySmall
            )

            // Plan tier with its first letter upper-cased, "Free" when unknown
            val planTier = profile?.tier?.replaceFirstChar { char -> char.uppercase() } ?: "Free"
            Text(
                "$planTier Plan", color = Color(4287931320L), style = MaterialTheme.typography.labelSmall
            )
            }
            }
            }
    }
}
