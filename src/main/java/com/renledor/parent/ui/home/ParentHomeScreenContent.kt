/*
 * Draws the parent home screen as one scrolling column. It starts with a greeting and a settings
 * button, then shows either an invite flow when no children are linked or, for the child picked in
 * a tab row, a dashboard card, live quiz and pass-request banners, guardian action tiles, a weekly
 * chart, device permission flags and an app-rules panel. ParentHomeScreenContent keeps no state of
 * its own: every flag and index lives in State objects handed in by the caller, and reading their
 * values during composition makes the screen recompose when they change. Clicks either flip those
 * flags, which opens the matching dialog further down, or call ParentHomeViewModel methods, some
 * inside a coroutine. The selected tab index is the one value that ties the tab row, the
 * dashboard, the blocking switch and the edit-name dialog together.
 */
package com.renledor.parent.ui.home

import android.widget.Toast
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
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
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.ScrollableTabRow
import androidx.compose.material3.Surface
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.renledor.core.ui.components.AnalyticsCard
import com.renledor.core.ui.components.liquidGlass
import com.renledor.core.ui.components.SkeuoCard
import com.renledor.core.ui.components.SkeuoConsolePanel
import com.renledor.database.entity.QuickPassRequestEntity
import com.renledor.network.data.ProfileDto
import com.renledor.parent.ui.emergency.ParentEmergencyPauseDialog
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONObject

/**
 * Holds everything the screen needs as constructor values, so the caller owns every piece of
 * mutable state and can read or reset it elsewhere. The MutableState fields are written from click
 * handlers here, while the plain State fields are only read. Because each read of a `.value`
 * happens inside composition, a change from the view model or the caller triggers a recomposition
 * of this content.
 */
