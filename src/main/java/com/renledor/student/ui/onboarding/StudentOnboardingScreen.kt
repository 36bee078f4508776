/*
 * Builds a multi-step student onboarding wizard in Jetpack Compose. StudentOnboardingScreen holds
 * every answer in saveable state and picks which step composable to show from currentStep and from
 * whether the class is "11" or "12". It hands each step its current values plus setter lambdas, so
 * no step composable keeps answer state of its own. The permissions step opens system settings
 * screens through helper functions and a tutorial dialog. The final Next tap passes the collected
 * answers to the view model's saveStudentProfile and then calls onComplete.
 */
package com.renledor.student.ui.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowForward
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material.icons.outlined.Lock
import androidx.compose.material.icons.outlined.Person
import androidx.compose.material.icons.outlined.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renledor.restriction.permissions.BackgroundPopupTutorialDialog

/**
 * Tappable card for one permission: a tinted round icon, a title and description, and a forward
 * arrow, all in the caller's accent color. The card has no state; every tap is handed straight to
 * onClick.
 */
@Composable
fun OnboardingPermissionCard(
    title: String,
    description: String,
    icon: ImageVector,
    color: Color,
    onClick: () -> Unit
) {
    // The card background follows the system dark setting, not the app's color scheme, while the
    // text colors come from MaterialTheme.
    val isDark = isSystemInDarkTheme()
    val cardShape = RoundedCornerShape(20.dp)
    val cardBg = if (isDark) Color(0xFF141F30) else Color(0xFFF1F5F9)
    // The border fades from nearly opaque to faint along the gradient, so the accent color is
    // strongest at one corner.
    val accentGradient = Brush.linearGradient(
        colors = listOf(
            color.copy(alpha = 0.85f),
            color.copy(alpha = 0.20f)
        )
    )

    // Modifier order matters here. Background and border are drawn first, and clip comes before
    // clickable so the ripple stays inside the rounded shape. Padding comes last, so the whole
    // card, including its padded edge, takes taps.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(cardBg, cardShape)
            .border(1.5.dp, accentGradient, cardShape)
            .clip(cardShape)
            .clickable(onClick = onClick)
            .padding(16.dp)
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Box(
                modifier = Modifier
                    .size(46.dp)
                    .clip(CircleShape)
                    .background(color.copy(alpha = 0.15f))
                    .border(1.2.dp, color.copy(alpha = 0.5f), CircleShape),
                contentAlignment = Alignment.Center
            ) {
                // contentDescription is null because the title text beside the icon already names
                // the card for accessibility.
                Icon(imageVector = icon, contentDescription = null, modifier = Modifier.size(24.dp), tint = color)
            }

            Spacer(modifier = Modifier.width(14.dp))

            // weight(1f) gives the text column all width left after the icon, spacers and arrow.
            // Long descriptions wrap instead of pushing the arrow off the card.
            Column(modifier = Modifier.weight(1f)) {
                Text(text = title, fontWeight = FontWeight.Bold, color = MaterialTheme.colorScheme.onBackground, style = MaterialTheme.typography.titleMedium)
                Spacer(modifier = Modifier.height(2.dp))
                Text(text = description, lineHeight = 16.sp, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
            }

            Spacer(modifier = Modifier.width(8.dp))

            Icon(
                imageVector = Icons.AutoMirrored.Outlined.ArrowForward,
                contentDescription = "Grant",
                modifier = Modifier.size(20.dp),
                tint = color
            )
        }
    }
}

/**
 * First step: four free-text fields, each showing the value passed in and reporting edits through
 * its own callback. None of them filters input, so age and class may hold any text.
 */
