/*
 * Gates the parent dashboard behind a PIN check. Each keystroke writes the remembered pin state
 * and clears any earlier error. The button launches a coroutine that passes the trimmed PIN to
 * SettingsManager.verifyParentPin. On a match it calls onAuthenticated; otherwise it empties the
 * field and sets an error message. A checking flag disables the button while a check is running,
 * so one press leads to one verification, and the back arrow only calls onGoBack.
 */
package com.renledor.parent.ui.auth

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Lock
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import com.renledor.core.ui.components.PremiumBackground
import com.renledor.database.manager.SettingsManager
import kotlinx.coroutines.launch

/**
 * The parent PIN gate in front of the dashboard. The entered PIN is checked against the stored
 * hash; only a match calls onAuthenticated, a wrong PIN is refused with a message.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ParentPinAuthScreen(
    settingsManager: SettingsManager,
    onAuthenticated: () -> Unit,
    onGoBack: () -> Unit
) {
    // The scope is tied to this composable, so a check still running when the screen leaves
    // composition is cancelled and neither branch runs.
    val scope = rememberCoroutineScope()
    var pin by remember { mutableStateOf("") }
    // This is non-null only after a refused attempt. It both shows the message under the field and
    // switches the field into its error styling, and any edit resets it to null.
    var error by remember { mutableStateOf<String?>(null) }
    // This is true from the press until verifyParentPin returns. Together with the blank check it
    // keeps the button disabled, so repeated taps cannot start checks that overlap.
    var checking by remember { mutableStateOf(false) }

    PremiumBackground {
        Scaffold(
            containerColor = Color.Transparent,
            topBar = {
                TopAppBar(
                    title = {},
                    navigationIcon = { IconButton(onClick = onGoBack, content = backArrowIconLambda) },
                    colors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent)
                )
            }
        ) { padding ->
            Column(
                modifier = Modifier.fillMaxSize().padding(padding).padding(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.Center
            ) {
                Icon(Icons.Rounded.Lock, contentDescription = null, modifier = Modifier.size(48.dp), tint = MaterialTheme.colorScheme.primary)
                Spacer(Modifier.height(16.dp))
                Text("Parent Access", style = MaterialTheme.typography.headlineSmall, fontWeight = FontWeight.Bold)
                Text("Enter your parent PIN to open the dashboard.", style = MaterialTheme.typography.bodyMedium)
                Spacer(Modifier.height(24.dp))
                // Input is masked and a numeric password keyboard is requested. The keyboard type
                // is only a hint, so other characters can still be typed and reach verifyParentPin
                // after trimming.
                OutlinedTextField(
                    value = pin,
                    onValueChange = { pin = it; error = null },
                    label = { Text("Parent PIN") },
                    singleLine = true,
                    isError = error != null,
                    visualTransformation = PasswordVisualTransformation(),
                    keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
                    modifier = Modifier.fillMaxWidth()
                )
                // The message appears only after a refused attempt and disappears at the next
                // keystroke, because onValueChange resets error.
                error?.let {
                    Spacer(Modifier.height(8.dp))
                    Text(it, color = MaterialTheme.colorScheme.error, style = MaterialTheme.typography.bodySmall)
                }
                Spacer(Modifier.height(24.dp))
                Button(
                    onClick = {
                        checking = true
                        scope.launch {
                            // Trimming means " 1234 " is checked as "1234". The button's
                            // isNotBlank check already keeps a PIN made only of spaces from
                            // reaching this call.
                            val ok = settingsManager.verifyParentPin(pin.trim())
                            // The flag is cleared before branching, so after a refusal the button
                            // can be enabled again once new input arrives.
                            checking = false
                            if (ok) {
                                onAuthenticated()
                            } else {
                                // Wiping the PIN also leaves the button disabled until something
                                // is typed, since enabled requires a non-blank pin.
                                pin = ""
                                error = "Incorrect PIN. Please try again."
                            }
                        }
                    },
                    enabled = !checking && pin.isNotBlank(),
                    modifier = Modifier.fillMaxWidth().height(52.dp),
                    shape = RoundedCornerShape(16.dp)
                ) {
                    Text("Unlock Dashboard", fontWeight = FontWeight.Bold)
                }
            }
        }
    }
}
