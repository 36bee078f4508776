/*
 * Collects a parent's first-time setup across four steps and submits it through
 * ParentOnboardingViewModel. ParentOnboardingScreen holds every typed value in saveable state
 * along with a step counter, and the counter picks both the step composable that is drawn and what
 * the bottom button does. The step composables are stateless: they show the values passed in and
 * report edits back through callbacks, which write the state and pass null to updateError. Checks
 * run only when the button is pressed on steps 1 and 2. On step 4 the button parses the numbers
 * and hands all values, plus the completion callback, to saveParentSettings. The permissions step
 * only opens system settings screens and checks nothing.
 */
package com.renledor.parent.ui.onboarding

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.BarChart
import androidx.compose.material.icons.rounded.Layers
import androidx.compose.material.icons.rounded.Lock
import androidx.compose.material.icons.rounded.LockReset
import androidx.compose.material.icons.rounded.Security
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.renledor.core.ui.components.PremiumBackground
import com.renledor.core.ui.components.liquidGlass

/**
 * Parent Onboarding Screen — 4-step wizard for first-time parent setup.
 *
 * Steps:
 * 1. Basic info (Name, Email, optional Phone)
 * 2. Parent security PIN
 * 3. Rules (Credit rate, screen time costs, study hours)
 * 4. Permissions
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ParentOnboardingScreen(
    viewModel: ParentOnboardingViewModel = hiltViewModel(),
    onOnboardingComplete: () -> Unit
) {
    val context = LocalContext.current
    // The step number drives both the visible step and what the bottom button does, so the two
    // always agree. Values here use rememberSaveable, so they survive activity recreation.
    var currentStep by rememberSaveable { mutableStateOf(1) }

    // Name and email are required on step 1. Phone is sent as typed, an empty string included,
    // because nothing checks it.
    val parentName = rememberSaveable { mutableStateOf("") }
    val parentEmail = rememberSaveable { mutableStateOf("") }
    val parentPhone = rememberSaveable { mutableStateOf("") }
    
    // Both PIN fields stay as text in saveable state until submit. Only pin is sent; confirmPin
    // serves the match check on step 2 and the mismatch hint.
    val pin = rememberSaveable { mutableStateOf("") }
    val confirmPin = rememberSaveable { mutableStateOf("") }

    // These starting values equal the fallbacks used at submit, so an untouched field and a field
    // that fails to parse both give 1, 10 and 15.
    val creditRate = rememberSaveable { mutableStateOf("1") }
    val reward10mins = rememberSaveable { mutableStateOf("10") }
    val gamingReward10mins = rememberSaveable { mutableStateOf("15") }
    // The study window is passed to saveParentSettings exactly as typed, as "HH:mm" text.
    val uninterruptedStart = rememberSaveable { mutableStateOf("18:00") }
    // Neither time is checked, so a pair such as "20:00" and "18:00" reaches saveParentSettings
    // unchanged; how it is read is up to the view model.
    val uninterruptedEnd = rememberSaveable { mutableStateOf("20:00") }

    // The Scaffold and top bar use transparent colors, so whatever PremiumBackground draws stays
    // visible behind them.
    PremiumBackground {
        // The bottom bar holds the progress bar and the single action button. The body is a padded
        // column that scrolls, so long steps such as step 3 stay reachable above the button.
        Scaffold(
            containerColor = Color.Transparent,
            topBar = {
                TopAppBar(
                    title = {
                        Text(
                            "Parent Setup",
                            fontWeight = FontWeight.Bold,
                            color = Color.White
                        )
                    },
                    navigationIcon = {
                        if (currentStep > 1) {
                            // The back button is only composed when currentStep is above 1, so
                            // decrementing can never take the step below 1. Going back keeps every
                            // entered value, and the error message is left as it is.
                            IconButton(onClick = { currentStep-- }) {
                                Icon(
                                    Icons.AutoMirrored.Rounded.ArrowBack,
                                    contentDescription = "Back",
                                    tint = Color.White
                                )
                            }
                        }
                    },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
                )
            },
            bottomBar = {
                Column(modifier = Modifier.fillMaxWidth().padding(16.dp)) {
                    // Progress is the step divided by four: step 1 shows 0.25, step 3 shows 0.75
                    // and step 4 fills the bar, so the bar is never empty.
                    LinearProgressIndicator(
                        progress = { currentStep / 4f },
                        modifier = Modifier.fillMaxWidth().padding(bottom = 12.dp),
                        color = MaterialTheme.colorScheme.primary,
                        trackColor = Color.White.copy(alpha = 0.3f)
                    )
                // The button is disabled while isSubmitting is true, so repeated taps during a
                // submit cannot call saveParentSettings again.
                Button(
                    onClick = {
                        when (currentStep) {
                            // Step 1 checks the name before the email, so with both blank only the
                            // name message shows. isBlank also rejects whitespace-only input such
                            // as "   ". The email's format is not checked, only that it is
                            // non-blank.
                            1 -> {
                                if (parentName.value.isBlank()) {
                                    viewModel.updateError("Please enter your name")
                                } else if (parentEmail.value.isBlank()) {
                                    viewModel.updateError("Please enter your email")
                                } else {
                                    currentStep++
                                }
                            }
                            // The digit test compares each character with '0'..'9', so text such
                            // as "12a4" fails even though the number keyboard offers no letters.
                            2 -> {
                                // The PIN must be 4 to 6 digits, so "123" and "1234567" are
                                // rejected and "1234" passes. Format is checked before matching, so
                                // a bad PIN reports the format message even when both fields agree.
                                if (pin.value.length !in 4..6 || !pin.value.all { it in '0'..'9' }) {
                                    viewModel.updateError("PIN must be 4 to 6 digits")
                                } else if (pin.value != confirmPin.value) {
                                    viewModel.updateError("PINs do not match")
                                } else {
                                    currentStep++
                                }
                            }
                                // Step 3 advances with no checks. Its number fields are parsed
                                // only on step 4, where text such as "abc" or an empty field
                                // quietly becomes the default.
                                3 -> currentStep++
                                4 -> {
                                    // This is the only place that submits. onOnboardingComplete is
                                    // handed to the view model as onComplete, so whether and when
                                    // it runs is up to saveParentSettings, not this screen.
                                    // Numbers are parsed here, and the defaults are used when
                                    // parsing fails.
                                    viewModel.saveParentSettings(
                                        parentName = parentName.value,
                                        parentEmail = parentEmail.value,
                                        parentPhone = parentPhone.value,
                                        conversionRate = creditRate.value.toIntOrNull() ?: 1,
                                        socialCreditCost = reward10mins.value.toIntOrNull() ?: 10,
                                        gamingCreditCost = gamingReward10mins.value.toIntOrNull() ?: 15,
                                        studyStart = uninterruptedStart.value,
                                        studyEnd = uninterruptedEnd.value,
                                        parentPin = pin.value,
                                        onComplete = onOnboardingComplete
                                    )
                                }
                            }
                        },
                        modifier = Modifier.fillMaxWidth().height(50.dp),
                        enabled = !viewModel.isSubmitting
                    ) {
                        // While submitting, a small spinner replaces the label, so the button
                        // keeps its full width and 50 dp height.
                        if (viewModel.isSubmitting) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(24.dp),
                                color = Color.White,
                                strokeWidth = 2.dp
                            )
                        } else {
                            // The label switches to "Complete Setup" only on step 4, matching the
                            // only branch that calls saveParentSettings.
                            Text(if (currentStep == 4) "Complete Setup" else "Continue")
                        }
                    }
                }
            }
        ) { paddingValues ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(paddingValues)
                    .padding(24.dp)
                    .verticalScroll(rememberScrollState())
            ) {
                // Shows the same counter that drives the progress bar and the button, for example
                // "Step 3 of 4".
                Text("Step $currentStep of 4", color = MaterialTheme.colorScheme.primary, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleLarge)
                Spacer(Modifier.height(24.dp))
                // Error Banner
                viewModel.errorMessage?.let { error ->
                    Card(
                        colors = CardDefaults.cardColors(
                            containerColor = MaterialTheme.colorScheme.errorContainer,
                            contentColor = MaterialTheme.colorScheme.onErrorContainer
                        ),
                        shape = RoundedCornerShape(12.dp),
                        modifier = Modifier.fillMaxWidth().padding(bottom = 16.dp)
                    ) {
                        // The banner is drawn above the current step whenever errorMessage is
                        // non-null. Messages come from the button's checks, and edits in any step
                        // pass null to updateError.
                        Text(
                            error,
                            modifier = Modifier.padding(12.dp),
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }

                // Only the current step's composable is in the composition, but its values live in
                // the saveable state above. Leaving a step and coming back therefore shows what
                // was typed.
                when (currentStep) {
                    1 -> {
                        // Each callback writes the new text into its state and then passes null to
                        // updateError, so every change to a field is also a call to drop the
                        // banner.
                        ParentStep1BasicInfo(
                            parentName = parentName.value,
                            onNameChange = { parentName.value = it; viewModel.updateError(null) },
                            parentEmail = parentEmail.value,
                            onEmailChange = { parentEmail.value = it; viewModel.updateError(null) },
                            parentPhone = parentPhone.value,
                            onPhoneChange = { parentPhone.value = it; viewModel.updateError(null) }
                        )
                    }
                    // PIN text is stored as typed. Nothing filters non-digits or limits length
                    // while typing, so both rules apply only when Continue is pressed.
                    2 -> ParentStep2PinSetup(
                        pin = pin.value,
                        onPinChange = { pin.value = it; viewModel.updateError(null) },
                        confirmPin = confirmPin.value,
                        onConfirmPinChange = { confirmPin.value = it; viewModel.updateError(null) }
                    )
                    3 -> {
                        // All five values are passed as raw strings, so this step shows exactly
                        // what the user typed, even text that will later fall back to a default.
                        ParentStep3Settings(
                            creditRate = creditRate.value,
                            onCreditRateChange = { creditRate.value = it; viewModel.updateError(null) },
                            socialCreditCost = reward10mins.value,
                            onSocialCreditCostChange = { reward10mins.value = it; viewModel.updateError(null) },
                            gamingCreditCost = gamingReward10mins.value,
                            onGamingCreditCostChange = { gamingReward10mins.value = it; viewModel.updateError(null) },
                            studyStart = uninterruptedStart.value,
                            onStudyStartChange = { uninterruptedStart.value = it; viewModel.updateError(null) },
                            studyEnd = uninterruptedEnd.value,
                            onStudyEndChange = { uninterruptedEnd.value = it; viewModel.updateError(null) }
                        )
                    }
                    4 -> {
                        // This step takes no parameters and writes nothing to the parent's state,
                        // so the permissions it links to have no effect on whether Complete Setup
                        // is enabled.
                        ParentStep4Permissions()
                    }
                }
            }
        }
    }
}

/**
 * Stateless form for step 1. It owns no state and shows the strings it is given, so the checks in
 * ParentOnboardingScreen decide whether the user can move on.
 */
