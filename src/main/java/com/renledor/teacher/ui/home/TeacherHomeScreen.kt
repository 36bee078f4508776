/*
 * Renders the teacher's home screen in Compose from the state flow of TeacherHomeViewModel. When
 * the state has no linked students it shows a form for entering a student UID, and the form's
 * invite and clear callbacks go back to the view model. Otherwise it shows a tab row with an
 * Overview tab and one tab per linked student. The selected tab is kept in local remembered state
 * and is clamped against the current student count on every recomposition. StatCard builds each
 * metric tile in both the class overview and the per-student view.
 */
package com.renledor.teacher.ui.home

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material.icons.outlined.Face
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material.icons.outlined.Warning
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.material3.windowsizeclass.WindowSizeClass
import androidx.compose.material3.windowsizeclass.WindowWidthSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renledor.core.ui.components.AnalyticsCard
import com.renledor.core.ui.components.PremiumBackground
import com.renledor.core.ui.components.liquidGlass

/**
 * Teacher Home Screen — class overview and per-student insights,
 * switched with tabs.
 */
@Composable
fun TeacherHomeScreen(
    windowSizeClass: WindowSizeClass? = null,
    viewModel: TeacherHomeViewModel = hiltViewModel()
) {
    // collectAsState recomposes this screen on each emission of the view model's state, so every
    // value read from uiState below is a snapshot of the latest emission.
    val uiState by viewModel.state.collectAsState()
    // Uses remember, not rememberSaveable, so the selection is not saved across configuration
    // changes and goes back to the Overview tab. Values are only ever set to 0 or a student index
    // plus one, so the value is never negative.
    var selectedTab by remember { mutableStateOf(0) } // 0 = Overview, 1+ = specific student indexes
    val defaultHaptics = androidx.compose.ui.platform.LocalHapticFeedback.current

    // The order of this list fixes the tab order, and tab k (k ≥ 1) always maps to students[k -
    // 1].
    val students = uiState.linkedStudents
    // Expanded layouts cap the content width
    val maxContentWidth = if (windowSizeClass?.widthSizeClass == WindowWidthSizeClass.Expanded) 800.dp else Dp.Unspecified

    // PremiumBackground supplies the backdrop, and all content is drawn inside it.
    PremiumBackground {
        // The whole page scrolls as one column. Centering its child keeps the width-capped inner
        // column in the middle on expanded windows.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // fillMaxWidth comes before widthIn, so the column fills the screen up to 800 dp on
            // expanded windows and has no cap otherwise. The bottom padding adds the navigation
            // bar inset plus 120 dp, so the last card can scroll clear of the bottom edge.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .widthIn(max = maxContentWidth)
                    .padding(
                        start = 24.dp,
                        top = 24.dp,
                        end = 24.dp,
                        bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 120.dp
                    ),
                verticalArrangement = Arrangement.spacedBy(24.dp)
            ) {
                // ── Greeting ─────────────────────────────────────────────
                Text(
                    text = "Good Morning, Teacher 👋",
                    style = MaterialTheme.typography.headlineMedium,
                    fontWeight = FontWeight.Bold
                )

                // The link form appears only while no students are linked. Once the list is
                // non-empty, this screen shows only the tabs and has no entry point for linking
                // more students.
                if (students.isEmpty()) {
                    Spacer(Modifier.height(16.dp))
                    // Show add student prompt
                    AddStudentContent(
                        onInvite = { uid -> viewModel.inviteStudent(uid) },
                        errorMessage = uiState.error,
                        infoMessage = uiState.linkSuccessMessage,
                        clearMessages = viewModel::clearMessages
                    )
                } else {
                    // Both the overview and per-student branches below sit under this single
                    // heading.
                    Text("Class Overview", style = MaterialTheme.typography.titleLarge)
                    
                    // ── Student Tabs ──────────────────────────────────────
                    TabRow(
                        selectedTabIndex = selectedTab.coerceAtMost(students.size),
                        containerColor = Color.Transparent,
                        indicator = { tabPositions ->
                            val indicatorIndex = selectedTab.coerceAtMost(students.size)
                            if (indicatorIndex < tabPositions.size) {
                                // The indicator index is clamped the same way as selectedTabIndex.
                                // The size check skips drawing rather than indexing past
                                // tabPositions. For example, if selectedTab is 3 and the list
                                // shrinks to 1 student, the index becomes 1 and the indicator sits
                                // on that student's tab.
                                TabRowDefaults.SecondaryIndicator(
                                    Modifier.tabIndicatorOffset(tabPositions[indicatorIndex]),
                                    height = 4.dp,
                                    color = MaterialTheme.colorScheme.primary
                                )
                            }
                        },
                        divider = {}
                    ) {
                        // Haptic feedback fires before the state change. Setting selectedTab
                        // triggers recomposition and switches the content below.
                        Tab(
                            selected = selectedTab == 0,
                            onClick = { defaultHaptics.performHapticFeedback(androidx.compose.ui.hapticfeedback.HapticFeedbackType.TextHandleMove); selectedTab = 0 },
                            text = { Text("Overview", fontWeight = FontWeight.Bold) }
                        )
                        // Each student tab is labelled with the first name, or with the part of
                        // the email before "@" when the first name is blank. An email with no "@"
                        // is shown whole, because substringBefore returns the full string when the
                        // delimiter is missing.
                        students.forEachIndexed { index, student ->
                            Tab(
                                selected = selectedTab == index + 1,
                                onClick = { defaultHaptics.performHapticFeedback(androidx.compose.ui.hapticfeedback.HapticFeedbackType.TextHandleMove); selectedTab = index + 1 },
                                text = {
                                    val displayName = if (student.firstName.isNotBlank()) student.firstName else student.email.substringBefore("@")
                                    Text(displayName, fontWeight = FontWeight.Bold)
                                }
                            )
                        }
                    }

                    // The clamp is not written back to selectedTab. If the list shrinks and later
                    // grows again, the earlier selection reappears. Clamping to students.size
                    // keeps students[currentTab - 1] in range. For example, with selectedTab 3 and
                    // 2 students, currentTab is 2 and the second student is shown.
                    val currentTab = selectedTab.coerceAtMost(students.size)

                    // ── Overall Overview Content ───────────────────────────
                    if (currentTab == 0) {
                        // These are the values of a map keyed by student id. The averages below
                        // divide by the number of stats entries, not by students.size, so students
                        // with no stats entry do not pull the average down.
                        val stats = uiState.studentStats.values

                        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                            StatCard("Total Students", "${students.size}", "Active", true, Icons.Outlined.Person, Modifier.weight(1f))
                            // This counts only students whose appUnlocks is strictly greater than
                            // 3. A student with 4 unlocks counts; one with 3 does not.
                            StatCard("Needs Help", "${stats.count { it.appUnlocks > 3 }}", "Alerts", false, Icons.Outlined.Warning, Modifier.weight(1f))
                        }

                        Spacer(Modifier.height(16.dp))

                        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                            // The empty check avoids division by zero. Integer division truncates,
                            // so passes of 5 and 6 give 11 / 2 = 5.
                            val avgQuizzes = if (stats.isEmpty()) 0 else stats.sumOf { it.quizzesPassed } / stats.size
                            StatCard("Avg Quizzes Passed", "$avgQuizzes", "Class Avg", true, Icons.Outlined.CheckCircle, Modifier.weight(1f))
                            // Averaging the focus minutes also truncates. For example, 100 and 171
                            // minutes give 271 / 2 = 135.
                            val avgFocus = if (stats.isEmpty()) 0 else stats.sumOf { it.focusHoursMinutes } / stats.size
                            // The minute total is split into hours and remainder minutes, so 135
                            // is shown as "2h 15m".
                            StatCard("Avg Focus Time", "${avgFocus/60}h ${avgFocus%60}m", "Class Avg", true, Icons.Outlined.Star, Modifier.weight(1f))
                        }

                        Spacer(Modifier.height(24.dp))
                        // This section appears only on the Overview tab, never on a student tab.
                        Text("Quick Actions", style = MaterialTheme.typography.titleLarge)

                        // Placeholder action: only gives haptic feedback
                        Button(
                            onClick = { defaultHaptics.performHapticFeedback(androidx.compose.ui.hapticfeedback.HapticFeedbackType.TextHandleMove) },
                            modifier = Modifier.fillMaxWidth().height(64.dp),
                            shape = RoundedCornerShape(24.dp)
                        ) {
                            // The icon has no content description, so accessibility services read
                            // only the two text lines beside it.
                            Icon(Icons.Outlined.Face, contentDescription = null, modifier = Modifier.size(24.dp))
                            Spacer(Modifier.width(8.dp))
                            Column {
                                Text("Generate New Assignment", fontWeight = FontWeight.Bold)
                                // The subtitle colour is a fixed black at 60% alpha, so it does
                                // not follow the theme's colour scheme.
                                Text("Coming Soon via iOS Bridge", style = MaterialTheme.typography.bodySmall, color = Color.Black.copy(alpha = 0.6f))
                            }
                        }
                    } else {
                        // ── Specific Student Content ──────────────────────────
                        val activeStudent = students[currentTab - 1]
                        // This is null when the map has no entry for the student's id. Every field
                        // below then falls back to 0, so a newly linked student shows zeros
                        // instead of failing.
                        val stats = uiState.studentStats[activeStudent.id]

                        Spacer(Modifier.height(16.dp))
                        
                        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                            StatCard("Quizzes Passed", "${stats?.quizzesPassed ?: 0}", "Completed", true, Icons.Outlined.CheckCircle, Modifier.weight(1f))
                            // The same hours/minutes split as the class average, applied to one
                            // student's total. For example, 61 minutes is shown as "1h 1m".
                            StatCard("Focus Time", "${(stats?.focusHoursMinutes ?: 0) / 60}h ${(stats?.focusHoursMinutes ?: 0) % 60}m", "Logged", true, Icons.Outlined.Star, Modifier.weight(1f))
                        }
                        
                        Spacer(Modifier.height(16.dp))
                        
                        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(16.dp)) {
                            // Passing positive = false gives the "Used" label the red trend colour
                            // in StatCard.
                            StatCard("App Unlocks", "${stats?.appUnlocks ?: 0}", "Used", false, Icons.Outlined.Warning, Modifier.weight(1f))
                            StatCard("Blocked Resisted", "${stats?.blockedResisted ?: 0}", "Resisted", true, Icons.Outlined.CheckCircle, Modifier.weight(1f))
                        }
                        
                        Spacer(Modifier.height(24.dp))
                        AnalyticsCard(title = "Weekly Performance Trend", data = emptyList())
                    }
                }
            }
        }
    }
}

