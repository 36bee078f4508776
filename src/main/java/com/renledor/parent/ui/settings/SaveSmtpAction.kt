/*
 * Hands the SMTP form to the view model for saving: username and password always, and host, port
 * and SSL only when the Custom preset is chosen.
 */
package com.renledor.parent.ui.settings

import androidx.compose.runtime.MutableState
import com.renledor.settings.ui.SettingsViewModel

class SaveSmtpAction(
    private val viewModel: SettingsViewModel,
    private val portState: MutableState<String>,
    private val usernameState: MutableState<String>,
    private val passwordState: MutableState<String>,
    private val presetState: MutableState<String>,
    private val customHostState: MutableState<String>,
    private val sslState: MutableState<Boolean>
) : Function0<Unit> {
    public override fun invoke() {
                    // An empty or non-numeric port falls back to 465, so "abc" gives 465.
                    val portInt = portState.value.toIntOrNull() ?: 465
                    // For any named preset these overrides are null, so the view model gets no
                    // host, port or SSL from this form.
                    val cHost = if (presetState.value == "Custom") customHostState.value else null
                    val cPort = if (presetState.value == "Custom") portInt else null
                    val cSsl = if (presetState.value == "Custom") sslState.value else null
                    viewModel.saveSmtpCredentials(usernameState.value, passwordState.value, cHost, cPort, cSsl)
                }
}