@Composable
fun Step1BasicInfo(
    selectedClass: String,
    onClassChange: (String) -> Unit,
    fullName: String,
    onFullNameChange: (String) -> Unit,
    age: String,
    onAgeChange: (String) -> Unit,
    school: String,
    onSchoolChange: (String) -> Unit
) {
    Column {
        Text(text = "Basic Information", style = MaterialTheme.typography.displayMedium)
        Spacer(modifier = Modifier.height(16.dp))
        
        androidx.compose.material3.OutlinedTextField(value = fullName, onValueChange = onFullNameChange, label = { androidx.compose.material3.Text("Full Name") }, modifier = Modifier.fillMaxWidth())
        Spacer(modifier = Modifier.height(8.dp))
        androidx.compose.material3.OutlinedTextField(value = age, onValueChange = onAgeChange, label = { androidx.compose.material3.Text("Age") }, modifier = Modifier.fillMaxWidth())
        Spacer(modifier = Modifier.height(8.dp))
        androidx.compose.material3.OutlinedTextField(value = school, onValueChange = onSchoolChange, label = { androidx.compose.material3.Text("School") }, modifier = Modifier.fillMaxWidth())
        Spacer(modifier = Modifier.height(8.dp))
        // The class text entered here decides the later flow: only the exact strings "11" or "12"
        // turn on the stream and goal steps. "11 " with a trailing space or "XI" does not.
        androidx.compose.material3.OutlinedTextField(value = selectedClass, onValueChange = onClassChange, label = { androidx.compose.material3.Text("Class") }, modifier = Modifier.fillMaxWidth())
    }
}

/**
 * Radio choice that stores "latest" or "old" through onSelectionChanged. An empty
 * currentSelection, the caller's initial value, leaves neither option selected.
 */
@Composable
fun Step2NcertVersion(currentSelection: String, onSelectionChanged: (String) -> Unit) {
    Column {
        Text(text = "NCERT Textbooks", style = MaterialTheme.typography.displayMedium)
        Spacer(modifier = Modifier.height(16.dp))
        Text(text = "Does your school use the Old NCERT books or the Latest ones (like Ganita Manjari/Jigyasa)?", color = MaterialTheme.colorScheme.onBackground)
        Spacer(modifier = Modifier.height(16.dp))
        // Both the whole row and the radio button call the same callback, so tapping the label
        // text selects the option too.
        Row(modifier = Modifier.fillMaxWidth().clickable { onSelectionChanged("latest") }.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            androidx.compose.material3.RadioButton(selected = currentSelection == "latest", onClick = { onSelectionChanged("latest") })
            Text(text = "Latest (Ganita Manjari, Jigyasa, etc.)")
        }
        Row(modifier = Modifier.fillMaxWidth().clickable { onSelectionChanged("old") }.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
            androidx.compose.material3.RadioButton(selected = currentSelection == "old", onClick = { onSelectionChanged("old") })
            Text(text = "Old NCERT Books")
        }
    }
}

/**
 * Parent-linking step: three text fields whose values and edits all belong to the caller. Nothing
 * here checks the email or phone format.
 */
@Composable
fun Step3JoinParent(
    inviteCode: String, onInviteCodeChange: (String) -> Unit,
    parentEmail: String, onParentEmailChange: (String) -> Unit,
    parentPhone: String, onParentPhoneChange: (String) -> Unit
) {
    Column {
        Text(text = "Join Parent", style = MaterialTheme.typography.displayMedium)
        Spacer(modifier = Modifier.height(16.dp))
        Text(text = "Connect your account with your parent.", color = MaterialTheme.colorScheme.onBackground)
        Spacer(modifier = Modifier.height(16.dp))
        androidx.compose.material3.OutlinedTextField(value = parentEmail, onValueChange = onParentEmailChange, label = { androidx.compose.material3.Text("Parent Email") }, modifier = Modifier.fillMaxWidth())
        Spacer(modifier = Modifier.height(8.dp))
        androidx.compose.material3.OutlinedTextField(value = parentPhone, onValueChange = onParentPhoneChange, label = { androidx.compose.material3.Text("Parent Phone") }, modifier = Modifier.fillMaxWidth())
        Spacer(modifier = Modifier.height(8.dp))
        androidx.compose.material3.OutlinedTextField(value = inviteCode, onValueChange = onInviteCodeChange, label = { androidx.compose.material3.Text("Invite Code") }, modifier = Modifier.fillMaxWidth())
    }
}

/**
 * Teacher step with a single free-text code field, owned by the caller like the other steps.
 */