@Composable
fun ParentStep1BasicInfo(
    parentName: String, onNameChange: (String) -> Unit,
    parentEmail: String, onEmailChange: (String) -> Unit,
    parentPhone: String, onPhoneChange: (String) -> Unit
) {
    Column {
        Text("Welcome to RenleDor", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.displaySmall)
        Spacer(Modifier.height(16.dp))
        Text("Let's set up your Parent Dashboard.", color = MaterialTheme.colorScheme.onBackground)
        Spacer(Modifier.height(24.dp))
        OutlinedTextField(
            value = parentName,
            onValueChange = onNameChange,
            label = { Text("Your Name") },
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(Modifier.height(16.dp))
        OutlinedTextField(
            value = parentEmail,
            onValueChange = onEmailChange,
            label = { Text("Email Address") },
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(Modifier.height(16.dp))
        // The phone field uses the default keyboard and is never validated, in line with its
        // optional label.
        OutlinedTextField(
            value = parentPhone,
            onValueChange = onPhoneChange,
            label = { Text("Mobile Number (optional)") },
            modifier = Modifier.fillMaxWidth()
        )
    }
}

/**
 * Stateless PIN form. The mismatch hint here is only visual; the Continue handler in
 * ParentOnboardingScreen repeats the match check, plus the format check, before advancing.
 */
@Composable
fun ParentStep2PinSetup(
    pin: String, onPinChange: (String) -> Unit,
    confirmPin: String, onConfirmPinChange: (String) -> Unit
) {
    Column {
        Text("Parent Security PIN", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.displaySmall)
        Spacer(Modifier.height(12.dp))
        // This text promises 4 to 6 digits, which the check on Continue enforces.
        Text("Create a master 4 to 6-digit PIN. This is your personal parent security key.", color = MaterialTheme.colorScheme.onBackground)
        Spacer(Modifier.height(20.dp))

        // Static warning card with fixed text. It takes no input and handles no taps.
        Surface(
            color = Color(0xFFFEF3C7).copy(alpha = 0.15f),
            shape = RoundedCornerShape(16.dp),
            border = BorderStroke(1.dp, Color(0xFFF59E0B).copy(alpha = 0.6f)),
            modifier = Modifier.fillMaxWidth()
        ) {
            Column(modifier = Modifier.padding(16.dp)) {
                Text(
                    text = "Warning: If this PIN is lost, it cannot be recovered.",
                    color = Color(0xFFFF4B6B),
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.bodySmall
                )
                Spacer(Modifier.height(4.dp))
                Text(
                    text = "Do not share your PIN with your child or anyone else.",
                    color = Color(0xFFFF4B6B).copy(alpha = 0.9f),
                    style = MaterialTheme.typography.bodySmall
                )
            }
        }

        Spacer(Modifier.height(24.dp))
        // PasswordVisualTransformation masks the entered characters and the NumberPassword
        // keyboard offers digits, but neither limits how many characters are typed.
        OutlinedTextField(
            value = pin,
            onValueChange = { onPinChange(it) },
            label = { Text("Create PIN (4 to 6 digits)") },
            leadingIcon = { Icon(Icons.Rounded.Lock, null) },
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            modifier = Modifier.fillMaxWidth()
        )
        Spacer(Modifier.height(16.dp))

        // Validation hint
        val isMismatch = confirmPin.isNotEmpty() && pin != confirmPin

        // isError marks this field under the same condition that shows the text below it.
        OutlinedTextField(
            value = confirmPin,
            onValueChange = { onConfirmPinChange(it) },
            label = { Text("Confirm PIN") },
            leadingIcon = { Icon(Icons.Rounded.LockReset, null) },
            singleLine = true,
            visualTransformation = PasswordVisualTransformation(),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
            isError = isMismatch,
            modifier = Modifier.fillMaxWidth()
        )
        // The hint stays hidden while confirmPin is empty, so the field is not flagged before
        // typing starts. With pin "1234", typing "12" shows the hint until the full "1234" is
        // entered.
        if (isMismatch) {
            Spacer(Modifier.height(6.dp))
            Text("PINs do not match", color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
        }
    }
}

/**
 * Stateless rules form: each field shows a string and returns edits unchanged. No keyboard type or
 * filter is set, so any text can be typed. The parent parses the three numbers on submit and
 * passes the two times on as text.
 */
@Composable
fun ParentStep3Settings(
    creditRate: String, onCreditRateChange: (String) -> Unit,
    socialCreditCost: String, onSocialCreditCostChange: (String) -> Unit,
    gamingCreditCost: String, onGamingCreditCostChange: (String) -> Unit,
    studyStart: String, onStudyStartChange: (String) -> Unit,
    studyEnd: String, onStudyEndChange: (String) -> Unit
) {
    Column {
        Text("Set Rules", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.displaySmall)
        Spacer(Modifier.height(16.dp))
        Text("Configure how your child earns and spends Focus Credits.", color = MaterialTheme.colorScheme.onBackground)

        // 1. Legacy earnings
        Spacer(Modifier.height(24.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .liquidGlass(RoundedCornerShape(16.dp))
                .padding(16.dp)
        ) {
            Column {
                Text("Credit Value (Legacy)", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)

                Spacer(Modifier.height(8.dp))
                // This value becomes conversionRate at submit. For example, "3" is sent as 3, and
                // an empty field or "x" is sent as 1.
                OutlinedTextField(
                    value = creditRate,
                    onValueChange = onCreditRateChange,
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("1 Task = X Credits") }
                )
            }
        }

        // 2. Custom costs
        Spacer(Modifier.height(16.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .liquidGlass(RoundedCornerShape(16.dp))
                .padding(16.dp)
        ) {
            Column {
            Text("Cost of Screen Time", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.height(8.dp))
            Text("How many credits does it cost to unlock 10 minutes?", style = MaterialTheme.typography.bodyMedium)

                Spacer(Modifier.height(16.dp))
                // Sent as socialCreditCost, described by the heading as credits per 10 minutes. 10
                // is used if the text is not an integer.
                OutlinedTextField(
                    value = socialCreditCost,
                    onValueChange = onSocialCreditCostChange,
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Social Media (10 mins)") }
                )
                Spacer(Modifier.height(16.dp))
                // Sent as gamingCreditCost. 15 is used if the text is not an integer, matching the
                // field's starting value.
                OutlinedTextField(
                    value = gamingCreditCost,
                    onValueChange = onGamingCreditCostChange,
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Gaming Apps (10 mins)") }
                )
            }
        }

        // 3. Uninterrupted Study Hours
        Spacer(Modifier.height(24.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .liquidGlass(RoundedCornerShape(16.dp))
                .padding(16.dp)
        ) {
            Column {
            Text("Uninterrupted Study Hours", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
            Spacer(Modifier.height(8.dp))
            Text("During this time window, all restricted apps are completely blocked and cannot be unlocked with credits.", style = MaterialTheme.typography.bodyMedium)

                Spacer(Modifier.height(8.dp))
                // The start and end times are free text. Nothing here checks the 24-hour shape the
                // labels ask for.
                OutlinedTextField(
                    value = studyStart,
                    onValueChange = onStudyStartChange,
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("Start Time (24h format)") }
                )
                Spacer(Modifier.height(8.dp))
                OutlinedTextField(
                    value = studyEnd,
                    onValueChange = onStudyEndChange,
                    modifier = Modifier.fillMaxWidth(),
                    label = { Text("End Time (24h format)") }
                )
            }
        }
    }
}

/**
 * Opens system settings pages for the permissions used when this device blocks apps. It reads no
 * permission state, so the buttons look the same whether or not access was granted.
 */
@Composable
fun ParentStep4Permissions() {
    val context = LocalContext.current
    
    // Accessibility is only needed when this device is also used to block apps.
    var showAccessibilityHelp by remember { mutableStateOf(false) }

    // showAccessibilityHelp uses remember rather than rememberSaveable, so the dialog is closed
    // again after activity recreation. Dismissing it only hides it; each button launches its
    // screen first and then hides it.
    if (showAccessibilityHelp) {
        AlertDialog(
            onDismissRequest = { showAccessibilityHelp = false },
            title = { Text("Restriction Engine Help") },
            text = {
                Text("RESTRICTED SETTINGS: If the toggle is greyed out (Android 13+), go to App Info (triple dots at the top right), enable 'Allow restricted settings', and return here.")
            },
            confirmButton = {
                Button(onClick = {
                    context.startActivity(android.content.Intent(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS))
                    showAccessibilityHelp = false
                }) {
                    Text("Open Accessibility Settings")
                }
            },
            dismissButton = {
                TextButton(onClick = {
                    context.startActivity(android.content.Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        // ACTION_APPLICATION_DETAILS_SETTINGS takes a package: URI naming the app.
                        // Building it from context.packageName opens this app's own info page,
                        // where the dialog says the restricted-settings option is found.
                        data = android.net.Uri.parse("package:${context.packageName}")
                    })
                    showAccessibilityHelp = false
                }) {
                    Text("Open App Info")
                }
            }
        )
    }

    Column {
        Text("Permissions", fontWeight = FontWeight.Bold, style = MaterialTheme.typography.displaySmall)
        Spacer(Modifier.height(16.dp))
        Text("If you plan to use this device to block apps, please enable these permissions. (If this device is only for monitoring, you can skip this).", color = MaterialTheme.colorScheme.onBackground)
        Spacer(Modifier.height(32.dp))

        // This button only opens the help dialog. The accessibility settings screen is reached
        // from the dialog's confirm button.
        Button(
            onClick = { showAccessibilityHelp = true },
            modifier = Modifier.fillMaxWidth().height(56.dp)
        ) {
            Icon(Icons.Rounded.Security, null)
            Spacer(Modifier.width(8.dp))
            Text("Enable Accessibility")
        }

        Spacer(Modifier.height(16.dp))

        // The Usage Access and Overlay intents carry no data URI, so which settings page appears
        // is left to the system rather than aimed at this app.
        Button(
            onClick = { context.startActivity(android.content.Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS)) },
            modifier = Modifier.fillMaxWidth().height(56.dp)
        ) {
            Icon(Icons.Rounded.BarChart, null)
            Spacer(Modifier.width(8.dp))
            Text("Enable Usage Access")
        }

        Spacer(Modifier.height(16.dp))

        Button(
            onClick = { context.startActivity(android.content.Intent(android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION)) },
            modifier = Modifier.fillMaxWidth().height(56.dp)
        ) {
            Icon(Icons.Rounded.Layers, null)
            Spacer(Modifier.width(8.dp))
            Text("Enable Overlay")
        }
    }
}
