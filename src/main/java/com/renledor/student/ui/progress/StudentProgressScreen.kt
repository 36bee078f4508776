/*
 * Composes the progress tab from five state flows of StudentProgressViewModel: streak, formatted
 * study time, formatted screen time, the week's history and today's top apps. The refresh button
 * only calls refreshStats. New values arrive through those flows and recompose the column. App
 * labels are looked up from the system package manager while composing.
 */
package com.renledor.student.ui.progress

import android.content.pm.PackageManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renledor.core.ui.components.AnalyticsCard
import com.renledor.core.ui.components.PremiumBackground
import com.renledor.core.ui.components.liquidGlass
import com.renledor.student.ui.home.DashboardMetricCard

/**
 * The progress tab: streak, total study time, today's screen time, the week's screen time and the
 * apps used most today.
 */
@Composable
fun StudentProgressScreen(viewModel: StudentProgressViewModel = hiltViewModel()) {
    val context = LocalContext.current
    // Study and screen time arrive already formatted as strings; only the streak is formatted
    // here, by appending a flame to the number.
    val streak by viewModel.currentStreak.collectAsState()
    val studyTime by viewModel.studyTimeFormatted.collectAsState()
    val screenTime by viewModel.screenTimeFormatted.collectAsState()
    val topApps by viewModel.topApps.collectAsState()
    val weeklyHistory by viewModel.weeklyHistory.collectAsState()

    PremiumBackground {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Your Progress", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.headlineMedium, modifier = Modifier.weight(1f))
                // refreshStats is fired and forgotten; nothing here waits for the reload or shows
                // its progress.
                IconButton(onClick = { viewModel.refreshStats() }) { Icon(Icons.Outlined.Refresh, contentDescription = "Refresh") }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                DashboardMetricCard("Streak", "$streak 🔥", "days", 0xFFF59E0B, Modifier.weight(1f))
                DashboardMetricCard("Study Time", studyTime, "in total", 0xFF10B981, Modifier.weight(1f))
            }
            DashboardMetricCard("Screen Time", screenTime, "today", 0xFF38BDF8, Modifier.fillMaxWidth())
            // weeklyHistory is handed to AnalyticsCard unchanged; how many entries it holds is
            // decided by the view model.
            AnalyticsCard(title = "Last 7 Days", data = weeklyHistory)

            Text("Most Used Today", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            // An empty list shows this hint, and the loop below then draws nothing.
            if (topApps.isEmpty()) {
                Text("No usage recorded yet. Allow usage access to see your apps.", color = MaterialTheme.colorScheme.onSurfaceVariant)
            }
            topApps.forEach { app ->
                // The label falls back to the package name for apps that are gone or hidden.
                val label = try {
                    // The lookup passes flags 0 and runs again for every listed app on every
                    // recomposition of the column.
                    val pm = context.packageManager
                    pm.getApplicationLabel(pm.getApplicationInfo(app.packageName, 0)).toString()
                } catch (e: PackageManager.NameNotFoundException) {
                    app.packageName
                }
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .liquidGlass(RoundedCornerShape(20.dp))
                        .padding(16.dp)
                ) {
                    Text(label, modifier = Modifier.weight(1f), fontWeight = FontWeight.SemiBold)
                    // Dividing by 60000 converts milliseconds to minutes. If timeMs is an integer
                    // type the remainder is dropped, so 150000 ms shows "2 min" and anything under
                    // 60000 shows "0 min".
                    Text("${app.timeMs / 60000} min")
                }
            }
            // Extra space after the last app row at the end of the scroll.
            Spacer(Modifier.height(96.dp))
        }
    }
}