@Composable
fun Step4JoinTeacher(classCode: String, onClassCodeChange: (String) -> Unit) {
    Column {
        Text(text = "Join Teacher", style = MaterialTheme.typography.displayMedium)
        Spacer(modifier = Modifier.height(16.dp))
        Text(text = "Connect with your teacher for assignments.", color = MaterialTheme.colorScheme.onBackground)
        Spacer(modifier = Modifier.height(16.dp))
        androidx.compose.material3.OutlinedTextField(value = classCode, onValueChange = onClassCodeChange, label = { androidx.compose.material3.Text("Teacher Code") }, modifier = Modifier.fillMaxWidth())
    }
}

/**
 * Last step in both flows. It shows a header and four permission cards. Three cards call settings
 * helpers directly; the fourth first opens a tutorial dialog.
 */
@Composable
fun Step5Permissions() {
    val context = LocalContext.current
    // Plain remember, not rememberSaveable, so an open tutorial dialog closes again if the
    // activity is recreated.
    var showBackgroundPopupTutorial by remember { mutableStateOf(false) }
    val headerShape = RoundedCornerShape(20.dp)

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The header uses fixed dark colors that do not follow the system theme, which is why its
        // text is hard-coded white.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    brush = Brush.verticalGradient(
                        colors = listOf(Color(0xFF131D2E), Color(0xFF0C1320))
                    ),
                    shape = headerShape
                )
                .border(
                    width = 1.dp,
                    brush = Brush.verticalGradient(
                        colors = listOf(Color(0xFF00E5FF), Color(0xFF10B981))
                    ),
                    shape = headerShape
                )
                .padding(20.dp)
        ) {
            Column {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Icon(
                        imageVector = Icons.Outlined.Lock,
                        contentDescription = null,
                        modifier = Modifier.size(28.dp),
                        tint = Color(0xFF00E5FF)
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    Text(text = "Permissions Setup", fontWeight = FontWeight.Bold, color = Color.White, style = MaterialTheme.typography.titleLarge)
                }
                Spacer(modifier = Modifier.height(8.dp))
                Text(
                    text = "Activate RenleDor's intelligent restriction engine to protect your focus and earn study credits.",
                    color = Color.White.copy(alpha = 0.75f),
                    style = MaterialTheme.typography.bodyMedium
                )
            }
        }

        OnboardingPermissionCard(
            title = "Usage Access",
            description = "Detects app opens to activate curriculum study barriers when restricted.",
            icon = Icons.Outlined.Edit,
            color = Color(0xFF38BDF8),
            onClick = { openUsageAccessSettings(context) }
        )

        OnboardingPermissionCard(
            title = "Display Over Other Apps",
            description = "Displays focus lockout gates and quiz battles over restricted apps.",
            icon = Icons.Outlined.Star,
            color = Color(0xFF10B981),
            onClick = { openOverlaySettings(context) }
        )

        OnboardingPermissionCard(
            title = "Background Engine Guard",
            description = "Prevents Android from stopping your study timer.",
            icon = Icons.Outlined.Person,
            color = Color(0xFFF59E0B),
            onClick = { openBatterySettings(context) }
        )

        // ↓↓↓ BACKGROUND POP-UP ROW ↓↓↓
        OnboardingPermissionCard(
            title = "Display Pop-ups While in Background",
            description = "Required for Xiaomi/HyperOS/Oppo/Vivo to display the study gate over apps.",
            icon = Icons.Outlined.Lock,
            color = Color(0xFFEC4899),
            onClick = { showBackgroundPopupTutorial = true }
        )
        // ↑↑↑ END ↑↑↑
    }

    // The dialog is composed outside the Column, so it is not laid out among the cards and does
    // not scroll with them.
    if (showBackgroundPopupTutorial) {
        BackgroundPopupTutorialDialog(
            onDismiss = { showBackgroundPopupTutorial = false },
            onConfirm = {
                openBackgroundPopupSettings(context)
                showBackgroundPopupTutorial = false
            }
        )
    }
}