/**
 * Holds the UID being typed in local state and shows the error and info messages passed in. It
 * calls onInvite with the current text when the button is pressed, and clearMessages once the user
 * edits the field.
 */
@Composable
fun AddStudentContent(
    onInvite: (String) -> Unit,
    errorMessage: String?,
    infoMessage: String?,
    clearMessages: () -> Unit
) {
    // The typed text lives only in this composable, so it is lost if the composable leaves
    // composition.
    var uidState by remember { mutableStateOf("") }
    val haptics = androidx.compose.ui.platform.LocalHapticFeedback.current

    // Keyed on uidState, so the effect restarts on every edit. The isNotEmpty check means the
    // first composition, with an empty field, does not clear a message that is already showing.
    // Clearing the field also leaves messages in place.
    LaunchedEffect(uidState) {
        if (uidState.isNotEmpty()) clearMessages()
    }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .liquidGlass(RoundedCornerShape(32.dp))
            .padding(24.dp)
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            Icon(
                imageVector = Icons.Outlined.Person, 
                contentDescription = null, 
                modifier = Modifier.size(48.dp),
                tint = MaterialTheme.colorScheme.primary
            )
            Spacer(Modifier.height(16.dp))
            Text("Link a New Student", style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold)
            Spacer(Modifier.height(8.dp))
            Text(
                "Enter the 6-digit UID found in your student's RenleDor Settings to link their account.", 
                textAlign = androidx.compose.ui.text.style.TextAlign.Center, 
                style = MaterialTheme.typography.bodyMedium
            )
            Spacer(Modifier.height(24.dp))
            
            // The error and info messages are independent, and both can show at once, with the
            // error above.
            if (errorMessage != null) {
                Text(errorMessage, color = Color.Red, fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(8.dp))
            }
            if (infoMessage != null) {
                Text(infoMessage, color = MaterialTheme.colorScheme.error, fontWeight = FontWeight.Bold)
                Spacer(Modifier.height(8.dp))
            }
            
            // An edit that would make the text longer than 6 characters is dropped as a whole, not
            // truncated, so pasting 7 characters leaves the field unchanged. Accepted input is
            // uppercased before it is stored.
            OutlinedTextField(
                value = uidState,
                onValueChange = { if (it.length <= 6) uidState = it.uppercase() },
                modifier = Modifier.fillMaxWidth(),
                label = { Text("Student UID") },
                shape = RoundedCornerShape(16.dp)
            )

            Spacer(Modifier.height(24.dp))
            
            // The button is enabled only at exactly 6 characters. Nothing else about the content
            // is checked here, and the text is passed to onInvite unchanged.
            Button(
                onClick = { haptics.performHapticFeedback(androidx.compose.ui.hapticfeedback.HapticFeedbackType.TextHandleMove); onInvite(uidState) },
                modifier = Modifier.fillMaxWidth().height(56.dp),
                enabled = uidState.length == 6,
                shape = RoundedCornerShape(24.dp)
            ) { Text("Link Student") }
        }
    }
}

