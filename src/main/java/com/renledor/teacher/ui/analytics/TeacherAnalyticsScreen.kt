/*
 * Renders class analytics from one state object collected from TeacherAnalyticsViewModel. While
 * isLoading is true, only the title and a spinner show. Afterwards it shows the score box, four
 * stat cards, the seven-day trend chart and, when there are any, the topic strength bars. Every
 * figure arrives ready-made in TeacherAnalyticsState. The screen only formats it, turning trend
 * points into day labels and 0..1 strengths into percentages.
 */
package com.renledor.teacher.ui.analytics

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renledor.core.ui.components.AnalyticsCard
import com.renledor.core.ui.components.ChartData
import com.renledor.core.ui.components.PremiumBackground
import com.renledor.core.ui.components.liquidGlass
import com.renledor.teacher.ui.home.StatCard

/**
 * Class-wide analytics over all linked students: totals, the class score, the 7-day focus trend
 * and topic strengths.
 */
@Composable
fun TeacherAnalyticsScreen(viewModel: TeacherAnalyticsViewModel = hiltViewModel()) {
    // Delegated with by, so each new state emission recomposes the screen with the new snapshot.
    val state by viewModel.state.collectAsState()

    PremiumBackground {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 120.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Text("Class Analytics", style = MaterialTheme.typography.headlineMedium, fontWeight = FontWeight.Bold)

            // While loading, none of the figures are composed; only the spinner shows under the
            // title.
            if (state.isLoading) {
                CircularProgressIndicator()
            } else {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .liquidGlass(RoundedCornerShape(24.dp))
                        .padding(20.dp)
                ) {
                    Column {
                        Text("Class Overall Score", color = MaterialTheme.colorScheme.onSurfaceVariant)
                        // Shown as a score out of 100, so 72 reads "72/100".
                        Text("${state.classOverallScore}/100", style = MaterialTheme.typography.displaySmall, fontWeight = FontWeight.ExtraBold)
                    }
                }

                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    // Focus time already arrives as whole hours, so "h" is appended with no
                    // rounding here; 3 reads "3h".
                    StatCard("Focus Time", "${state.totalFocusTimeHours}h", "Total", true, Icons.Outlined.Star, Modifier.weight(1f))
                    StatCard("Quizzes Passed", "${state.totalQuizzesPassed}", "Total", true, Icons.Outlined.CheckCircle, Modifier.weight(1f))
                }
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                    StatCard("App Unlocks", "${state.totalAppUnlocks}", "Used", false, Icons.Outlined.Warning, Modifier.weight(1f))
                    StatCard("Blocked Resisted", "${state.totalBlockedResisted}", "Resisted", true, Icons.Outlined.CheckCircle, Modifier.weight(1f))
                }

                // One bar a day, the value in minutes.
                AnalyticsCard(
                    title = "Focus Trend (7 days)",
                    data = state.focusTrendData.mapIndexed { index, minutes -> ChartData("D${index + 1}", minutes) }
                )

                // The heading and bars appear only when at least one topic exists.
                if (state.topicStrengthData.isNotEmpty()) {
                    Text("Topic Strengths", style = MaterialTheme.typography.titleLarge)
                    state.topicStrengthData.forEach { (topic, strength) ->
                        Column(modifier = Modifier.fillMaxWidth()) {
                            // toInt truncates the percentage, so a strength of 0.456 shows 45%,
                            // while the bar is drawn from the raw 0.456.
                            Text("$topic: ${(strength * 100).toInt()}%", fontWeight = FontWeight.Bold)
                            LinearProgressIndicator(
                                progress = { strength },
                                modifier = Modifier.fillMaxWidth().height(8.dp)
                            )
                        }
                    }
                }
            }
        }
    }
}