/**
 * Lists the exams offered for the chosen stream and marks selectedGoal as chosen. For example,
 * "Commerce" yields three options, and an empty or unknown stream yields only "Class 12 Boards
 * Only".
 */
@Composable
fun StepGoalSelection(selectedStream: String, selectedGoal: String, onGoalChange: (String) -> Unit) {
    val goals = when (selectedStream) {
        "Science (PCB)" -> listOf("NEET", "Olympiads", "CUET", "Class 12 Boards Only")
        "Science (PCM)" -> listOf("JEE Advanced", "JEE Main", "BITSAT", "Olympiads", "IOQM", "NMTC", "CUET", "Class 12 Boards Only")
        "Commerce" -> listOf("CA Foundation", "CUET", "Class 12 Boards Only")
        "Humanities" -> listOf("CLAT", "CUET", "Class 12 Boards Only")
        else -> listOf("Class 12 Boards Only")
    }

    Column {
        Text(text = "Select Your Goal", style = MaterialTheme.typography.displayMedium)
        Spacer(modifier = Modifier.height(16.dp))
        Text(text = "Which competitive exam are you targeting?", color = MaterialTheme.colorScheme.onBackground)
        Spacer(modifier = Modifier.height(16.dp))
        // Selection compares strings exactly, so a stored goal that is not in the current list
        // shows no selected row.
        goals.forEach { goal ->
            Row(modifier = Modifier.fillMaxWidth().clickable { onGoalChange(goal) }.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                androidx.compose.material3.RadioButton(selected = selectedGoal == goal, onClick = { onGoalChange(goal) })
                Text(text = goal)
            }
        }
    }
}

/**
 * Offers the four fixed stream names. Their exact text must match the keys in StepGoalSelection's
 * when branches, or goals fall back to the single default option.
 */
@Composable
fun StepStreamSelection(selectedStream: String, onStreamChange: (String) -> Unit) {
    val streams = listOf("Science (PCM)", "Science (PCB)", "Commerce", "Humanities")
    Column {
        Text(text = "Select Your Stream", style = MaterialTheme.typography.displayMedium)
        Spacer(modifier = Modifier.height(16.dp))
        Text(text = "Since you are in Senior Secondary, which stream are you pursuing?", color = MaterialTheme.colorScheme.onBackground)
        Spacer(modifier = Modifier.height(16.dp))
        streams.forEach { stream ->
            Row(modifier = Modifier.fillMaxWidth().clickable { onStreamChange(stream) }.padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                androidx.compose.material3.RadioButton(selected = selectedStream == stream, onClick = { onStreamChange(stream) })
                Text(text = stream)
            }
        }
    }
}

/**
 * Hosts the whole wizard. It owns all answers, chooses the visible step and drives Back and Next.
 * onComplete runs right after saveStudentProfile is called on the last step.
 */