/**
 * Draws a glass tile with an icon and a trend label on the top row, then a large value and its
 * title. The positive flag picks a green or red trend label. The caller's modifier is applied
 * first, so weights or sizes set by the caller take effect before the glass and padding.
 */
@Composable
fun StatCard(
    title: String,
    value: String,
    trend: String,
    positive: Boolean,
    icon: androidx.compose.ui.graphics.vector.ImageVector,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .liquidGlass(RoundedCornerShape(24.dp))
            .padding(16.dp)
    ) {
        Column {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                Icon(icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = MaterialTheme.colorScheme.primary)
                Text(
                    trend,
                    color = Color(if (positive) 0xFF4CAF50 else 0xFFF44336),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelMedium
                )
            }
            Spacer(Modifier.height(16.dp))
            Text(value, color = MaterialTheme.colorScheme.onSurface, fontWeight = FontWeight.ExtraBold, style = MaterialTheme.typography.headlineMedium)
            Text(title, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodyMedium)
        }
    }
}

/**
 * Draws a row with a round initial badge, the name and issue in a weighted column, and the detail
 * at the end. The weighted column takes the leftover width, so the detail text stays at the row's
 * end.
 */
@Composable
private fun AttentionStudentCard(name: String, issue: String, detail: String) {
    Row(
        modifier = Modifier.fillMaxWidth().liquidGlass(RoundedCornerShape(16.dp)).padding(16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A 24 dp corner radius on a 48 dp box makes the badge a circle. take(1) on an empty name
        // yields an empty string, leaving the badge blank.
        Box(
            modifier = Modifier.size(48.dp).clip(RoundedCornerShape(24.dp)).background(MaterialTheme.colorScheme.errorContainer),
            contentAlignment = Alignment.Center
        ) {
            // First letter of student name
            Text(name.take(1), color = MaterialTheme.colorScheme.onErrorContainer, style = MaterialTheme.typography.titleLarge)
        }
        Spacer(Modifier.width(16.dp))
        Column(modifier = Modifier.weight(1f)) {
            Text(name, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
            Text(issue, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodyMedium)
        }
        Text(detail, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
    }
}

/**
 * Shows a 160 dp wide card with the subject, a topic name cut to one line with an ellipsis, a
 * coloured progress bar and a percentage label. percent is on a 0–100 scale and is divided by 100
 * for the bar.
 */
@Composable
private fun TopicPerformanceCard(topic: String, subject: String, percent: Float) {
    Box(
        modifier = Modifier
            .width(160.dp)
            .liquidGlass(RoundedCornerShape(20.dp))
            .padding(16.dp)
    ) {
        Column {
            Text(subject, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelSmall)
            Spacer(Modifier.height(4.dp))
            Text(topic, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.height(12.dp))
            LinearProgressIndicator(
                progress = { percent / 100f },
                modifier = Modifier.fillMaxWidth().height(8.dp).clip(RoundedCornerShape(4.dp)),
                color = when {
                    // The thresholds are strict. 75 itself falls to amber and 50 falls to red;
                    // only values above 75 are green.
                    percent > 75f -> Color(0xFF4CAF50)
                    percent > 50f -> Color(0xFFFFC107)
                    else -> Color(0xFFF44336)
                },
                trackColor = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.1f)
            )
            Spacer(Modifier.height(8.dp))
            // toInt truncates toward zero, so 74.9 is shown as "74% Avg".
            Text("${percent.toInt()}% Avg", color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelMedium)
        }
    }
}
