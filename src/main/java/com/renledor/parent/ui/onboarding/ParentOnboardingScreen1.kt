/*
 * Runs a four-step parent onboarding wizard in Compose. A saveable step counter picks which step
 * form is drawn in a scrolling area, and a bottom row holds Back and Next/Finish. Every field
 * value is held in saveable state here and passed down to the step composables with change
 * callbacks, so entries persist across steps and recreation. Only Finish on the last step
 * validates the PIN pair, showing a Toast on failure; otherwise it hands email, PIN, both phone
 * numbers and onComplete to the view model.
 */
package com.renledor.parent.ui.onboarding

import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
private fun ParentOnboardingScreen(
    viewModel: ParentOnboardingViewModel,
    onComplete: () -> Unit,
) {
    // Read during composition because the Toasts are shown from an onClick lambda, which cannot
    // read composition locals itself.
    val appContext: Context = LocalContext.current

    // Must equal the number of branches in the when below; Next turns into Finish when currentStep
    // reaches this value.
    val totalSteps = 4
    // One-based step index kept within 1..4: Back only appears above 1, and Next only increments
    // below totalSteps.
    val currentStep = rememberSaveable { mutableStateOf(1) }

    // On finish, step1Value1 is sent as parentEmail and step1Value3 as parentPhone.
    val step1Value1 = rememberSaveable { mutableStateOf("") }
    val step1Value2 = rememberSaveable { mutableStateOf("") }
    val step1Value3 = rememberSaveable { mutableStateOf("") }
    // PIN and confirmation are checked only at Finish, not when leaving step 2, so a user can move
    // past step 2 with any input.
    val step2Value1 = rememberSaveable { mutableStateOf("") }
    val step2Value2 = rememberSaveable { mutableStateOf("") }

    // Held here rather than inside ParentStep3Settings so values survive going Back and returning.
    val step3Value1 = rememberSaveable { mutableStateOf("") }
    val step3Value2 = rememberSaveable { mutableStateOf("") }
    val step3Value3 = rememberSaveable { mutableStateOf("") }
    val step3Value4 = rememberSaveable { mutableStateOf("") }
    // Sent as renleDorPhone on finish.
    val step3Value5 = rememberSaveable { mutableStateOf("") }

    PremiumBackground {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(24.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // weight(1f) makes this column fill the space above the button row and scroll, keeping
            // the buttons pinned at the bottom.
            androidx.compose.foundation.layout.Column(
                modifier = Modifier
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = "Step ${currentStep.value} of $totalSteps",
                    color = MaterialTheme.colorScheme.primary,
                    fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.titleLarge,
                )
                Spacer(modifier = Modifier.height(24.dp))

                // There is no else branch, so a step outside 1..4 would draw nothing under the
                // counter.
                when (currentStep.value) {
                    1 -> {
                        ParentStep1BasicInfo(
                            value1 = step1Value1.value,
                            onValue1Change = { step1Value1.value = it },
                            value2 = step1Value2.value,
                            onValue2Change = { step1Value2.value = it },
                            value3 = step1Value3.value,
                            onValue3Change = { step1Value3.value = it },
                        )
                    }
                    2 -> {
                        ParentStep2PinSetup(
                            pinValue = step2Value1.value,
                            onPinChange = { step2Value1.value = it },
                            confirmValue = step2Value2.value,
                            onConfirmChange = { step2Value2.value = it },
                        )
                    }
                    3 -> {
                        ParentStep3Settings(
                            option1Value = step3Value1.value,
                            onOption1Change = { step3Value1.value = it },
                            option2Value = step3Value2.value,
                            onOption2Change = { step3Value2.value = it },
                            option3Value = step3Value3.value,
                            onOption3Change = { step3Value3.value = it },
                            option4Value = step3Value4.value,
                            onOption4Change = { step3Value4.value = it },
                            option5Value = step3Value5.value,
                            onOption5Change = { step3Value5.value = it },
                        )
                    }
                    4 -> {
                        ParentStep4Permissions()
                    }
                }
            }

            androidx.compose.foundation.layout.Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top,
            ) {
                if (currentStep.value > 1) {
                    OutlinedButton(onClick = { currentStep.value -= 1 }) {
                        Text(
                            text = "Back",
                            style = MaterialTheme.typography.bodyLarge,
                        )
                    }
                } else {
                    // Takes the Back button's place on step 1 so SpaceBetween still pushes Next to
                    // the right edge.
                    Spacer(modifier = Modifier.weight(1f))
                }

                Button(
                    onClick = {
                        val stepIndex = currentStep.value
                        val isLastStep = stepIndex == totalSteps
                        if (isLastStep) {
                            // Both entries are trimmed, so surrounding spaces neither count toward
                            // length nor cause a mismatch, and the trimmed PIN is what gets sent.
                            val pin = step2Value1.value.trim()
                            val pinConfirm = step2Value2.value.trim()
                            val pinMismatch = pin != pinConfirm
                            // The format check runs before the mismatch check: "123" fails on
                            // length, "12a4" fails the digit test, and "1234" against "1235"
                            // passes format but hits the mismatch Toast.
                            if (pin.length !in 4..6 || !pin.all { it in '0'..'9' }) {
                                Toast.makeText(appContext, "PIN must be 4 to 6 digits", Toast.LENGTH_SHORT).show()
                            } else if (pinMismatch) {
                                Toast.makeText(appContext, "PINs do not match", Toast.LENGTH_SHORT).show()
                            } else {
                                // Email and phone values are passed untrimmed, unlike the PIN.
                                val parentPhone = step1Value3.value
                                val renleDorPhone = step3Value5.value
                                // onComplete is handed to the view model instead of being called
                                // here, so leaving the wizard depends on that call.
                                viewModel.completeParentOnboarding(
                                    parentEmail = step1Value1.value,
                                    parentPin = pin,
                                    parentPhone = parentPhone,
                                    renleDorPhone = renleDorPhone,
                                    onComplete = onComplete,
                                )
                            }
                        } else {
                            // Only reached when stepIndex is below totalSteps, so the counter
                            // never goes past 4.
                            currentStep.value = stepIndex + 1
                        }
                    },
                ) {
                    Text(
                        text = if (currentStep.value == totalSteps) "Finish" else "Next",
                        style = MaterialTheme.typography.bodyLarge,
                    )
                }
            }
        }
    }
}