@Composable
fun StudentOnboardingScreen(
    viewModel: StudentOnboardingViewModel = hiltViewModel(),
    onComplete: () -> Unit
) {
    // rememberSaveable keeps the step number and every answer across configuration changes and
    // saved-state restoration. Int and String values need no custom saver.
    var currentStep by rememberSaveable { androidx.compose.runtime.mutableStateOf(1) }
    var ncertVersion by rememberSaveable { androidx.compose.runtime.mutableStateOf("") }
    var selectedClass by rememberSaveable { androidx.compose.runtime.mutableStateOf("") }
    var selectedStream by rememberSaveable { androidx.compose.runtime.mutableStateOf("") }
    var selectedGoal by rememberSaveable { androidx.compose.runtime.mutableStateOf("") }
    var fullName by rememberSaveable { androidx.compose.runtime.mutableStateOf("") }
    var age by rememberSaveable { androidx.compose.runtime.mutableStateOf("") }
    var school by rememberSaveable { androidx.compose.runtime.mutableStateOf("") }
    var inviteCode by rememberSaveable { androidx.compose.runtime.mutableStateOf("") }
    var parentEmail by rememberSaveable { androidx.compose.runtime.mutableStateOf("") }
    var parentPhone by rememberSaveable { androidx.compose.runtime.mutableStateOf("") }
    var classCode by rememberSaveable { androidx.compose.runtime.mutableStateOf("") }

    // Senior secondary classes get two extra steps: stream and goal selection
    val hasStream = selectedClass == "11" || selectedClass == "12"
    // The class can only be edited on step 1, so the step count changes only there. With class
    // "12" the flow has 7 steps; with "9" it has 5.
    val totalSteps = if (hasStream) 7 else 5

    Box(modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).padding(24.dp)) {
        // Only the step content scrolls. The button row is a sibling in the outer Box, so it stays
        // pinned at the bottom.
        Column(modifier = Modifier.fillMaxSize().verticalScroll(androidx.compose.foundation.rememberScrollState())) {
            Text(text = "Step ${currentStep} of $totalSteps", color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.titleLarge)
            Spacer(modifier = Modifier.height(24.dp))

            // Maps step numbers to screens. With a stream: 1 basic, 2 NCERT, 3 stream, 4 goal, 5
            // parent, 6 teacher, 7 permissions. Without one, parent, teacher and permissions move
            // up to 3, 4 and 5. && binds tighter than ||, so each combined condition pairs as
            // written. currentStep stays within 1..totalSteps, so there is no else branch.
            when {
                currentStep == 1 -> Step1BasicInfo(
                    selectedClass = selectedClass, onClassChange = { selectedClass = it },
                    fullName = fullName, onFullNameChange = { fullName = it },
                    age = age, onAgeChange = { age = it },
                    school = school, onSchoolChange = { school = it }
                )
                currentStep == 2 -> Step2NcertVersion(currentSelection = ncertVersion, onSelectionChanged = { ncertVersion = it })
                hasStream && currentStep == 3 -> StepStreamSelection(selectedStream = selectedStream, onStreamChange = { selectedStream = it })
                hasStream && currentStep == 4 -> StepGoalSelection(selectedStream = selectedStream, selectedGoal = selectedGoal, onGoalChange = { selectedGoal = it })
                !hasStream && currentStep == 3 || hasStream && currentStep == 5 -> Step3JoinParent(
                    inviteCode = inviteCode, onInviteCodeChange = { inviteCode = it },
                    parentEmail = parentEmail, onParentEmailChange = { parentEmail = it },
                    parentPhone = parentPhone, onParentPhoneChange = { parentPhone = it }
                )
                !hasStream && currentStep == 4 || hasStream && currentStep == 6 -> Step4JoinTeacher(classCode = classCode, onClassCodeChange = { classCode = it })
                !hasStream && currentStep == 5 || hasStream && currentStep == 7 -> Step5Permissions()
            }
            
            // Extra bottom space lets the last fields scroll clear of the overlaid button row.
            Spacer(modifier = Modifier.height(80.dp))
        }

        // SpaceBetween places Back at the start and Next at the end of the row.
        Row(modifier = Modifier.align(Alignment.BottomCenter).fillMaxWidth().padding(bottom = 16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            if (currentStep > 1) {
                androidx.compose.material3.Button(onClick = { currentStep-- }) { androidx.compose.material3.Text("Back") }
            } else {
                // With no Back button, this weighted spacer fills the row so Next is still pushed
                // to the right edge instead of sitting at the start.
                Spacer(modifier = Modifier.weight(1f))
            }
            // Below totalSteps this only advances. On the last step it saves the profile, sends the
            // parent invite and calls onComplete, leaving currentStep unchanged, so it never goes
            // past totalSteps.
            androidx.compose.material3.Button(onClick = {
                if (currentStep < totalSteps) {
                    currentStep++
                } else {
                    // Stream and goal are sent as empty strings when the class is not "11" or
                    // "12". For example, choosing class 11 and Commerce, then going back and
                    // changing the class to 10, sends no stream.
                    viewModel.saveStudentProfile(selectedClass, if (hasStream) selectedStream else "", if (hasStream) selectedGoal else "", ncertVersion, parentEmail, parentPhone, inviteCode)
                    onComplete()
                }
            }) { androidx.compose.material3.Text("Next") }
        }
    }
}