class ParentHomeScreenContent(
    private val contentPadding: PaddingValues,
    private val children: List<ProfileDto>,
    private val maxContentWidth: Float,
    private val viewModel: ParentHomeViewModel,
    private val haptic: HapticFeedback,
    private val onSettings: () -> Unit,
    private val uiState: State<ParentHomeState>,
    private val selectedTabState: MutableState<Int>,
    private val quickPassState: State<List<QuickPassRequestEntity>>,
    private val onSelectChild: (ProfileDto) -> Unit,
    private val selectedChildState: MutableState<Boolean>,
    private val showEmergencyState: MutableState<Boolean>,
    private val onViewChild: (ProfileDto) -> Unit,
    private val unlinkDialogState: MutableState<Boolean>,
    private val blockingEnabledState: State<Boolean>,
    private val dialogVisibleState: MutableState<Boolean>
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        
        // The outer column owns the vertical scroll for the whole screen, including the edit-name
        // dialog block at its end. It centres the narrower inner column horizontally.
        Column(
            Modifier
                .fillMaxSize()
                .padding(contentPadding)
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The width cap is given in dp from maxContentWidth, so on a wide screen the cards
            // stop growing and sit centred. The 16dp spacing applies between every child, spacers
            // included, which is why the spacer gaps below add to it.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .widthIn(max = maxContentWidth.dp)
                    .padding(
                        start = 24.dp,
                        top = 24.dp,
                        end = 24.dp,
                        // keep the last card clear of the navigation bar
                        bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 120.dp
                    ),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
            // The header row pushes the greeting to the left edge and the settings button to the
            // right edge through SpaceBetween.
            Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
                Column {
                    Text("Good Evening, Parent 👋", style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
                    Text("Guardian Command Center", style = MaterialTheme.typography.bodyMedium, color = Color(0xFF94A3B8))
                }
                // Haptic feedback fires before onSettings, so the user feels the tap even if the
                // callback navigates away at once.
                IconButton(
                    onClick = { haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove); onSettings() },
                    modifier = Modifier
                        .background(Color(0xFF1E293B).copy(alpha = 0.7f), CircleShape)
                        .border(1.dp, Color(0xFF334155), CircleShape)
                ) {
                    Icon(Icons.Outlined.Settings, contentDescription = null)
                }
            }
            // With the column spacing on both sides, this spacer makes the gap under the header 16
            // + 4 + 16 = 36dp.
            Spacer(Modifier.height(4.dp))

            // With no linked children, the whole dashboard is replaced by the add-child flow, and
            // none of the tabs, tiles or dialogs in the else branch are composed.
            if (children.isEmpty()) {
                // Added to the earlier 4dp spacer and three 16dp spacings, this puts 68dp between
                // the header and the add-child content.
                Spacer(Modifier.height(16.dp))
                // The invite code goes straight to viewModel.inviteChild, and the success message
                // and error come back through uiState, so this block shows whatever the latest
                // state holds.
                AddChildContent(
                    currentUserId = viewModel.currentUserId,
                    onLinkChild = { code -> viewModel.inviteChild(code) },
                    linkSuccessMessage = uiState.value.linkSuccessMessage,
                    linkError = uiState.value.error,
                    onInviteWhatsApp = InviteShareAction(haptic, viewModel.currentUserId, LocalContext.current)
                )
            } else {
                // Clamps only from above, so a stored index past the end points at the last tab.
                // For example, an index of 3 with two children becomes 1. The stored value itself
                // is left unchanged.
                val selectedIndex = if (selectedTabState.value > children.size - 1) children.size - 1 else selectedTabState.value
                // The tab row gets the clamped index, and the indicator clamps again into 0 until
                // size so that tabPositions is never indexed out of range.
                ScrollableTabRow(
                    selectedTabIndex = selectedIndex,
                    containerColor = Color.Transparent,
                    indicator = { tabPositions ->
                        val index = selectedTabState.value.coerceIn(0, children.size - 1)
                        TabRowDefaults.Indicator(Modifier.tabIndicatorOffset(tabPositions[index]))
                    },
                    divider = {}
                ) {
                    // One tab per child in list order. A tap writes the tab's position into the
                    // shared index that the dashboard, the switch and the edit dialog all read. A
                    // null first name shows "Child", while a blank one shows an empty label.
                    children.forEachIndexed { index, ch ->
                        Tab(
                            selected = selectedTabState.value == index,
                            onClick = {
                                haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                                selectedTabState.value = index
                            },
                            text = { Text(ch.firstName ?: "Child") }
                        )
                    }
                }
                // getOrNull gives null when the stored index is outside the list. In that case the
                // name falls back to "Child", the user id is empty and the child-specific tiles do
                // nothing.
                val sel = children.getOrNull(selectedTabState.value)
                // The display name is the first name, or the part of the email before the first
                // "@" when the first name is blank. If the email holds no "@", substringBefore
                // returns the whole email. A null first name, or no selected child, gives "Child".
                val childName = sel?.firstName?.let { name ->
                    if (name.isBlank()) sel.email.substringBefore("@") else name
                } ?: "Child"
                // An empty id here means no child is selected, and the quiz check below then
                // treats every quiz as a match.
                val childUserId = sel?.id ?: ""

                // The dashboard card shows the display name twice: inside the 80dp gradient circle
                // and in the "Dashboard" title under it.
                SkeuoCard(modifier = Modifier.fillMaxWidth(), shape = RoundedCornerShape(22.dp)) {
                    Column(modifier = Modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                        Box(
                            modifier = Modifier.size(80.dp).background(
                                brush = Brush.linearGradient(listOf(MaterialTheme.colorScheme.primary, Color(0xFF9900EB))),
                                shape = CircleShape
                            ).border(2.dp, Color.White.copy(alpha = 0.1f), CircleShape),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(childName, style = MaterialTheme.typography.headlineMedium, color = Color.White, fontWeight = FontWeight.Bold)
                        }
                        Spacer(modifier = Modifier.height(12.dp))
                        Text("$childName's Dashboard", style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
                        Text("Monitor focus and manage restrictions", color = Color(0xFF94A3B8), style = MaterialTheme.typography.bodyMedium)
                    }
                }
                // The console panel with the child's daily focus figures and credits balance.
                SkeuoConsolePanel(modifier = Modifier.fillMaxWidth(), content = { SkeuoPanelContent(childName, sel)(this) })

                // The quiz banner appears only while the state carries an active quiz. It is shown
                // when that quiz's studentId equals the selected child's id, or when no child id
                // is known.
                uiState.value.activeQuizProgress?.let { quiz ->
                    val matchesSelectedChild = childUserId.isBlank() || quiz.studentId == childUserId
                    if (matchesSelectedChild) {
                        // The cyan tint at 12% alpha and a 40% border mark this as a live item,
                        // set apart from the blue request banners below.
                        Surface(
                            modifier = Modifier.fillMaxWidth(),
                            shape = RoundedCornerShape(18.dp),
                            color = Color(0xFF00E5FF).copy(alpha = 0.12f),
                            border = BorderStroke(1.dp, Color(0xFF00E5FF).copy(alpha = 0.4f))
                        ) {
                            Column(
                                modifier = Modifier.padding(16.dp),
                                verticalArrangement = Arrangement.spacedBy(8.dp)
                            ) {
                                Row(
                                    modifier = Modifier.fillMaxWidth(),
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalArrangement = Arrangement.SpaceBetween
                                ) {
                                    Text("Quiz active", fontWeight = FontWeight.Bold)
                                    Surface(shape = RoundedCornerShape(40.dp), color = Color(0xFF00E5FF)) {
                                        Text(
                                            "LIVE",
                                            modifier = Modifier.padding(horizontal = 8.dp, vertical = 2.dp),
                                            color = Color.Black,
                                            style = MaterialTheme.typography.labelSmall,
                                            fontWeight = FontWeight.Bold
                                        )
                                    }
                                }
                                // The current question and the time estimate the student's quiz
                                // broadcasts.
                                QuizProgressSection(quiz)
                            }
                        }
                    }
                }

                // Only the head of the quick-pass list is shown. The next request appears once the
                // list emits again without this one, for example after Allow or Decline is
                // handled.
                quickPassState.value.firstOrNull()?.let { req ->
                    Surface(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(18.dp),
                        color = Color(0xFF0C4A6E).copy(alpha = 0.45f),
                        border = BorderStroke(1.5.dp, Color(0xFF38BDF8))
                    ) {
                        Row(
                            modifier = Modifier.padding(16.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceBetween
                        ) {
                            // The weighted column takes all the free width, so the two buttons are
                            // pushed to the right edge of the banner.
                            Column(Modifier.weight(1f)) {
                                Text("Pass Requested", fontWeight = FontWeight.Bold, color = Color.White)
                            }
                            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                // Allow and Decline pass the same request entity to the view
                                // model. This banner does not hide itself; it goes away only when
                                // quickPassState changes.
                                Button(
                                    onClick = {
                                        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                                        viewModel.approveQuickPass(req)
                                    },
                                    colors = ButtonDefaults.buttonColors(containerColor = Color.Transparent)
                                ) { Text("Allow") }
                                OutlinedButton(
                                    onClick = {
                                        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                                        viewModel.denyQuickPass(req)
                                    },
                                    border = BorderStroke(1.dp, Color.White.copy(alpha = 0.3f)),
                                    colors = ButtonDefaults.outlinedButtonColors(contentColor = Color.White)
                                ) { Text("Decline") }
                            }
                        }
                    }
                }

                // Appeals are read as a JSON array string from settingsManager, with "[]" used
                // until the first value arrives. The remembered parse below reruns only when this
                // string changes.
                val pendingJson by viewModel.settingsManager.studentAppealsJson.collectAsState("[]")
                // first request still waiting for an answer, null if none or the JSON is unreadable
                val pendingRequest: JSONObject? = remember(pendingJson) {
                    try {
                        // A null string is treated as an empty array. A malformed string, or an
                        // element that is not an object, throws inside the try, so the banner is
                        // hidden instead of the screen failing. optString returns an empty string
                        // for a missing status, so such entries never match PENDING.
                        val array = JSONArray(pendingJson ?: "[]")
                        (0 until array.length()).map { array.getJSONObject(it) }
                            .firstOrNull { it.optString("status") == "PENDING" }
                    } catch (e: Exception) {
                        null
                    }
                }
                // Only the first PENDING entry in array order is offered; later pending entries
                // wait until this one's status changes in the stored JSON.
                if (pendingRequest != null) {
                    // optInt falls back to 30 when the field is missing or not a number, and
                    // optString falls back to the sample message when the field is absent.
                    val minutes = pendingRequest.optInt("requestedDurationMinutes", 30)
                    val message = pendingRequest.optString("studentMessage", "Homework finished early")
                    // This scope is tied to this banner's place in composition. A launched
                    // response is cancelled if the banner leaves composition before the call
                    // finishes.
                    val passScope = rememberCoroutineScope()
                    Surface(
                        modifier = Modifier.fillMaxWidth(),
                        shape = RoundedCornerShape(18.dp),
                        color = Color(0xFF0C4A6E).copy(alpha = 0.4f),
                        border = BorderStroke(1.5.dp, Color(0xFF38BDF8))
                    ) {
                        Column(
                            modifier = Modifier.padding(16.dp),
                            verticalArrangement = Arrangement.spacedBy(8.dp)
                        ) {
                            // The heading uses the selected child's display name even though the
                            // appeal comes from the shared appeals JSON, with no id check against
                            // the selected tab.
                            Text("$childName requests $minutes min", fontWeight = FontWeight.Bold, color = Color.White)
                            Text(message, color = Color.White.copy(alpha = 0.7f))
                            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                                // Both buttons pass the raw JSON object and a boolean decision.
                                // They run in a coroutine so the click returns at once, and the
                                // banner changes only when the stored JSON changes.
                                Button(
                                    onClick = {
                                        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                                        passScope.launch { viewModel.respondToPassRequest(pendingRequest, true) }
                                    }
                                ) { Text("Approve") }
                                OutlinedButton(
                                    onClick = {
                                        haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                                        passScope.launch { viewModel.respondToPassRequest(pendingRequest, false) }
                                    },
                                    border = BorderStroke(1.dp, Color.White.copy(alpha = 0.3f)),
                                    colors = ButtonDefaults.outlinedButtonColors(contentColor = Color.White)
                                ) { Text("Deny") }
                            }
                        }
                    }
                }

                Text(
                    "GUARDIAN CONTROLS",
                    style = MaterialTheme.typography.labelLarge.copy(
                        color = Color(0xFF64748B),
                        letterSpacing = 1.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                )
                // Two equal-width tiles share each row through weight(1f). Each tile gives haptic
                // feedback first and then acts.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    Surface(
                        modifier = Modifier
                            .weight(1f)
                            .clickable {
                                haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                                // With more than one child, the tile opens the change-child dialog
                                // further down. With exactly one, it calls onSelectChild for the
                                // selected child directly. With no selected child it does nothing
                                // beyond the haptic.
                                if (children.size > 1) {
                                    selectedChildState.value = true
                                } else {
                                    sel?.let { onSelectChild(it) }
                                }
                            }
                            .padding(14.dp),
                        shape = RoundedCornerShape(16.dp),
                        color = Color(0xFF0D1424).copy(alpha = 0.85f),
                        border = BorderStroke(1.dp, Color(0xFF0284C7).copy(alpha = 0.4f))
                    ) {
                        Column(Modifier.padding(12.dp)) {
                            Text("App Rules")
                        }
                    }
                    Surface(
                        modifier = Modifier
                            .weight(1f)
                            .clickable {
                                haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                                // Only sets the caller-owned flag; the emergency pause dialog
                                // further down is composed while it stays true.
                                showEmergencyState.value = true
                            }
                            .padding(14.dp),
                        shape = RoundedCornerShape(16.dp),
                        color = Color(0xFF0D1424).copy(alpha = 0.85f),
                        border = BorderStroke(1.dp, Color(0xFFF59E0B).copy(alpha = 0.4f))
                    ) {
                        Column(Modifier.padding(12.dp)) {
                            Text("Pause Apps")
                        }
                    }
                }

                // The context and scope are taken during composition because the click lambdas
                // below are not composable and cannot read LocalContext themselves.
                val actionContext = LocalContext.current
                val coroutineScope = rememberCoroutineScope()
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    Surface(
                        modifier = Modifier
                            .weight(1f)
                            .clickable {
                                haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                                // Hands the selected child to the caller to open the reports view.
                                // A null selection makes the tap do nothing.
                                sel?.let { onViewChild(it) }
                            }
                            .padding(14.dp),
                        shape = RoundedCornerShape(16.dp),
                        color = Color(0xFF0D1424).copy(alpha = 0.85f),
                        border = BorderStroke(1.dp, Color(0xFF00E5FF).copy(alpha = 0.35f))
                    ) {
                        Column(Modifier.padding(12.dp)) {
                            Text("Reports")
                        }
                    }
                    Surface(
                        modifier = Modifier
                            .weight(1f)
                            .clickable {
                                haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                                // The child id is passed to sendFocusNudge inside a coroutine, and
                                // the toast is shown only after that call returns. If the call
                                // throws, no toast appears.
                                if (sel != null) {
                                    coroutineScope.launch {
                                        viewModel.sendFocusNudge(sel.id)
                                        Toast.makeText(actionContext, "Nudge sent to $childName", Toast.LENGTH_SHORT).show()
                                    }
                                }
                            }
                            .padding(14.dp),
                        shape = RoundedCornerShape(16.dp),
                        color = Color(0xFF0D1424).copy(alpha = 0.85f),
                        border = BorderStroke(1.dp, Color(0xFF10B981).copy(alpha = 0.35f))
                    ) {
                        Column(Modifier.padding(12.dp)) {
                            Text("Send Nudge")
                        }
                    }
                }

                // The pause dialog is given the settings manager directly and closes itself by
                // clearing the shared flag through onDismiss.
                if (showEmergencyState.value) {
                    ParentEmergencyPauseDialog(
                        settingsManager = viewModel.settingsManager,
                        onDismiss = { showEmergencyState.value = false },
                    )
                }

                // Lists every linked child. Picking one calls onSelectChild and closes the dialog,
                // but it does not move the tab index, so the dashboard keeps showing the tab's
                // child.
                if (selectedChildState.value) {
                    AlertDialog(
                        onDismissRequest = { selectedChildState.value = false },
                        title = { Text("Change child", fontWeight = FontWeight.Bold) },
                        text = {
                            Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                                // Rows use the raw first name with a "Child" fallback, not the
                                // email-based display name used in the dashboard header.
                                children.forEach { ch ->
                                    Row(
                                        Modifier
                                            .fillMaxWidth()
                                            .clickable {
                                                onSelectChild(ch)
                                                selectedChildState.value = false
                                            }
                                            .padding(12.dp),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        Text(ch.firstName ?: "Child")
                                    }
                                }
                            }
                        },
                        confirmButton = {
                            TextButton(onClick = { selectedChildState.value = false }) { Text("Cancel") }
                        }
                    )
                }

                // This class only clears unlinkDialogState; it never sets it to true, so the
                // dialog opens only when the caller raises the flag. Confirming passes the
                // selected child's id to unlinkChild and closes the dialog, and nothing is sent if
                // no child is selected.
                if (unlinkDialogState.value) {
                    AlertDialog(
                        onDismissRequest = { unlinkDialogState.value = false },
                        title = { Text("Unlink child", fontWeight = FontWeight.Bold) },
                        text = { Text("Unlink $childName?") },
                        confirmButton = {
                            TextButton(onClick = {
                                sel?.let { viewModel.unlinkChild(it.id) }
                                unlinkDialogState.value = false
                            }) { Text("Unlink") }
                        },
                        dismissButton = {
                            TextButton(onClick = { unlinkDialogState.value = false }) { Text("Cancel") }
                        }
                    )
                }

                // The chart takes its points straight from uiState, so it redraws whenever the
                // view model publishes new chart data.
                AnalyticsCard(title = "Weekly Focus Activity", data = uiState.value.chartData)

                // With no device state reported yet, all four permission flags read false rather
                // than unknown.
                val activeState = uiState.value.activeDeviceState
                val accessibility = activeState?.accessibilityEnabled ?: false
                val deviceAdmin = activeState?.deviceAdminEnabled ?: false
                val overlay = activeState?.overlayEnabled ?: false
                val usageAccess = activeState?.usageAccessEnabled ?: false
                
                // The four flags are printed as plain "true" or "false" text from Kotlin string
                // templates.
                Surface(
                    modifier = Modifier.fillMaxWidth(),
                    shape = RoundedCornerShape(20.dp),
                    color = Color(0xFF0F172A).copy(alpha = 0.6f),
                    border = BorderStroke(1.dp, Color(0xFF334155))
                ) {
                    Column(modifier = Modifier.padding(16.dp)) {
                        Text("Accessibility: $accessibility")
                        Text("Device admin: $deviceAdmin")
                        Text("Overlay: $overlay")
                        Text("Usage access: $usageAccess")
                    }
                }
                

// Together with the column spacing, this spacer leaves 16 + 24 + 16 = 56dp between the permission
// card and the section title. The rules panel sits inside the children branch, so it is hidden
// while no child is linked.
Spacer(Modifier.height(24.dp))
Text("App Rules & Settings", style = MaterialTheme.typography.titleLarge)

// liquidGlass is applied before the padding, so the rounded glass shape covers the padded area and
// the 24dp inset stays inside it.
Box(
    modifier = Modifier
        .fillMaxWidth()
        .liquidGlass(RoundedCornerShape(32.dp))
        .padding(24.dp)
) {
    Column {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The lock icon is decorative, with a null content description, so screen readers skip
            // it and read the title text next to it.
            Icon(
                Icons.Outlined.Lock,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary
            )
            Spacer(Modifier.width(16.dp))
            Column(Modifier.weight(1f)) {
                Text("Enable App Blocking", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
                Text(
                    "Master toggle for restricted apps",
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            // The switch shows blockingEnabledState and never changes itself. A tap sends the
            // requested value and the selected child's id to toggleMasterBlocking, and the thumb
            // moves only when the state flows back. With no child at the stored index, the tap is
            // dropped.
            Switch(
                checked = blockingEnabledState.value,
                onCheckedChange = { enabled ->
                    children.getOrNull(selectedTabState.value)?.let { viewModel.toggleMasterBlocking(enabled, it.id) }
                },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = MaterialTheme.colorScheme.primary,
                    checkedTrackColor = MaterialTheme.colorScheme.primaryContainer
                )
            )
        }

        // The divider's bottom padding separates the blocking row from the read-only settings text
        // below it.
        Divider(modifier = Modifier.padding(bottom = 16.dp), color = MaterialTheme.colorScheme.outlineVariant)

        Text("Focus Credit Value", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
        Text("Configure how much time 1 credit buys. (Set in onboarding, editable in next update)")

        Spacer(Modifier.height(16.dp))

        Text("Uninterrupted Study Hours", style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
        Text("Configure daily blocked hours. (Set in onboarding, editable in next update)")

        Spacer(Modifier.height(16.dp))

        // This context is captured during composition so the non-composable onClick lambda below
        // can show a toast.
        val context = LocalContext.current
        // The button only gives haptic feedback and shows a toast; it does not change any state or
        // call the view model.
        Button(
            onClick = {
                haptic.performHapticFeedback(HapticFeedbackType.TextHandleMove)
                Toast.makeText(context, "Editing arrives in the next update", Toast.LENGTH_SHORT).show()
            },
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(16.dp)
        ) {
            Text("Edit Settings")
        }
    }
}
            }
            }

            // The dialog is composed only while the flag is set and the stored tab index points at
            // a real child. Because the index is checked against the size here, the getOrNull
            // calls inside always find that child while the dialog is shown.
            if (dialogVisibleState.value && children.isNotEmpty() && selectedTabState.value < children.size) {
                // Both fields start from the stored names. These remembered values leave
                // composition with the dialog, so each opening starts afresh.
                val firstNameInput = remember { mutableStateOf(children.getOrNull(selectedTabState.value)?.firstName ?: "") }
                // The last name falls back to an empty field when it is null, the same as the
                // first name.
                val lastNameInput = remember { mutableStateOf(children.getOrNull(selectedTabState.value)?.lastName ?: "") }
                // Dismissing by tapping outside or pressing Cancel only clears the flag, so typed
                // text is thrown away with the dialog.
                AlertDialog(
                    onDismissRequest = { dialogVisibleState.value = false },
                    confirmButton = {
                        TextButton(onClick = {
                            children.getOrNull(selectedTabState.value)?.let {
                                // Both fields are sent exactly as typed, empty strings included,
                                // with the id of the child at the current tab. The dialog closes
                                // whether or not a child was found.
                                viewModel.updateChildName(it.id, firstNameInput.value, lastNameInput.value)
                            }
                            dialogVisibleState.value = false
                        }) { Text("Save") }
                    },
                    dismissButton = {
                        TextButton(onClick = { dialogVisibleState.value = false }) { Text("Cancel") }
                    },
                    title = { Text("Edit child", fontWeight = FontWeight.Bold) },
                    text = {
                        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                            // The heading shows the stored first name, not the text being typed,
                            // so it keeps showing the old name while the user edits.
                            Text("Editing ${children.getOrNull(selectedTabState.value)?.firstName ?: "Child"}")
                            OutlinedTextField(
                                value = firstNameInput.value,
                                onValueChange = { firstNameInput.value = it },
                                label = { Text("First name") }
                            )
                            OutlinedTextField(
                                value = lastNameInput.value,
                                onValueChange = { lastNameInput.value = it },
                                label = { Text("Last name") }
                            )
                        }
                    }
                )
            }
        }
    }
}
